/*
 * Persists one observation, its evidence, gap text and media file names, linked to a question ID
 * and keyed by an observation ID that is random by default or supplied by the caller.
 */
package com.elredor.gtp.auditapp.data.database.realm.entitties;

import com.elredor.gtp.auditapp.data.database.base.model.Observation;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.UUID;

public class RealmObservation extends RealmObject implements Observation {

    @PrimaryKey
    String observationID;

    int questionID;
    String evidence;
    String gap;
    /**
     * Plain string list that stays null until setMediaFileNameList is called.
     */
    RealmList<String> mediaFileNameList;


    public RealmObservation() {
        this.observationID = UUID.randomUUID().toString();
    }

    /**
     * The caller's value becomes the primary key, so it has to be unique among observations.
     */
    public RealmObservation(String observationID) {
        this.observationID = observationID;
    }

    @Override
    public String getObservationID() {
        return observationID;
    }

    @Override
    public void setObservationID(String observationID) {
        this.observationID = observationID;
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
    public String getEvidence() {
        return evidence;
    }

    @Override
    public void setEvidence(String evidence) {
        this.evidence = evidence;
    }

    @Override
    public String getGap() {
        return gap;
    }

    @Override
    public void setGap(String possibleGap) {
        this.gap = possibleGap;
    }

    @Override
    public void setMediaFileNameList(List<String> mediaFileNames) {
        // Starts a fresh list and copies each name, replacing any previous list, so later changes
        // to the argument do not affect what is stored.
        this.mediaFileNameList = new RealmList<>();
        for (String mediaFileName : mediaFileNames) {
            mediaFileNameList.add(mediaFileName);
        }
    }

    @Override
    public List<String> getMediaFileNameList() {
        // Returns the stored list itself, not a copy, and null if it was never set.
        return mediaFileNameList;
    }
}
