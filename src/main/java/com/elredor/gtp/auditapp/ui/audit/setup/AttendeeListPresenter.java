/*
 * Holds one audit's attendee list for the attendee screen and sits between the DAOs and the view.
 * loadAudit must run before loadAttendees, which refills the list from the audit's setup, sorts it
 * and asks the view to redraw. addAttendee appends an entry and reports its index, and
 * removeAttendee deletes an entry and persists the whole list. The list is the data the adapter
 * shows, so its indexes match adapter positions.
 */
package com.elredor.gtp.auditapp.ui.audit.setup;

import com.elredor.gtp.auditapp.data.database.base.model.Attendee;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.database.factories.EntityFactory;
import com.elredor.gtp.auditapp.data.enums.AttendeeCompany;
import com.elredor.gtp.auditapp.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AttendeeListPresenter extends BasePresenter<AttendeeListMvp> {

    @Nonnull
    List<Attendee> attendees = new ArrayList<>();

    @Nullable
    Audit audit;

    public Audit getAudit() {
        return audit;
    }

    public void loadAudit(@Nullable String auditUUID) {
        audit = DaoFactory.getAuditDao().getAuditByID(auditUUID);
    }

    public void loadAttendees() {
        if (audit == null) {
            throw new RuntimeException("Audit was not initialized");
        }
        // Clearing first keeps a second load from duplicating entries.
        attendees.clear();
        attendees.addAll(audit.getSetUp().getAttendees());
        Collections.sort(attendees, new SortByCompanyAndName());
        getMvpView().showAttendees();
    }

    public void saveAttendees() {
        // Writes the whole list rather than a single attendee, so every edit or removal saves all
        // rows at once.
        DaoFactory.getAuditSetUpDao().setAttendeesList(audit.getUuid(), attendees);
    }

    public void addAttendee() {
        Attendee attendee = EntityFactory.createAttendee();
        boolean volvoAlreadyExists = false;
        // The loop does not stop at the first match; it only needs to know whether any attendee
        // already has that company.
        for (Attendee currentAttendee : attendees) {
            if (currentAttendee.getCompany().equals(AttendeeCompany.Volvo)) {
                volvoAlreadyExists = true;
            }
        }
        //make it volvo unless a volvo attendee already exists
        if (volvoAlreadyExists) {
            attendee.setCompany(AttendeeCompany.Supplier);
        } else {
            attendee.setCompany(AttendeeCompany.Volvo);
        }

        attendees.add(attendee);
        // The new attendee goes after the sorted entries, so its index is size minus one, e.g. 4
        // for a list that held 4 entries before the add.
        getMvpView().addAttendeeToTheList(attendees.size() - 1);
    }

    public void removeAttendee(int adapterPosition) {
        // adapterPosition must be a valid index into attendees, since list indexes and adapter
        // positions line up.
        attendees.remove(adapterPosition);
        saveAttendees();
    }

    class SortByCompanyAndName implements Comparator<Attendee> {

        @Override
        public int compare(Attendee attendee1, Attendee attendee2) {
            if (attendee1.getCompany().equals(attendee2.getCompany())) {
                //same company - we will use name and assume there are not same names in a company
                return attendee1.getName().compareTo(attendee2.getName());
            } else {
                //use company as attendees have different companies
                return attendee1.getCompany().compareTo(attendee2.getCompany());
            }
        }
    }
}
