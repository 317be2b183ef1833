/*
 * Persists one answer to an audit question as a Realm object with a random UUID key: the audit,
 * chapter and question it belongs to, the chosen answer and score, an optional observation, a
 * follow-up date and a stopping-parameter flag. RealmAudit keeps these in its evaluation list and
 * reads followupDate in hasFutureFollowups to decide whether any follow-up lies ahead.
 */
package com.elredor.gtp.auditapp.data.database.realm.entitties;

import com.elredor.gtp.auditapp.data.database.base.model.Observation;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class RealmQuestionEvaluation extends RealmObject implements QuestionEvaluation {

    @PrimaryKey
    private String uuid;

    private String auditLocalID; //id of audit
    private int chapterID;
    private int questionID;
    /**
     * Boxed so the answer and score can be null when nothing has been recorded, unlike the
     * primitive chapter and question IDs.
     */
    private Integer answerID;
    private Integer score;
    private RealmObservation observation;
    /**
     * Compared with the current time in milliseconds by RealmAudit.hasFutureFollowups; the default
     * of 0 never counts as a future follow-up.
     */
    private long followupDate;
    private boolean stoppingParameter;

    public RealmQuestionEvaluation() {
        this.uuid = UUID.randomUUID().toString();
    }

    /**
     * Score arrives as a primitive int and is boxed, so this path always stores a non-null score
     * while answerID may still be null.
     */
    public RealmQuestionEvaluation(String auditID, int chapterID, int questionID, Integer answerID,
                                   int score, boolean stoppingParameter) {
        this.uuid = UUID.randomUUID().toString();
        this.auditLocalID = auditID;
        this.chapterID = chapterID;
        this.questionID = questionID;
        this.answerID = answerID;
        this.score = score;
        this.stoppingParameter = stoppingParameter;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAuditLocalID() {
        return auditLocalID;
    }

    public void setAuditLocalID(String auditLocalID) {
        this.auditLocalID = auditLocalID;
    }

    public int getChapterID() {
        return chapterID;
    }

    public void setChapterID(int chapterID) {
        this.chapterID = chapterID;
    }

    public int getQuestionID() {
        return questionID;
    }

    public void setQuestionID(int questionID) {
        this.questionID = questionID;
    }

    public Integer getAnswerID() {
        return answerID;
    }

    public void setAnswerID(Integer answerID) {
        this.answerID = answerID;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Observation getObservation() {
        return observation;
    }

    public void setObservation(Observation observation) {
        // Casts directly, so a non-Realm Observation throws ClassCastException rather than being
        // ignored as in RealmAudit's setters; null is stored as null.
        this.observation = (RealmObservation) observation;
    }

    @Override
    public long getFollowupDate() {
        return followupDate;
    }

    @Override
    public void setFollowupDate(long followupDate) {
        this.followupDate = followupDate;
    }

    public boolean isStoppingParameter() {
        return stoppingParameter;
    }

    public void setStoppingParameter(boolean stoppingParameter) { this.stoppingParameter = stoppingParameter; }
}
