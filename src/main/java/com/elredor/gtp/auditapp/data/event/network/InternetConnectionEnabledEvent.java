package com.elredor.gtp.auditapp.data.event.network;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Triggered when device connects to Internet.
 */

public class InternetConnectionEnabledEvent extends Event {
}
