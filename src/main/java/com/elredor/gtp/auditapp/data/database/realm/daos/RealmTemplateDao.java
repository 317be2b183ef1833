package com.elredor.gtp.auditapp.data.database.realm.daos;

import com.elredor.gtp.auditapp.data.database.base.daos.TemplateDao;
import com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata.RealmTemplate;
import com.elredor.gtp.auditapp.data.local.Db;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class RealmTemplateDao implements TemplateDao<RealmTemplate> {

    /**
     * Several versions can share one audit type ID. No sort is applied here, so which version
     * comes first is not fixed. For the newest version, use
     * getCurrentTemplateVersionForTemplateID.
     */
    @Override
    public RealmTemplate getTemplateByID(int templateID) {
        try (Realm realm = Db.get().realm()) {

            RealmResults<RealmTemplate> realmResults = realm
                    .where(RealmTemplate.class)
                    .equalTo("auditTypeID", templateID)
                    .findAll();

            if (!realmResults.isEmpty()) {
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
     * Versions are compared as stored strings in descending order, so the first row is the
     * greatest version string for this audit type. Returns null when the audit type has no
     * template.
     */
    @Override
    public RealmTemplate getCurrentTemplateVersionForTemplateID(int templateID) {
        try (Realm realm = Db.get().realm()) {
            RealmResults<RealmTemplate> realmResults = realm
                    .where(RealmTemplate.class)
                    .equalTo("auditTypeID", templateID)
                    .findAll()
                    .sort("version", Sort.DESCENDING);

            if (!realmResults.isEmpty()) {
                return realm.copyFromRealm(realmResults.first());
            } else {
                return null;
            }
        }
    }

    @Override
    public List<RealmTemplate> getAllTemplates() {
        try (Realm realm = Db.get().realm()) {
            return realm.copyFromRealm(realm.where(RealmTemplate.class).findAll().sort("auditTypeID", Sort.ASCENDING));
        }
    }


    @Override
    public void createOrUpdate(RealmTemplate realmModel) {
        try (Realm realm = Db.get().realm()) {
            realm.executeTransaction(r -> r.insertOrUpdate(realmModel));
        }
    }

    @Override
    public void createOrUpdateList(List<RealmTemplate> realmModel) {
        try (Realm realm = Db.get().realm()) {
            // All templates are written in one transaction, so an exception cancels the whole
            // batch.
            realm.executeTransaction(r -> r.insertOrUpdate(realmModel));
        }
    }
}
