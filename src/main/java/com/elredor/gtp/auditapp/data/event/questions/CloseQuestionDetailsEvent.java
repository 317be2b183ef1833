package com.elredor.gtp.auditapp.data.event.questions;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Triggered to close question details.
 */

public class CloseQuestionDetailsEvent extends Event {
}
