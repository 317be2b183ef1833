/*
 * Looks up one template by id and version through the template DAO. It hands that template's
 * chapters to the attached view, or calls disableProgress when the lookup returns null.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.select;

import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;
import com.elredor.gtp.auditapp.data.database.base.model.template.Template;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.ui.base.BasePresenter;

import java.util.List;

public class SelectChapterListPresenter extends BasePresenter<SelectChapterListMvp> {

    public SelectChapterListPresenter() {
    }

    /**
     * Both view callbacks run before this method returns, on the calling thread.
     */
    public void loadChapters(int auditTemplateId, String templateVersion) {
        Template template = DaoFactory.getTemplateDao().getTemplateByIdAndVersion(auditTemplateId, templateVersion);
        if (template != null) {
            List<Chapter> chapters = template.getListOFChapters();
            getMvpView().showChapters(chapters);
        } else {
            getMvpView().disableProgress();
        }
    }

}
