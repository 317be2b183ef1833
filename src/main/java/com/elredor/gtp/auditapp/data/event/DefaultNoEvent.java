package com.elredor.gtp.auditapp.data.event;

/**
 * An empty class that, unlike the event types beside it, does not extend Event and carries no
 * data.
 */
public class DefaultNoEvent {
}
