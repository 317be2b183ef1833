/*
 * Reads and writes audit templates in the local Realm database, keyed by auditTypeID and versioned
 * by a dotted version string. Lookups return detached copies made before each method's own Realm
 * instance closes. The current-version lookup loads every template of an audit type and picks the
 * greatest version using compareVersions. Writes upsert one template or a list in a single
 * transaction.
 */
package com.elredor.gtp.auditapp.data.database.realm.daos;

import com.elredor.gtp.auditapp.data.database.base.daos.TemplateDao;
import com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata.RealmTemplate;
import com.elredor.gtp.auditapp.data.local.Db;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Collections;
import java.util.List;

public class RealmTemplateDao implements TemplateDao<RealmTemplate> {

    @Override
    public RealmTemplate getTemplateByID(int templateID) {
        try (Realm realm = Db.get().realm()) {

            RealmResults<RealmTemplate> realmResults = realm
                    .where(RealmTemplate.class)
                    .equalTo("auditTypeID", templateID)
                    .findAll();

            if (!realmResults.isEmpty()) {
                // Several versions can share one auditTypeID; this returns whichever match Realm
                // lists first, not necessarily the newest.
                return realm.copyFromRealm(realmResults.first());
            } else {
                return null;
            }
        }
    }

    @Override
    public RealmTemplate getTemplateByIdAndVersion(int templateID, String version) {
        try (Realm realm = Db.get().realm()) {

            RealmResults<RealmTemplate> realmResults = realm
                    .where(RealmTemplate.class)
                    .equalTo("auditTypeID", templateID)
                    .equalTo("version", version)
                    .findAll();

            if (!realmResults.isEmpty()) {
                return realm.copyFromRealm(realmResults.first());
            } else {
                return null;
            }
        }
    }

    /**
     * Versions are compared part by part between the dots, so "10.0" is newer than "9.0". Returns
     * null when the audit type has no template.
     */
    @Override
    public RealmTemplate getCurrentTemplateVersionForTemplateID(int templateID) {
        try (Realm realm = Db.get().realm()) {
            RealmResults<RealmTemplate> realmResults = realm
                    .where(RealmTemplate.class)
                    .equalTo("auditTypeID", templateID)
                    .findAll();

            if (!realmResults.isEmpty()) {
                // Collections.max scans the live results without copying them, and only the
                // winning template is copied out.
                return realm.copyFromRealm(Collections.max(realmResults, (first, second) -> compareVersions(first.getVersion(), second.getVersion())));
            } else {
                return null;
            }
        }
    }

    /** A longer number part is the greater one, so parts compare as numbers of any length. */
    private static int compareVersions(String first, String second) {
        // split takes a regex, so the dot is escaped; "2.10.1" becomes ["2", "10", "1"].
        String[] firstParts = first.split("\\.");
        String[] secondParts = second.split("\\.");
        for (int i = 0; i < Math.min(firstParts.length, secondParts.length); i++) {
            // For "2.10" against "2.9", the first parts tie, then part lengths 2 and 1 give a
            // positive result, so "2.10" is newer.
            int result = firstParts[i].length() != secondParts[i].length()
                    ? firstParts[i].length() - secondParts[i].length() : firstParts[i].compareTo(secondParts[i]);
            if (result != 0) {
                return result;
            }
        }
        // When all shared parts are equal, the version with more parts wins: "1.2.1" beats "1.2"
        // by 3 - 2 = 1, and "1.2" equals itself.
        return firstParts.length - secondParts.length;
    }

    @Override
    public List<RealmTemplate> getAllTemplates() {
        try (Realm realm = Db.get().realm()) {
            // Sorted by auditTypeID ascending, so all versions of a type sit together.
            return realm.copyFromRealm(realm.where(RealmTemplate.class).findAll().sort("auditTypeID", Sort.ASCENDING));
        }
    }


    @Override
    public void createOrUpdate(RealmTemplate realmModel) {
        try (Realm realm = Db.get().realm()) {
            // Replaces a stored template with the same primary key or inserts it; the transaction
            // rolls back and rethrows on failure.
            realm.executeTransaction(r -> r.insertOrUpdate(realmModel));
        }
    }

    @Override
    public void createOrUpdateList(List<RealmTemplate> realmModel) {
        try (Realm realm = Db.get().realm()) {
            realm.executeTransaction(r -> r.insertOrUpdate(realmModel));
        }
    }
}
