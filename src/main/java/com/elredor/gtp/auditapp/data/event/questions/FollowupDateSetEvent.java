package com.elredor.gtp.auditapp.data.event.questions;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Triggered when the question follow-up date is set.
 */

public class FollowupDateSetEvent extends Event {
    /**
     * The follow-up date is kept as a long, while PerformedDateSetEvent keeps its date as a
     * String.
     */
    long followupDate;

    public FollowupDateSetEvent(long followupDate) {
        this.followupDate = followupDate;
    }

    public long getFollowupDate() {
        return followupDate;
    }
}
