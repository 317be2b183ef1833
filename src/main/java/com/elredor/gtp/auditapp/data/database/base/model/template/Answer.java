/*
 * Declares a serializable template answer: its id, score and description, plus the id of the
 * question it belongs to.
 */
package com.elredor.gtp.auditapp.data.database.base.model.template;

import java.io.Serializable;

public interface Answer extends Serializable {
    void setAnswerID(final int answerID);

    int getAnswerID();

    void setAnswerScore(final int answerScore);

    int getAnswerScore();

    void setAnswerDescription(final String answerDescription);

    String getAnswerDescription();

    void setQuestionID(final int questionID);

    int getQuestionID();
}
