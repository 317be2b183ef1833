/*
 * Fetches question evaluations through DaoFactory and passes them to the attached
 * FailedQuestionsListMvp view. It loads either the failed questions of one chapter in an audit or
 * the failed stopping-parameter questions of the whole audit.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.failedquestions;

import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class FailedQuestionListFragmentPresenter extends BasePresenter<FailedQuestionsListMvp> {

    /**
     * Both load methods reuse this list. Each call empties it and then refills it, so it holds
     * only the result of the latest load.
     */
    private List<QuestionEvaluation> failedQuestionsList = new ArrayList<>();

    public void loadFailedQuestions(int chapterID, String auditUUID) {
        failedQuestionsList.clear();
        failedQuestionsList.addAll(DaoFactory.getQuestionEvaluationDao()
                .getFailedQuestionsForChapterInAudit(auditUUID, chapterID));
        // A view must already be attached through attachView before either load is called.
        getMvpView().showFailedQuestions(failedQuestionsList);
    }

    public void loadStoppingParameterQuestions(String auditUUID) {
        failedQuestionsList.clear();
        failedQuestionsList.addAll(DaoFactory.getQuestionEvaluationDao()
                .getFailedStoppingParameterQuestionsForAudit(auditUUID));
        getMvpView().showStoppingQuestions(failedQuestionsList);
    }
}
