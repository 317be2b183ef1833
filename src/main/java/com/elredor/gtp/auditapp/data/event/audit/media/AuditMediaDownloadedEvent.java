package com.elredor.gtp.auditapp.data.event.audit.media;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Triggered when one media file was downloaded and saved. Note that the getter is spelled
 * getFilename.
 */
public class AuditMediaDownloadedEvent extends Event {
    private String fileName;

    public AuditMediaDownloadedEvent(String fileName) {
        this.fileName = fileName;
    }

    public String getFilename() {
        return fileName;
    }
}
