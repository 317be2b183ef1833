/*
 * Stores and reads audit set-up records in Realm, each call opening a Realm from Db and closing it
 * through try-with-resources. Reads return detached copies so callers can use them after that
 * Realm closes, and each write runs inside executeTransaction so it commits as one unit.
 */
package com.elredor.gtp.auditapp.data.database.realm.daos;

import com.elredor.gtp.auditapp.data.database.base.daos.AuditSetUpDao;
import com.elredor.gtp.auditapp.data.database.base.model.Attendee;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmAuditSetUp;
import com.elredor.gtp.auditapp.data.local.Db;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class RealmAuditSetUpDao implements AuditSetUpDao<RealmAuditSetUp> {


	@Override
	public RealmAuditSetUp getAuditSetUpByUUID ( final String auditUUID ) {
		RealmAuditSetUp auditSetUpResults = null;
		try ( Realm r = Db.get().realm()){
			RealmResults<RealmAuditSetUp> resultsFromRealm = r.where(RealmAuditSetUp.class)
					.equalTo("auditUUID",auditUUID)
					.findAll();

			if( !resultsFromRealm.isEmpty()) {
				 // Only the first match is copied, and with no match the method returns null.
				 auditSetUpResults = r.copyFromRealm(resultsFromRealm.first());
			}

		}

		return auditSetUpResults;
	}


	@Override
	public List<RealmAuditSetUp> getAll() {
		try ( Realm r = Db.get().realm()){
			// Results are sorted by auditName ascending, and with no rows the copy is an empty
			// list rather than null.
			return r.copyFromRealm(
					r.where(RealmAuditSetUp.class)
							.findAll()
							.sort("auditName", Sort.ASCENDING)
			);
		}
	}

	@Override
	public void createOrUpdate(RealmAuditSetUp realmAuditSetUp) {
		try ( Realm r = Db.get().realm()) {
			r.executeTransaction( realm -> {
				realm.insertOrUpdate(realmAuditSetUp);
			});

		}
	}

	@Override
	public void createOrUpdateList(List<RealmAuditSetUp> realmAuditSetUps) {

		try ( Realm r = Db.get().realm()) {
			r.executeTransaction( realm -> {
				realm.insertOrUpdate(realmAuditSetUps);
			});

		}
	}

	@Override
	public void delete(RealmAuditSetUp realmAuditSetUp) {

		try ( Realm r = Db.get().realm()) {
			r.executeTransaction( realm -> {
				// The match is by auditUUID alone, so the stored set-up with that UUID is removed,
				// and nothing happens when none exists.
				RealmAuditSetUp deleteAuditSetUp = realm.where(RealmAuditSetUp.class)
						.equalTo("auditUUID",realmAuditSetUp.getAuditUUID())
						.findFirst();
				if (deleteAuditSetUp != null) {
					deleteAuditSetUp.deleteFromRealm();
				}
			});
		}
	}

	@Override
	public void setAttendeesList(String auditUUID, List<Attendee> attendees) {

		try ( Realm r = Db.get().realm()){
			r.executeTransaction(realm -> {
				// This gets a detached copy through getAuditSetUpByUUID, which opens and closes
				// its own Realm, and a set-up with this UUID is expected to exist.
				RealmAuditSetUp realmAuditSetUp = getAuditSetUpByUUID(auditUUID);

				// Resetting to an empty list first means the stored list holds only the given
				// attendees, not the old ones plus the new.
				realmAuditSetUp.setAttendeesRealm(new RealmList<>());

				realmAuditSetUp.addAttendees(attendees);
				// now copying
				realm.copyToRealmOrUpdate(realmAuditSetUp);
			});
		}
	}
}
