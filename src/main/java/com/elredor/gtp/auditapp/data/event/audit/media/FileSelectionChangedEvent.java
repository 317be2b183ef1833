/*
 * Pairs a media file name with a selection flag, both set once in the constructor and exposed only
 * through getters, so an instance never changes after creation.
 */
package com.elredor.gtp.auditapp.data.event.audit.media;

import com.elredor.gtp.auditapp.data.event.Event;

public class FileSelectionChangedEvent extends Event {
    private String mediaFileName;
    private boolean selected;

    public FileSelectionChangedEvent(String mediaFileName, boolean selected) {
        this.mediaFileName = mediaFileName;
        this.selected = selected;
    }


    public String getMediaFileName() {
        return mediaFileName;
    }

    /**
     * Returns the flag passed to the constructor, true for selected and false otherwise.
     */
    public boolean isSelected() {
        return selected;
    }
}
