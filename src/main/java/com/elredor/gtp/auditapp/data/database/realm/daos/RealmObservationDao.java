/*
 * Reads and writes observations in Realm, reaching some directly and others through the question
 * evaluations of an audit. Each call opens its own Realm from Db and closes it on exit, so every
 * returned observation is a detached copy made before that point, and each write goes through one
 * transaction per call.
 */
package com.elredor.gtp.auditapp.data.database.realm.daos;

import com.elredor.gtp.auditapp.data.database.base.daos.ObservationDao;
import com.elredor.gtp.auditapp.data.database.base.model.Observation;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmAudit;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmObservation;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmQuestionEvaluation;
import com.elredor.gtp.auditapp.data.local.Db;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RealmObservationDao implements ObservationDao<RealmObservation> {

	@Override
	public List<RealmObservation> getAllObservations() {

		List<RealmObservation> listObservationResults = null;
		try ( Realm r = Db.get().realm()){
			RealmResults<RealmObservation> resultsFromRealm = r.where(RealmObservation.class)
					.findAll();

			// An empty store yields null rather than an empty list.
			if( !resultsFromRealm.isEmpty()) {
				listObservationResults = r.copyFromRealm(resultsFromRealm);
			}
		}

		return listObservationResults;

	}

	@Override
	public RealmObservation getObservationByID(String observationID) {
		RealmObservation observationFromRealm = null;
		try ( Realm r = Db.get().realm()){
			RealmResults<RealmObservation> realmObservationResults = r.where(RealmObservation.class)
					.equalTo("observationID", observationID)
					.findAll();
			if( !realmObservationResults.isEmpty()) {
				observationFromRealm = r.copyFromRealm(realmObservationResults.first());
			}

		}

		return observationFromRealm;
	}

	@Override
	public RealmObservation getObservationInAuditByIdOfQuestion(String auditUUID, int questionID) {
		try ( Realm realm = Db.get().realm()) {
			RealmAudit realmAuditObject = realm.where(RealmAudit.class).equalTo("uuid",auditUUID).findFirst();
			// The audit is found by its uuid field, and then only that audit's own evaluation list
			// is filtered by questionID; a missing audit gives null.
			RealmQuestionEvaluation realmQuestionEvaluation = realmAuditObject != null ? realmAuditObject.getRealmQuestionEvaluationList().where().equalTo("questionID",questionID).findFirst() : null;
			if(realmQuestionEvaluation != null)
			{
				Observation observationToSearch = realmQuestionEvaluation.getObservation();

				// getObservation is typed as the Observation interface, so the cast to
				// RealmObservation is needed before copying, and a missing evaluation or a missing
				// observation both end in null.
				return observationToSearch != null ? realm.copyFromRealm((RealmObservation) observationToSearch) : null;
			}
		}

		return null;
	}

	@Override
	public RealmObservation getObservationForQuestion(int questionID) {
		RealmObservation realmObservationFromRealm = null;
		try ( Realm r = Db.get().realm()){
			// This matches on questionID across all stored observations, with no audit filter, and
			// returns the first match or null.
			RealmResults<RealmObservation> realmObservationResults = r.where(RealmObservation.class)
					.equalTo("questionID", questionID)
					.findAll();
			if( !realmObservationResults.isEmpty()) {
				realmObservationFromRealm = r.copyFromRealm(realmObservationResults.first());
			}
		}

		return realmObservationFromRealm;
	}

	@Override
	public List<RealmObservation> getObservationsForAuditWhereMediaAreAttached(String auditLocalID ) {
		try ( Realm r = Db.get().realm()){
			List<RealmObservation> observationListToReturn = new ArrayList<RealmObservation>();
			// The query filters by audit local ID and leaves out evaluations with no observation,
			// and when nothing matches the result is an empty list, never null.
			RealmResults<RealmQuestionEvaluation> resultsFromRealm = r.where(RealmQuestionEvaluation.class)
					.equalTo("auditLocalID",auditLocalID)
					.isNotNull("observation")
					.findAll();

			for( RealmQuestionEvaluation questionEvaluation : resultsFromRealm) {
				Observation observation = questionEvaluation.getObservation();
				if(observation == null) {
					continue;
				} else if(observation.getMediaFileNameList()!= null && !observation.getMediaFileNameList().isEmpty()){
					// Each observation is copied on its own, because the loop walks evaluations
					// rather than observations.
					observationListToReturn.add(r.copyFromRealm((RealmObservation)observation));
				}
			}
			return observationListToReturn;
		}
	}

	@Override
	public  void createOrUpdate( final RealmObservation realmObservation ) {

		try ( Realm r = Db.get().realm()) {
			r.executeTransaction( realm -> {
				realm.insertOrUpdate(realmObservation);
			});
		}
	}

	@Override
	public void createOrUpdateList( final List<RealmObservation> realmObservations ) {

		try ( Realm r = Db.get().realm()) {
			r.executeTransaction( realm -> {
				realm.insertOrUpdate(realmObservations);
			});
		}
	}

}
