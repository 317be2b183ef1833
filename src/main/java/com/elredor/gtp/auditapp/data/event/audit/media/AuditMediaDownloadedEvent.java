package com.elredor.gtp.auditapp.data.event.audit.media;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Triggered when one media file was downloaded and saved.
 */
public class AuditMediaDownloadedEvent extends Event {
    private String filename;

    public AuditMediaDownloadedEvent(String filename) {
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }
}
