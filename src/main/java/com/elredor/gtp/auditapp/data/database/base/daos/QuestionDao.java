package com.elredor.gtp.auditapp.data.database.base.daos;

import com.elredor.gtp.auditapp.data.database.base.model.template.Question;

import java.util.List;

/**
 * Questions use int IDs. The two chapter lookups return a primitive int, so they cannot signal
 * "not found" with null. The value used in that case is up to the implementation. The
 * stopping-parameter count comes back as a long.
 */
public interface QuestionDao<T extends Question> {

    /**
     * getQuestionByID
     *
     * @param questionID
     * @return
     */
    T getQuestionByID(int questionID);


    /**
     * getFirstQuestionIdInsideChapter
     *
     * @param chapterID
     * @return
     */
    int getFirstQuestionIdInsideChapter(int chapterID);


    /**
     * getQuestionIDBasedOnOrderInsideChapter
     *
     * @param chapterID
     * @param order
     * @return
     */
    int getQuestionIDBasedOnOrderInsideChapter(int chapterID, int order);


    /**
     * createOrUpdate
     *
     * @param question
     */
    void createOrUpdate(T question);

    /**
     * countHowManyStoppingParameterQuestionsAreInsideChapter
     *
     * @param chapterID
     * @return
     */
    long countHowManyStoppingParameterQuestionsAreInsideChapter(int chapterID);


    /**
     * getAllQuestionsForChapter
     *
     * @param selectedChapterID
     * @return
     */
    List<T> getAllQuestionsForChapter(int selectedChapterID);

    /**
     * createOrUpdateList
     *
     * @param list
     */
    void createOrUpdateList(List<T> list);
}
