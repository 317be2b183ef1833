package com.elredor.gtp.auditapp.data.event.audit.media;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Triggered when  PDF could not be downloaded.
 */

public class AuditPDFNotDownloadedEvent extends Event {
}
