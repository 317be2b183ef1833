package com.elredor.gtp.auditapp.data.event.audit;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Triggered when the user confirms archiving an audit.
 */
public class ArchiveAuditEvent extends Event {
    /**
     * Local uuid of the audit to archive.
     */
    private String uuid;

    public ArchiveAuditEvent(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }
}
