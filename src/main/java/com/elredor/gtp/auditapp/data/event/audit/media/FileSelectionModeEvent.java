/*
 * Holds one selection-mode flag fixed at construction; isSelectionMode simply returns it, with no
 * setter to change it later.
 */
package com.elredor.gtp.auditapp.data.event.audit.media;

import com.elredor.gtp.auditapp.data.event.Event;

public class FileSelectionModeEvent extends Event {
    private boolean mSelectionMode;

    public FileSelectionModeEvent(boolean selectionMode) {
        mSelectionMode = selectionMode;
    }

    public boolean isSelectionMode() {
        return mSelectionMode;
    }
}
