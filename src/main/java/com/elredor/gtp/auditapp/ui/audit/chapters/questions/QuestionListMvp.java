/*
 * View contract the presenter calls once loading ends, passing the chapter's distinct section IDs.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions;

import com.elredor.gtp.auditapp.ui.base.MvpView;

import java.util.Set;

/**
 * Contract for interaction with QuestionListPresenter
 */
public interface QuestionListMvp extends MvpView {

    void showQuestions(Set<Long> sectionIDsForThisChapter);
}
