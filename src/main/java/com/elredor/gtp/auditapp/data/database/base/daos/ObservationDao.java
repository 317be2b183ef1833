package com.elredor.gtp.auditapp.data.database.base.daos;

import com.elredor.gtp.auditapp.data.database.base.model.Observation;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmObservation;

import java.util.List;

/**
 * Observations have String IDs but can also be found by the int ID of their question. That lookup
 * works either within one audit or, through getObservationForQuestion, without an audit.
 * getAllObservations returns RealmObservation instead of T, which ties that call to the Realm
 * backend.
 */
public interface ObservationDao<T extends Observation> {

    /**
     * getAllObservations
     *
     * @return
     */
    List<RealmObservation> getAllObservations();


    /**
     * getObservationByID
     * @param observationID
     * @return
     */
    T getObservationByID(String observationID);


    /**
     * get Observations for Audit For Media Attached
     *
     * @param auditID
     * @return
     */
    List<T> getObservationsForAuditWhereMediaAreAttached(String auditID);


    /**
     * getObservationInAuditByIdOfQuestion
     *
     * @param auditID
     * @param questionID
     * @return
     */
    T getObservationInAuditByIdOfQuestion(String auditID, int questionID);


    /**
     * createOrUpdate
     *
     * @param observation
     */
    void createOrUpdate(T observation);

    /**
     * createOrUpdateList
     *
     * @param list
     */
    void createOrUpdateList(List<T> list);


    /**
     * getObservationForQuestion
     *
     * @param questionID
     * @return
     */
    T getObservationForQuestion(int questionID);
}
