package com.elredor.gtp.auditapp.data.event.audit.media;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 *
 * When a media file is compressed, this event is created.
 */
public class MediaCompressedEvent extends Event {
    private String filename;

    /**
     * The file name is stored as given, with no check for null or empty.
     */
    public MediaCompressedEvent(String filename) {
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }
}
