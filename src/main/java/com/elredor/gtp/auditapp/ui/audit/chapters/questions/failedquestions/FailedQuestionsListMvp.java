/*
 * The presenter calls this view contract with the evaluations it has loaded. There is one method
 * for each list mode.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.failedquestions;

import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.ui.base.MvpView;

import java.util.List;

public interface FailedQuestionsListMvp extends MvpView {

    void showFailedQuestions(List<QuestionEvaluation> questionEvaluationList);

    void showStoppingQuestions(List<QuestionEvaluation> questionEvaluationList);
}
