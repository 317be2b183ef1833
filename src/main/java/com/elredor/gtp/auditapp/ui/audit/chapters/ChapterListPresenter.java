/*
 * Builds the chapter list for an audit. It loads the audit, then its template by type id and
 * template version, keeps the template chapters whose IDs are in the audit's selection, sorts them
 * by chapter order, and hands the result to the attached view. If the audit, the template or the
 * template's chapter list is null, the view is not called at all.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters;

import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;
import com.elredor.gtp.auditapp.data.database.base.model.template.Template;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChapterListPresenter extends BasePresenter<ChaptersListMvp> {

    public void loadSelectedChapters(String auditId) {

        Audit audit = DaoFactory.getAuditDao().getAuditByID(auditId);

        if (audit != null) {
            List<Integer> chaptersSelected = audit.getSelectedChaptersIdList();

            Template template = DaoFactory.getTemplateDao().getTemplateByIdAndVersion(audit.getAuditTypeId(), audit.getTemplateVersion());

            if (template != null) {

                List<Chapter> chapterList = template.getListOFChapters();

                List<Chapter> selectedChapterList = new ArrayList<>();

                if (chapterList != null) {
                    // The loop goes over the selected IDs and matches each one against every
                    // template chapter. An ID selected twice adds its chapter twice, and a
                    // selected ID that is missing from the template adds nothing.
                    for (int chapterID : chaptersSelected) {
                        for (Chapter chapter : chapterList) {
                            if (chapter.getChapterID() == chapterID) {
                                selectedChapterList.add(chapter);
                            }
                        }
                    }

                    // Sorting afterwards makes the result independent of the order of the
                    // selection list.
                    Collections.sort(selectedChapterList, new ChaptersComparator());
                    getMvpView().showChapters(selectedChapterList);
                }

            }
        }
    }
}
