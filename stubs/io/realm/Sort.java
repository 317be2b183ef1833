// Stands in for Realm's io.realm.Sort: the direction of a sort by one field.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
