/*
 * Holds a RealmUser reference, not a copy; getUser returns null until setUser stores one.
 */
package com.elredor.gtp.auditapp.data.event.rest;

import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmUser;
import com.elredor.gtp.auditapp.data.event.Event;

public class UserAuthenticatedEvent extends Event {
    private RealmUser user;

    public RealmUser getUser() {
        return user;
    }

    public void setUser(RealmUser user) {
        this.user = user;
    }
}
