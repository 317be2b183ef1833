/*
 * Callbacks the chapter-selection presenter uses: one receives a found template's chapters, the
 * other reports that the template is missing.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.select;

import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;
import com.elredor.gtp.auditapp.ui.base.MvpView;

import java.util.List;

public interface SelectChapterListMvp extends MvpView {

    void showChapters(List<Chapter> chapters);

    void disableProgress();

}
