package com.elredor.gtp.auditapp.data.database.base.daos;

import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;

import java.util.List;

/**
 * Evaluations have their own String ID. Most queries take the String audit ID as id and narrow the
 * result by an int chapter or question ID. Stopping-parameter counts are long, while the
 * answered-question count is int. The follow-up date getters return a boxed Long, so an
 * implementation may return null. Callers must check the result before unboxing to avoid a
 * NullPointerException. Deletion removes either a single question's evaluation or every evaluation
 * of an audit.
 */
public interface QuestionEvaluationDao<T extends QuestionEvaluation> {

    /**
     * getQuestionEvaluationByID
     *
     * @param id
     * @return
     */
    T getQuestionEvaluationByID(String id);


    /**
     * getQuestionsEvaluationForAudit
     *
     * @param id
     * @return
     */
    List<T> getQuestionsEvaluationForAudit(String id);


    /**
     * getQuestionsEvaluationsForChapterInAudit
     *
     * @param id
     * @param chapterID
     * @return
     */
    List<T> getQuestionsEvaluationsForChapterInAudit(String id, int chapterID);


    /**
     * get Failed Questions For Audit
     *
     * @param id
     * @return
     */
    List<T> getFailedQuestionsForAudit(String id);


    /**
     * get FailedQuestions ForChapter In Audit
     *
     * @param id
     * @param chapterID
     * @return
     */
    List<T> getFailedQuestionsForChapterInAudit(String id, int chapterID);


    /**
     * getFailedStoppingParameterQuestionsForAudit
     *
     * @param id
     * @return
     */
    List<T> getFailedStoppingParameterQuestionsForAudit(String id);


    /**
     * getQuestionEvaluationForQuestionInAudit
     *
     * @param id
     * @param questionID
     * @return
     */
    T getQuestionEvaluationForQuestionInAudit(String id, int questionID);


    /**
     * getCountOfStoppingParameterQuestionsForAudit
     *
     * @param id
     * @return
     */
    long getCountOfStoppingParameterQuestionsForAudit(String id);


    /**
     * getCountOfStoppingParameterFailedQuestionsForAudit
     *
     * @param id
     * @return
     */
    long getCountOfStoppingParameterFailedQuestionsForAudit(String id);


    /**
     * numberOfAnsweredQuestionsForChapterInAudit
     *
     * @param id
     * @param chapterID
     * @return
     */
    int getNumberOfAnsweredQuestionsForChapterInAudit(String id, int chapterID);


    /**
     * createOrUpdate
     *
     * @param questionEvaluation
     */
    void createOrUpdate(T questionEvaluation);

    /**
     * createOrUpdateList
     *
     * @param questionEvaluationList
     */
    void createOrUpdateList(List<T> questionEvaluationList);

    /**
     * getClosestFollowupDateForAudit
     *
     * @param id
     * @return
     */
    Long getClosestFollowupDateForAudit(String id);

    /**
     * getLatestFollowupDateForAudit
     *
     * @param id
     * @return
     */
    Long getLatestFollowupDateForAudit(String id);


    /**
     * deleteQuestionEvaluationForAudit
     *
     * @param auditID
     * @param questionID
     */
    void deleteQuestionEvaluationForAudit(String auditID, int questionID);

    /**
     * deleteAllQuestionEvaluationsFor
     *
     * @param auditID
     */
    void deleteAllQuestionEvaluationsFor(String auditID);
}
