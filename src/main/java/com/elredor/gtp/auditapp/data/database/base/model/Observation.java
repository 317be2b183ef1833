/*
 * Declares a serializable observation attached to a QuestionEvaluation: its own id, the question
 * id it refers to, gap and evidence texts, and a list of media file names.
 */
package com.elredor.gtp.auditapp.data.database.base.model;

import java.io.Serializable;
import java.util.List;

public interface Observation extends Serializable {
    String getObservationID();

    void setObservationID(String observationID);

    int getQuestionID();

    void setQuestionID(int questionID);

    String getGap();

    void setGap(String gap);

    String getEvidence();

    void setEvidence(String evidence);

    List<String> getMediaFileNameList();

    void setMediaFileNameList(List<String> mediaFileNameList);

}
