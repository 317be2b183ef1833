package com.elredor.gtp.auditapp.data.database.base.model;

import java.io.Serializable;

/**
 * Answer given to one template question within one local audit. Chapter, question and answer IDs
 * refer to the template.
 */
public interface QuestionEvaluation extends Serializable {
    /**
     * UUID for each QuestionEvaluation object that's generated on the local device
     */
    void setUuid(final String uuid);

    String getUuid();

    /**
     * Id of the local audit which it belongs
     */
    void setAuditLocalID(final String uuid);

    String getAuditLocalID();

    /**
     * Chapter ID from the template
     */
    void setChapterID(final int chapterID);

    int getChapterID();

    /**
     * Question ID from the template
     */
    void setQuestionID(final int questionID);

    int getQuestionID();

    /**
     * Answer ID from the template
     */
    void setAnswerID(final Integer answerID);

    /**
     * Boxed Integer, so it may be null; unboxing a null answer ID throws.
     */
    Integer getAnswerID();

    /**
     * Indicate whether or not an answer contains a stopping parameter
     */
    void setStoppingParameter(final boolean isStoppingParameter);

    boolean isStoppingParameter();

    /**
     * Result score
     */
    void setScore(final Integer score);

    /**
     * Boxed Integer like the answer ID, so a score may be null.
     */
    Integer getScore();

    /**
     * Observation which will be saved on the questionnaire
     */
    void setObservation(final Observation observation);

    Observation getObservation();

    /**
     * Followup Date set when user wants to re-test
     */
    long getFollowupDate();

    /**
     * Long value that Audit.hasFutureFollowups can be compared against.
     */
    void setFollowupDate(long followupDate);
}
