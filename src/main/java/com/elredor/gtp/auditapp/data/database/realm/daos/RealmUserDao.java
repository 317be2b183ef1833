/*
 * Loads a user by id from the local Realm database as a detached copy, or null if absent, and
 * upserts a user in a transaction; each call opens and closes its own Realm instance.
 */
package com.elredor.gtp.auditapp.data.database.realm.daos;

import com.elredor.gtp.auditapp.data.database.base.daos.UserDao;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmUser;
import com.elredor.gtp.auditapp.data.local.Db;

import io.realm.Realm;
import io.realm.RealmResults;

public class RealmUserDao implements UserDao {
    @Override
    public RealmUser getUserByID(String userID) {
        try (Realm realm = Db.get().realm()) {

            RealmResults<RealmUser> realmResults = realm
                    .where(RealmUser.class)
                    .equalTo("id", userID)
                    .findAll();

            if (!realmResults.isEmpty()) {
                return realm.copyFromRealm(realmResults.first());
            } else {
                return null;
            }
        }
    }

    @Override
    public void createOrUpdate(RealmUser realmModel) {
        try (Realm realm = Db.get().realm()) {
            // insertOrUpdate overwrites a stored user with the same primary key; a failure rolls
            // the transaction back and rethrows.
            realm.executeTransaction(r -> r.insertOrUpdate(realmModel));
        }
    }
}
