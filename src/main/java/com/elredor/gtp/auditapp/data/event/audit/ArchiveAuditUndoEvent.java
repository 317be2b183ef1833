package com.elredor.gtp.auditapp.data.event.audit;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Triggered when an archived audit is taken back to the audit list.
 */
public class ArchiveAuditUndoEvent extends Event {
    /**
     * Local uuid of the audit to unarchive.
     */
    private String uuid;

    public ArchiveAuditUndoEvent(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }
}
