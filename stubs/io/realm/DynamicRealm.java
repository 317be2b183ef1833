// Stands in for Realm's io.realm.DynamicRealm: the stored rows by class name, as a RealmMigration sees them.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DynamicRealm {

    private final Store.Snapshot snapshot;

    DynamicRealm(Store.Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(snapshot);
    }

    /** A query over the rows of the class with this simple name. */
    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(null, () -> {
            List<DynamicRealmObject> rows = new ArrayList<>();
            Store.TableData table = snapshot.tables.get(className);
            if (table != null) {
                for (Map<String, Object> values : table.rows) {
                    rows.add(new DynamicRealmObject(values));
                }
            }
            return rows;
        });
    }
}
