/*
 * Stores and removes meeting attendees in Realm, opening and closing a Realm for every call. Reads
 * hand back detached copies. Deletes take those copies, look each one up again by uuid inside a
 * transaction, and remove the stored object. Writes insert new attendees or overwrite existing
 * ones in one transaction.
 */
package com.elredor.gtp.auditapp.data.database.realm.daos;

import com.elredor.gtp.auditapp.data.database.base.daos.AttendeeDao;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmAttendee;
import com.elredor.gtp.auditapp.data.local.Db;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

public class RealmAttendeeDao implements AttendeeDao<RealmAttendee> {

    @Override
    public List<RealmAttendee> getAll() {
        try (Realm realm = Db.get().realm()) {
            // Attendees are ordered by company, descending, then detached so the list outlives the
            // closed Realm.
            return realm.copyFromRealm(realm.where(RealmAttendee.class).findAll().sort("company", Sort.DESCENDING));
        }
    }

    @Override
    public void createOrUpdate(RealmAttendee attendee) {
        try (Realm realm = Db.get().realm()) {
            realm.executeTransaction(r -> r.insertOrUpdate(attendee));
        }
    }

    @Override
    public void createOrUpdateList(List<RealmAttendee> attendeeList) {
        try (Realm realm = Db.get().realm()) {
            // The whole list is written in one transaction, so either every attendee is stored or
            // none is.
            realm.executeTransaction(r -> r.insertOrUpdate(attendeeList));
        }
    }

    @Override
    public void delete(RealmAttendee obj) {
        // The attendee is fetched again by uuid, so a detached copy from getAll can be passed in.
        try (Realm realm = Db.get().realm()) {
            realm.executeTransaction(r -> {
                RealmAttendee stored = r.where(RealmAttendee.class).equalTo("uuid", obj.getUuid()).findFirst();
                // If no attendee with that uuid is stored, for example because it was already
                // deleted, nothing happens.
                if (stored != null) {
                    stored.deleteFromRealm();
                }
            });
        }
    }

    @Override
    public void deleteList(List<RealmAttendee> attendeeList) {
        try (Realm realm = Db.get().realm()) {
            // All deletions run in one transaction and commit together.
            realm.executeTransaction(r -> {
                for (RealmAttendee attende : attendeeList) {
                    // Each attendee is resolved by uuid, as in delete, so detached objects work
                    // here too; unknown uuids are skipped.
                    RealmAttendee realmAttende = realm.where(RealmAttendee.class).equalTo("uuid", attende.getUuid()).findFirst();

                    if (realmAttende != null) {
                        realmAttende.deleteFromRealm();
                    }
                }
            });
        }
    }
}
