/*
 * Holds no fields, so receivers act on the event's type alone.
 */
package com.elredor.gtp.auditapp.data.event.rest;

import com.elredor.gtp.auditapp.data.event.Event;

public class UserAuthorizedEvent extends Event {
}
