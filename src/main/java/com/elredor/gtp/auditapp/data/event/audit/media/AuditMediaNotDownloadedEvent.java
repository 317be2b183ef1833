package com.elredor.gtp.auditapp.data.event.audit.media;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Triggered when media could not be downloaded.
 */


public class AuditMediaNotDownloadedEvent  extends Event {
}
