/*
 * Declares a serializable template question linked to its chapter by id, with an order value, its
 * text, a stopping-parameter flag and a category id. It holds a list of answers that can be added
 * or cleared.
 */
package com.elredor.gtp.auditapp.data.database.base.model.template;

import java.io.Serializable;
import java.util.List;

public interface Question extends Serializable {
    int getQuestionID();

    void setQuestionID(final int questionID);

    int getChapterID();

    void setChapterID(final int chapterID);

    int getQuestionOrder();

    void setQuestionOrder(final int sequenceNumber);

    boolean isStoppingParameter();

    void setStoppingParameter(boolean isStoppingParameter);

    String getQuestion();

    void setQuestion(final String description);

    /**
     * The category id is a boxed Long, so unlike the int ids it can hold null.
     */
    Long getCategoryID();

    void setCategoryID(final Long categoryId);

    void addAnswer(final Answer answer);

    void addAnswers(final List<Answer> answers);

    List<Answer> getListOfAnswers();

    void clearAllAnswers();
}
