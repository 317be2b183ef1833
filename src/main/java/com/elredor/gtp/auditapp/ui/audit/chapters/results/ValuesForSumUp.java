/*
 * Holds a chapter id and three question counts for that chapter (answered, total in the chapter,
 * failed) in a plain mutable object with a getter and setter for each value.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.results;

public class ValuesForSumUp {
    private int chapterID;
    private int amountOfAnsweredQuestions;
    private int amountOfQuestionsInsideChapter;
    private int amountOfFailedQuestions;

    /**
     * Arguments arrive in the order id, answered, total, failed. Nothing relates them, so an
     * answered count above the total is stored as given.
     */
    public ValuesForSumUp(int chapterID, int amountOfAnsweredQuestions, int amountOfQuestionsInsideChapter, int amountOfFailedQuestions) {
        this.chapterID = chapterID;
        this.amountOfAnsweredQuestions = amountOfAnsweredQuestions;
        this.amountOfQuestionsInsideChapter = amountOfQuestionsInsideChapter;
        this.amountOfFailedQuestions = amountOfFailedQuestions;
    }

    /**
     * Returns a boxed Integer although the field is an int, so each call autoboxes the stored
     * value.
     */
    public Integer getChapterID() {
        return chapterID;
    }

    public void setChapterID(int chapterID) {
        this.chapterID = chapterID;
    }

    public int getAmountOfAnsweredQuestions() {
        return amountOfAnsweredQuestions;
    }

    public void setAmountOfAnsweredQuestions(int amountOfAnsweredQuestions) {
        this.amountOfAnsweredQuestions = amountOfAnsweredQuestions;
    }

    public int getAmountOfQuestionsInsideChapter() {
        return amountOfQuestionsInsideChapter;
    }

    public void setAmountOfQuestionsInsideChapter(int amountOfQuestionsInsideChapter) {
        this.amountOfQuestionsInsideChapter = amountOfQuestionsInsideChapter;
    }

    public int getAmountOfFailedQuestions() {
        return amountOfFailedQuestions;
    }

    public void setAmountOfFailedQuestions(int amountOfFailedQuestions) {
        this.amountOfFailedQuestions = amountOfFailedQuestions;
    }
}
