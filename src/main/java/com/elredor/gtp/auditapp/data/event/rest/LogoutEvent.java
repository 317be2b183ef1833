/*
 * Holds an optional user message that stays null until setUserMsg is called.
 */
package com.elredor.gtp.auditapp.data.event.rest;

import com.elredor.gtp.auditapp.data.event.Event;

public class LogoutEvent extends Event {
    private String userMsg;

    public String getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }
}
