/*
 * Reduces the stored templates to one entry per audit type id, fetching the current version for
 * each id. It hands that list to the attached view synchronously.
 */
package com.elredor.gtp.auditapp.ui.audit.newaudit;

import com.elredor.gtp.auditapp.data.database.base.model.template.Template;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TemplateListPresenter extends BasePresenter<TemplateListMvp> {

    public TemplateListPresenter() {
    }

    public void loadTemplates() {

        List<Template> templateList = DaoFactory.getTemplateDao().getAllTemplates();

        // Records type ids already seen so each one is fetched once. For example, stored type ids
        // 3, 3, 5 give ids [3, 5], two lookups and two results.
        List<Integer> idsList = new ArrayList<>();
        List<Template> templateListResults = new ArrayList<>();

        for (Template template : templateList) {
            int templateId = template.getAuditTypeID();
            if (!idsList.contains(templateId)) {
                idsList.add(templateId);
                Template templateFromDb = DaoFactory.getTemplateDao()
                        .getCurrentTemplateVersionForTemplateID(templateId);
                // Results keep the order in which each type id first appears in getAllTemplates.
                templateListResults.add(templateFromDb);
            }
        }

        getMvpView().showTemplates(templateListResults);
    }

}
