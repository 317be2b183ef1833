// Stands in for Realm's io.realm.DynamicRealmObject: one stored row read and written by field name.
package io.realm;

import java.util.Map;

public class DynamicRealmObject {

    final Map<String, Object> values;

    DynamicRealmObject(Map<String, Object> values) {
        this.values = values;
    }

    public int getInt(String field) {
        return ((Number) values.get(field)).intValue();
    }

    public void setInt(String field, int value) {
        values.put(field, value);
    }

    public String getString(String field) {
        return (String) values.get(field);
    }

    public void setString(String field, String value) {
        values.put(field, value);
    }
}
