/*
 * An Event subtype that declares no fields, so instances differ only by identity.
 */
package com.elredor.gtp.auditapp.data.event.audit.media;

import com.elredor.gtp.auditapp.data.event.Event;

public class AuditMediaUploadedEvent extends Event {

    public AuditMediaUploadedEvent(){

    }
    public AuditMediaUploadedEvent(String name){

    }
}
