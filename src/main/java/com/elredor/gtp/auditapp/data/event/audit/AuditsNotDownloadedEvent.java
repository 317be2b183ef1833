package com.elredor.gtp.auditapp.data.event.audit;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Triggered when downloading audits failed.
 */

public class AuditsNotDownloadedEvent extends Event {
}
