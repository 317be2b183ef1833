// Stands in for Realm's io.realm.RealmObject: base class of the stored entity classes.
package io.realm;

import java.util.Collections;

public abstract class RealmObject {

    /** The store this object is a row of (a managed object); null for unmanaged objects. */
    transient Store realmStore;
    /** Set once the row has been deleted. */
    transient boolean realmRemoved;

    /** Deletes this managed object's row; links and lists that point at it lose it. */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        realmStore.delete(Collections.singletonList(this));
    }
}
