// Stands in for Realm's io.realm.RealmSchema: the stored classes, editable during a migration.
package io.realm;

public class RealmSchema {

    private final Store.Snapshot snapshot;

    RealmSchema(Store.Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    /**
     * The class with this simple name. A class never stored yet has no fields and no rows (Realm
     * knows every model class; this store knows only those it has written).
     */
    public RealmObjectSchema get(String className) {
        Store.TableData table = snapshot.tables.get(className);
        if (table == null) {
            table = new Store.TableData(null);
            snapshot.tables.put(className, table);
        }
        return new RealmObjectSchema(table);
    }
}
