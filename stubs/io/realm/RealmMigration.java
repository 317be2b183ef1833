// Stands in for Realm's io.realm.RealmMigration: upgrades the stored rows of an older schema version.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
