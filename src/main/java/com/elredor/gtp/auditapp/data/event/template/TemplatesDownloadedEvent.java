/*
 * Signals the end of a template download and carries an optional user message that is null until
 * setUserMsg is called.
 */
package com.elredor.gtp.auditapp.data.event.template;

import com.elredor.gtp.auditapp.data.event.Event;
import com.elredor.gtp.auditapp.data.managers.TemplateManager;

/**
 * Triggered when templates are downloaded. Creating it ends template syncing.
 */
public class TemplatesDownloadedEvent extends Event {
    private String userMsg;

    public TemplatesDownloadedEvent() {
        // Runs before any setter, so the shared syncing flag is cleared as soon as an instance
        // exists, even if it is never posted.
        TemplateManager.setSyncing(false);
    }

    public String getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }
}
