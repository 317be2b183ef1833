package com.elredor.gtp.auditapp.data.event.questions;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Triggered when the progress state of questions changes.
 */
public class ProgressEvent  extends Event {
}
