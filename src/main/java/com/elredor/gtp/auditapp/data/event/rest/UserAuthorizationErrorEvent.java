package com.elredor.gtp.auditapp.data.event.rest;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Signals that sign-in failed. The reason is the text shown to the user.
 */
public class UserAuthorizationErrorEvent extends Event {
    /**
     * Stays null unless setReason is called after construction.
     */
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
