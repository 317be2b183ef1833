/*
 * Holds no fields, so receivers learn everything from the event's type alone.
 */
package com.elredor.gtp.auditapp.data.event.audit;

import com.elredor.gtp.auditapp.data.event.Event;

public class AuditNotUploadedEvent extends Event {
}
