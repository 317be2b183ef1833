// Stands in for Realm's io.realm.RealmList: a list field of an entity (values or links to other rows).
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    /** A query over the elements of this list. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(null, () -> this);
    }

    /** Deletes the rows this (managed) list links to and empties it. */
    @SuppressWarnings("unchecked")
    public void deleteAllFromRealm() {
        if (!isEmpty()) {
            ((RealmObject) get(0)).realmStore.delete((Collection<? extends RealmObject>) this);
        }
        clear();
    }
}
