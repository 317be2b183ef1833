/*
 * Carries one audit id as a long; getAuditId returns whatever the constructor or setId last
 * stored.
 */
package com.elredor.gtp.auditapp.data.event.audit;

import com.elredor.gtp.auditapp.data.event.Event;

public class AuditUploadedEvent extends Event {

    private  long id;
    /**
     * Leaves the id at the default of 0 until setId is called.
     */
    public AuditUploadedEvent(){

    }
    public AuditUploadedEvent(long id){
        this.id=id;
    }

    public void setId(long id){
        this.id=id;
    }

    public long getAuditId(){
        return id;
    }


}
