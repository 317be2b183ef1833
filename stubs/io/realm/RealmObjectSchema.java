// Stands in for Realm's io.realm.RealmObjectSchema: the fields of one stored class, editable during a migration.
package io.realm;

import java.util.Map;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final Store.TableData table;

    RealmObjectSchema(Store.TableData table) {
        this.table = table;
    }

    public boolean hasField(String field) {
        return table.fields.contains(field);
    }

    /** Adds the field to every row: 0 or false for primitive types, otherwise null. */
    public RealmObjectSchema addField(String field, Class<?> type) {
        Object initial = type == boolean.class ? Boolean.FALSE : type.isPrimitive() ? (Object) 0 : null;
        table.fields.add(field);
        for (Map<String, Object> row : table.rows) {
            row.put(field, initial);
        }
        return this;
    }

    public RealmObjectSchema removeField(String field) {
        table.fields.remove(field);
        for (Map<String, Object> row : table.rows) {
            row.remove(field);
        }
        return this;
    }

    /** Runs the function on every row. */
    public RealmObjectSchema transform(Function function) {
        for (Map<String, Object> row : table.rows) {
            function.apply(new DynamicRealmObject(row));
        }
        return this;
    }
}
