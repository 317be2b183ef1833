package com.elredor.gtp.auditapp.data.event.audit;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Triggered when the audit performed date is set.
 */

public class PerformedDateSetEvent extends Event {


    /**
     * The performed date is kept as a String and is not parsed here. Its format is whatever the
     * poster supplies.
     */
    String performedDate;

    public PerformedDateSetEvent(String performedDate) {
        this.performedDate = performedDate;
    }
     public String getPerformedDate(){
        return performedDate;
    }
}
