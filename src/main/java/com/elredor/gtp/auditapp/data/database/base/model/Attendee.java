package com.elredor.gtp.auditapp.data.database.base.model;

import com.elredor.gtp.auditapp.data.enums.AttendeeCompany;

import java.io.Serializable;

/**
 * Entity which holds the information about an attendee user on an audit, should be created on the audit setup.
 */
public interface Attendee extends Serializable {
    /**
     * Uuid of an attendee
     */
    void setUuid(String uuid);

    /**
     * Returns the value given to setUuid; this interface does not create one, so the caller must
     * assign it.
     */
    String getUuid();

    /**
     * Name of the attendee
     */
    void setName(String name);

    String getName();

    /**
     * Designation, position in the company
     */
    void setDesignation(String designation);

    String getDesignation();

    /**
     * Company which the attendee belongs
     */
    void setCompany(AttendeeCompany company);

    /**
     * The company is an AttendeeCompany enum value, not free text.
     */
    AttendeeCompany getCompany();
}
