package com.elredor.gtp.auditapp.data.event.network;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Triggered when there is no network connection.
 */

public class NoNetworkConnectionEvent extends Event {
}
