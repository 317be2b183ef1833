package com.elredor.gtp.auditapp.ui.audit.chapters;

import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;
import com.elredor.gtp.auditapp.ui.base.MvpView;

import java.util.List;

/**
 * Contract through which ChapterListPresenter hands the sorted chapter list to its view.
 */
public interface ChaptersListMvp extends MvpView {
    void showChapters(List<Chapter> chapters);
}
