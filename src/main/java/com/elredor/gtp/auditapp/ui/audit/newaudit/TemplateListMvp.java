/*
 * Callback the template-list presenter uses to hand over the templates to display.
 */
package com.elredor.gtp.auditapp.ui.audit.newaudit;

import com.elredor.gtp.auditapp.data.database.base.model.template.Template;
import com.elredor.gtp.auditapp.ui.base.MvpView;

import java.util.List;

public interface TemplateListMvp extends MvpView {

    void showTemplates(List<Template> templates);

}
