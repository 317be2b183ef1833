package com.elredor.gtp.auditapp.data.event.audit.media;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Triggered when one media file could not be uploaded. Note that the getter is spelled
 * getFilename.
 */
public class AuditMediaNotUploadedEvent extends Event {
    private String fileName;

    public AuditMediaNotUploadedEvent(String fileName) {
        this.fileName = fileName;
    }

    public String getFilename() {
        return fileName;
    }
}
