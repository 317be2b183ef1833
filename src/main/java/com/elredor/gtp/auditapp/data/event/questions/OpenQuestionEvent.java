package com.elredor.gtp.auditapp.data.event.questions;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Triggered when one of the audit questions is clicked.
 */

public class OpenQuestionEvent extends Event {
    /**
     * The ID of the audit question that was clicked.
     */
    private int questionID;

    public OpenQuestionEvent(int questionID) {
        this.questionID = questionID;
    }

    public int getQuestionID() {
        return questionID;
    }
}
