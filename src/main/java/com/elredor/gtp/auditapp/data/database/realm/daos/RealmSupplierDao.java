/*
 * Reads and writes supplier records in the local Realm database. It offers a lookup by parmaId, a
 * sorted full list, three capped searches by id and/or name, and upserts. Each method opens its
 * own Realm in try-with-resources and copies any results into detached objects before the instance
 * closes.
 */
package com.elredor.gtp.auditapp.data.database.realm.daos;

import com.elredor.gtp.auditapp.data.database.base.daos.SupplierDao;
import com.elredor.gtp.auditapp.data.database.realm.entitties.masterdata.RealmSupplier;
import com.elredor.gtp.auditapp.data.local.Db;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class RealmSupplierDao implements SupplierDao<RealmSupplier> {
    @Override
    public RealmSupplier getSupplierByID(String supplierID) {
        try (Realm realm = Db.get().realm()) {

            RealmResults<RealmSupplier> realmResults = realm
                    .where(RealmSupplier.class)
                    .equalTo("parmaId", supplierID)
                    .findAll();

            if (!realmResults.isEmpty()) {
                // With several matches only the first is returned; the copy stays usable after the
                // Realm closes.
                return realm.copyFromRealm(realmResults.first());
            } else {
                return null;
            }
        }
    }

    @Override
    public List<RealmSupplier> getAllSuppliers() {
        try (Realm realm = Db.get().realm()) {
            // Sorted by parmaId ascending before copying; an empty table gives an empty list.
            return realm.copyFromRealm(realm.where(RealmSupplier.class).findAll().sort("parmaId", Sort.ASCENDING));
        }
    }

    @Override
    public List<RealmSupplier> getAllSuppliersByIdOrName(String supplierIdOrName, int numberOfElements) {

        List<RealmSupplier> resultList = new ArrayList<>();

        try (Realm realm = Db.get().realm()) {

            // Case-insensitive substring match on either parmaId or name.
            RealmResults<RealmSupplier> realmResults = realm
                    .where(RealmSupplier.class)
                    .contains("parmaId", supplierIdOrName, Case.INSENSITIVE)
                    .or()
                    .contains("name", supplierIdOrName, Case.INSENSITIVE)
                    .findAll();

            realmResults = realmResults.sort("parmaId", Sort.ASCENDING);

            // Here a numberOfElements of zero or less yields an empty list; with a limit of 5 and
            // 3 matches, all 3 are copied.
            for (int i = 0; i < Math.min(numberOfElements, realmResults.size()); i++) {
                resultList.add(realm.copyFromRealm(realmResults.get(i)));
            }
        }
        return resultList;

    }

    @Override
    public List<RealmSupplier> getAllSuppliersById(String supplierId, int numberOfElements) {
        List<RealmSupplier> resultList = new ArrayList<>();

        try (Realm realm = Db.get().realm()) {

            // Prefix match ignoring case, sorted so a cap keeps the lowest ids.
            RealmResults<RealmSupplier> realmResults = realm
                    .where(RealmSupplier.class)
                    .beginsWith("parmaId", supplierId, Case.INSENSITIVE)
                    .sort("parmaId", Sort.ASCENDING)
                    .findAll();

            // Zero or less means no limit: with 0 and 12 matches all 12 are returned, and with 10
            // and 4 matches only 4 are returned.
            int resultCount = (numberOfElements > 0 ? Math.min(numberOfElements, realmResults.size()) : realmResults.size());

            for (int i = 0; i < resultCount; i++) {
                resultList.add(realm.copyFromRealm(realmResults.get(i)));
            }
        }
        return resultList;
    }

    @Override
    public List<RealmSupplier> getAllSuppliersByName(String supplierName, int numberOfElements) {
        List<RealmSupplier> resultList = new ArrayList<>();

        try (Realm realm = Db.get().realm()) {

            // Sorted by name, so a cap keeps the alphabetically first matches.
            RealmResults<RealmSupplier> realmResults = realm
                    .where(RealmSupplier.class)
                    .contains("name", supplierName, Case.INSENSITIVE)
                    .sort("name", Sort.ASCENDING)
                    .findAll();

            int resultCount = (numberOfElements > 0 ? Math.min(numberOfElements, realmResults.size()) : realmResults.size());

            for (int i = 0; i < resultCount; i++) {
                resultList.add(realm.copyFromRealm(realmResults.get(i)));
            }
        }

        return resultList;
    }

    @Override
    public void createOrUpdate(RealmSupplier realmModel) {
        try (Realm realm = Db.get().realm()) {
            // insertOrUpdate replaces a stored supplier with the same primary key or inserts a new
            // one; executeTransaction rolls back and rethrows if the write fails.
            realm.executeTransaction(r -> r.insertOrUpdate(realmModel));
        }
    }

    @Override
    public void createOrUpdateList(List<RealmSupplier> realmModel) {
        try (Realm realm = Db.get().realm()) {
            // The whole list goes in one transaction, so a failure stores none of it.
            realm.executeTransaction(r -> r.insertOrUpdate(realmModel));
        }
    }
}
