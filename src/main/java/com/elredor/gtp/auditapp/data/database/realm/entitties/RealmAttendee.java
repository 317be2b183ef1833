/*
 * Stores one attendee as a Realm object behind the Attendee interface, keyed by a random UUID
 * string that both constructors assign; the company enum is kept as its constant name and rebuilt
 * on read.
 */
package com.elredor.gtp.auditapp.data.database.realm.entitties;

import com.elredor.gtp.auditapp.data.database.base.model.Attendee;
import com.elredor.gtp.auditapp.data.enums.AttendeeCompany;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class RealmAttendee extends RealmObject implements Attendee {

    @PrimaryKey
    private String uuid;

    private String name;
    private String designation;
    /**
     * Holds the AttendeeCompany constant name as a String; setCompany writes it and getCompany
     * parses it back.
     */
    private String company;

    public RealmAttendee() {
        // Each new instance gets its own random key, so two attendees with the same name do not
        // share a primary key.
        this.uuid = UUID.randomUUID().toString();
    }

    public RealmAttendee(String name) {
        this.uuid = UUID.randomUUID().toString();
        this.name = name;
    }


    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }


    public AttendeeCompany getCompany() {
        // valueOf needs the exact stored name, so a null or unknown value throws; setCompany must
        // have run before this is read.
        return AttendeeCompany.valueOf(company);
    }

    public void setCompany(AttendeeCompany company) {
        // Calling name() on a null company throws here.
        this.company = company.name();
    }
}
