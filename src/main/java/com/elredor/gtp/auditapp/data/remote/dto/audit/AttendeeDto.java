/*
 * Carries one audit attendee between the server's JSON (NAME, DESIGNATION, COMPANY) and the local
 * Attendee entity, copying the three fields in either direction.
 */
package com.elredor.gtp.auditapp.data.remote.dto.audit;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.elredor.gtp.auditapp.data.database.base.model.Attendee;
import com.elredor.gtp.auditapp.data.database.factories.EntityFactory;
import com.elredor.gtp.auditapp.data.enums.AttendeeCompany;

/**
 * Unknown JSON keys are skipped instead of failing the parse of the whole audit.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttendeeDto {

    @JsonProperty("NAME")
    private String name;

    @JsonProperty("DESIGNATION")
    private String designation;

    @JsonProperty("COMPANY")
    private AttendeeCompany company;

    public AttendeeDto() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesignation() {
        return this.designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public AttendeeCompany getCompany() {
        return this.company;
    }

    public void setCompany(AttendeeCompany company) {
        this.company = company;
    }

    /**
     * Fills this instance in place and returns it, so new AttendeeDto().buildFromEntity(a)
     * produces a DTO in one expression.
     */
    public AttendeeDto buildFromEntity(Attendee attendee) {
        setName(attendee.getName());
        setDesignation(attendee.getDesignation());
        setCompany(attendee.getCompany());
        return this;
    }

    /**
     * Creates a fresh entity through EntityFactory and does not store it; AuditDto.mapAttendees
     * persists it afterwards.
     */
    public Attendee toEntity() {
        Attendee attendee = EntityFactory.createAttendee();
        attendee.setName(getName());
        attendee.setDesignation(getDesignation());
        attendee.setCompany(getCompany());
        return attendee;
    }
}
