/*
 * Persistable answer row for the Answer interface, keyed by a unique int answerID and linked to
 * its question only through the plain questionID number.
 */
package com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata;

import com.elredor.gtp.auditapp.data.database.base.model.template.Answer;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmAnswer extends RealmObject implements Answer {

    @PrimaryKey
    private int answerID;
    /**
     * Holds the owning question's id as a plain number; RealmQuestion also keeps answers in its
     * own list, and nothing in this class keeps the two in step.
     */
    private int questionID;
    /**
     * RealmQuestion.getListOfAnswers sorts answers by this value, lowest first.
     */
    private int answerScore;
    private String answerDescription;

    public RealmAnswer() {
    }

    public RealmAnswer(int answerID) {
        this.answerID = answerID;
    }

    @Override
    public int getAnswerID() {
        return answerID;
    }

    @Override
    public void setAnswerID(int answerID) {
        this.answerID = answerID;
    }

    @Override
    public int getQuestionID() {
        return questionID;
    }

    @Override
    public void setQuestionID(int questionID) {
        this.questionID = questionID;
    }

    @Override
    public int getAnswerScore() {
        return answerScore;
    }

    @Override
    public void setAnswerScore(int answerScore) {
        this.answerScore = answerScore;
    }

    @Override
    public String getAnswerDescription() {
        return answerDescription;
    }

    @Override
    public void setAnswerDescription(String answerDescription) {
        this.answerDescription = answerDescription;
    }

}
