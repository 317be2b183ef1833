/*
 * Stores an audit's set-up details as a Realm object whose primary key is the audit's UUID, so
 * each audit key maps to one set-up. The attendee list is created only by the one-argument
 * constructor or given through setAttendeesRealm; the no-argument constructor leaves it null, so
 * getAttendees, addAttendee and clearAttendees rely on one of those having run first. Attendees
 * are filtered when added and read back as a copied list.
 */
package com.elredor.gtp.auditapp.data.database.realm.entitties;

import com.elredor.gtp.auditapp.data.database.base.model.Attendee;
import com.elredor.gtp.auditapp.data.database.base.model.AuditSetUp;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class RealmAuditSetUp extends RealmObject implements AuditSetUp {


    @PrimaryKey
    private String auditUUID;
    private String auditName;
    private String auditScope;
    private String partDrawNumber;
    private String location;
    private String supplierId;
    private String supplierName;
    private String performedDate;
    private RealmList<RealmAttendee> attendees;


    public RealmAuditSetUp() {
    }

    public RealmAuditSetUp(String auditUUID) {
        this.auditUUID = auditUUID;
        this.attendees = new RealmList<>();
    }

    @Override
    public String getAuditUUID() {
        return this.auditUUID;
    }

    @Override
    public String getAuditName() {
        return this.auditName;
    }

    @Override
    public String getAuditScope() {
        return this.auditScope;
    }

    @Override
    public String getPartDrawNumber() {
        return this.partDrawNumber;
    }

    @Override
    public String getSupplierName() {
        return this.supplierName;
    }

    @Override
    public String getLocation() {
        return this.location;
    }

    @Override
    public List<Attendee> getAttendees() {
        // Copies into a new ArrayList, so changes to the result do not reach the stored attendees.
        return new ArrayList<Attendee>(attendees);
    }

    @Override
    public void setAuditUUID(String auditUUID) {
        this.auditUUID = auditUUID;
    }

    @Override
    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    @Override
    public void setAuditScope(String auditScope) {
        this.auditScope = auditScope;
    }

    @Override
    public void setPartDrawNumber(String partDrawNumber) {
        this.partDrawNumber = partDrawNumber;
    }

    @Override
    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    @Override
    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String getPerformedDate() {
        return performedDate;
    }

    @Override
    public void setPerformedDate(String performedDate) {
        this.performedDate = performedDate;
    }

    public void setAttendeesRealm(RealmList<RealmAttendee> attendees) {
        this.attendees = attendees;
    }

    public void addAttendee(Attendee attendee) {
        // Accepts only RealmAttendee instances with a non-null, non-empty name; an empty name is
        // skipped, while a name of only spaces passes because isEmpty does not trim.
        if (attendee instanceof RealmAttendee && attendee.getName() != null && !attendee.getName().isEmpty()) {
            attendees.add((RealmAttendee) attendee);
        }
    }

    @Override
    public void addAttendees(List<Attendee> attendees) {
        // Each entry goes through addAttendee, so the same type and name filter applies item by
        // item.
        for(Attendee attendee : attendees) {
            addAttendee(attendee);
        }
    }

    @Override
    public void clearAttendees() {
        // Empties the stored list in place rather than replacing it.
        attendees.clear();
    }

    @Override
    public String getSupplierId() {
        return supplierId;
    }

    @Override
    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }
}
