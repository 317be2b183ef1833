/*
 * Wraps one error flag that is fixed at construction and has no setter, so receivers read a value
 * that cannot change after posting.
 */
package com.elredor.gtp.auditapp.data.event.audit.media;

import com.elredor.gtp.auditapp.data.event.Event;

public class DownloadingMediaForObservationFinishedEvent  extends Event {
    private boolean containingError;

    public DownloadingMediaForObservationFinishedEvent(boolean containingError) {
        this.containingError = containingError;
    }


    public boolean isContainingError() {
        return containingError;
    }

}
