package com.elredor.gtp.auditapp.data.event.audit.media;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Triggered when one media file could not be uploaded.
 */
public class AuditMediaNotUploadedEvent extends Event {
    private String filename;

    public AuditMediaNotUploadedEvent(String filename) {
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }
}
