// Stands in for Realm's io.realm.Case: whether string conditions of a RealmQuery respect letter case.
package io.realm;

public enum Case {
    INSENSITIVE
}
