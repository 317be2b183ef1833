/*
 * Declares storage operations for audit setups of a chosen AuditSetUp subtype: listing, saving one
 * or many, deleting, looking one up by its String UUID, and replacing its attendee list.
 */
package com.elredor.gtp.auditapp.data.database.base.daos;

import com.elredor.gtp.auditapp.data.database.base.model.Attendee;
import com.elredor.gtp.auditapp.data.database.base.model.AuditSetUp;

import java.util.List;

public interface AuditSetUpDao<T extends AuditSetUp> {

    /**
     * getAll
     *
     * @return
     */
    List<T> getAll();


    /**
     * setAttendeesList
     *
     * @param setUpUUID
     * @param attendeeList
     */
    void setAttendeesList(String setUpUUID, List<Attendee> attendeeList);


    /**
     * createOrUpdate
     *
     * @param auditSetUp
     */
    void createOrUpdate(T auditSetUp);


    /**
     * createOrUpdateList
     *
     * @param list
     */
    void createOrUpdateList(List<T> list);


    /**
     * delete
     *
     * @param deletedSetUp
     */
    void delete(T deletedSetUp);

    /**
     * Takes the same String UUID that setAttendeesList uses; what comes back for an unknown UUID
     * is up to the implementation.
     */
    T getAuditSetUpByUUID(String setUpUUID);
}
