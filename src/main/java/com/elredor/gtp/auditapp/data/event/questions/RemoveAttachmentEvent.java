package com.elredor.gtp.auditapp.data.event.questions;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Couples a list position with a media file name, both fixed in the constructor, so a receiver
 * gets an index and a name together from one immutable event.
 */
public class RemoveAttachmentEvent extends Event {
    private int position;
    private String mediaFileNameToRemove;

    public RemoveAttachmentEvent(int position, String mediaFileNameToRemove) {
        this.position = position;
        this.mediaFileNameToRemove = mediaFileNameToRemove;
    }

    public int getPosition() {
        return position;
    }

    public String getMediaFileNameToRemove() {
        return mediaFileNameToRemove;
    }
}
