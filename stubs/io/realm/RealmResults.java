// Stands in for Realm's io.realm.RealmResults: the rows a RealmQuery found, in order.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class RealmResults<E> extends ArrayList<E> {

    RealmResults() {
    }

    /** The first row; IndexOutOfBoundsException when there is none. */
    public E first() {
        return get(0);
    }

    /** A sorted copy of these results. */
    public RealmResults<E> sort(String field, Sort order) {
        RealmResults<E> sorted = new RealmResults<>();
        sorted.addAll(this);
        RealmQuery.sort(sorted, Collections.singletonList(field), Collections.singletonList(order));
        return sorted;
    }

    /** A query that narrows these results. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(null, () -> this);
    }

    /** Deletes every row in these results; false when there was none. */
    @SuppressWarnings("unchecked")
    public boolean deleteAllFromRealm() {
        if (isEmpty()) {
            return false;
        }
        ((RealmObject) get(0)).realmStore.delete((Collection<? extends RealmObject>) this);
        clear();
        return true;
    }
}
