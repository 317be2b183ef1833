package com.elredor.gtp.auditapp.data.database.base.daos;

import com.elredor.gtp.auditapp.data.database.base.model.template.Answer;

import java.util.List;

/**
 * Generic over the Answer subtype so each storage backend returns its own entity type. Answers are
 * addressed by int IDs, and getAnswerScore returns a primitive int.
 */
public interface AnswerDao<T extends Answer> {

    /**
     * getAnswerByID
     *
     * @param remoteID
     * @return
     */
    T getAnswerByID(int remoteID);

    /**
     * getAllAnswersForQuestion for Question
     *
     * @param questionID
     * @return
     */
    List<T> getAllAnswersForQuestion(int questionID);

    /**
     * createOrUpdate
     *
     * @param answer
     */
    void createOrUpdate(T answer);

    /**
     * createOrUpdateList
     *
     * @param answerList
     */
    void createOrUpdateList(List<T> answerList);

    /**
     * getAnswerScore
     *
     * @param answerID
     * @return
     */
    int getAnswerScore(int answerID);

}
