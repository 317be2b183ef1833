package com.elredor.gtp.auditapp.data.event.audit;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Triggered when audits are downloaded.
 */

public class AuditsDownloadedEvent extends Event {
}
