package com.elredor.gtp.auditapp.data.event.template;

import com.elredor.gtp.auditapp.data.event.Event;
import com.elredor.gtp.auditapp.data.managers.TemplateManager;

/**
 * Triggered when templates could not be downloaded. Creating it ends template syncing.
 */
public class TemplatesNotDownloadedEvent extends Event {
    private String userMsg;

    public TemplatesNotDownloadedEvent() {
        // Constructing this event clears the syncing flag. Create it only once the failure is
        // final, so that a retry is not cut short.
        TemplateManager.setSyncing(false);
    }

    public String getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }
}
