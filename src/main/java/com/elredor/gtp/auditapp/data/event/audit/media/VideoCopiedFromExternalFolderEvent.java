/*
 * Holds one file name set by the constructor; the getter is spelled getFilename while the field is
 * fileName.
 */
package com.elredor.gtp.auditapp.data.event.audit.media;

import com.elredor.gtp.auditapp.data.event.Event;

public class VideoCopiedFromExternalFolderEvent extends Event {
    private String fileName;

    public VideoCopiedFromExternalFolderEvent(String fileName) {
        this.fileName = fileName;
    }

    public String getFilename() {
        return fileName;
    }
}
