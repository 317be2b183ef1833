/*
 * Carries an optional user message that stays null unless setUserMsg is called before the event is
 * read.
 */
package com.elredor.gtp.auditapp.data.event.supplier;

import com.elredor.gtp.auditapp.data.event.Event;

public class SuppliersDownloadedEvent extends Event {
    private String userMsg;

    public String getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }
}
