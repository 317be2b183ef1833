package com.elredor.gtp.auditapp.data.database.base.model;

import java.io.Serializable;
import java.util.List;

/**
 * Setup data entered for an audit: supplier, audit name, location, performed date, part number,
 * scope and attendees. It links back to its audit through the audit UUID.
 */
public interface AuditSetUp extends Serializable {
    /**
     * Supplier names according to PARMA database
     */
    void setSupplierName(String supplierName);

    String getSupplierName();

    /**
     * Supplier Parma Id, the same as supplier id
     */
    void setSupplierId(String supplierParmaId);

    String getSupplierId();

    /**
     * Audit name, type of audit
     */
    void setAuditName(String auditName);

    String getAuditName();

    /**
     * Location of the audit
     */
    void setLocation(String auditLocation);

    String getLocation();

    /**
     * Date of when the audit was performed. event if the audit is created in another date
     */
    String getPerformedDate();

    /**
     * The performed date is kept as a String, unlike the long creation date on Audit.
     */
    void setPerformedDate(String performedDate);

    /**
     * Material number
     */
    String getPartDrawNumber();

    void setPartDrawNumber(String partDrawNumber);

    /**
     * Add attendees
     */
    void addAttendee(Attendee attendee);

    void addAttendees(List<Attendee> attendeeList);

    List<Attendee> getAttendees();

    /**
     * Removes all attendees; clear first when the list should be replaced, not extended.
     */
    void clearAttendees();

    /**
     * Scope of the audit
     */
    void setAuditScope(String scope);

    String getAuditScope();

    /**
     * gets the audits UUID
     */
    String getAuditUUID();

    /**
     * Sets the audit UUID
     */
    void setAuditUUID(String auditUuid);
}
