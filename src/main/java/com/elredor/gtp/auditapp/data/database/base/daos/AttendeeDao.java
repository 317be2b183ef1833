package com.elredor.gtp.auditapp.data.database.base.daos;

import com.elredor.gtp.auditapp.data.database.base.model.Attendee;

import java.util.List;

/**
 * Attendees have no lookup by key here. Callers read the whole list with getAll and delete by
 * passing the entity itself, singly or as a list.
 */
public interface AttendeeDao<T extends Attendee> {

    /**
     * getAllAttendees
     *
     * @return
     */
    List<T> getAll();


    /**
     * createOrUpdate
     *
     * @param attendee
     */
    void createOrUpdate(T attendee);


    /**
     * delete
     *
     * @param deletedAttendee
     */
    void delete(T deletedAttendee);


    /**
     * deleteList
     *
     * @param attendeeList
     */
    void deleteList(List<T> attendeeList);

    /**
     * createOrUpdateList
     *
     * @param attendees
     */
    void createOrUpdateList(List<T> attendees);
}
