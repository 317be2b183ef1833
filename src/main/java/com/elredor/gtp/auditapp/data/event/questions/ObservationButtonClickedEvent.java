/*
 * Wraps one int question id fixed at construction and read back through getQuestionID, with no
 * setter to alter it after posting.
 */
package com.elredor.gtp.auditapp.data.event.questions;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Triggered when "Observation" button is clicked.
 */

public class ObservationButtonClickedEvent extends Event {
    private int questionID;

    public ObservationButtonClickedEvent(int questionID) {
        this.questionID = questionID;
    }

    public int getQuestionID() {
        return questionID;
    }
}
