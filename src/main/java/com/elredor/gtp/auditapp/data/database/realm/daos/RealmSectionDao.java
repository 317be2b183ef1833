/*
 * Looks up one section by its sectionId in the local Realm database and returns a detached copy,
 * or null when nothing matches.
 */
package com.elredor.gtp.auditapp.data.database.realm.daos;

import com.elredor.gtp.auditapp.data.database.base.daos.SectionDao;
import com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata.RealmSection;
import com.elredor.gtp.auditapp.data.local.Db;

import io.realm.Realm;
import io.realm.RealmResults;

public class RealmSectionDao implements SectionDao<RealmSection> {

    @Override
    public RealmSection getSectionByID(Long sectionID) {
        try (Realm realm = Db.get().realm()) {

            RealmResults<RealmSection> realmResults = realm
                    .where(RealmSection.class)
                    .equalTo("sectionId", sectionID)
                    .findAll();

            // If several rows share the id, only the first match is used; the copy stays readable
            // after the try block closes the Realm.
            if (!realmResults.isEmpty()) {
                return realm.copyFromRealm(realmResults.first());
            } else {
                return null;
            }
        }
    }
}
