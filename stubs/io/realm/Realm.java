// Stands in for Realm's io.realm.Realm: a handle on the store of one Realm file (queries, writes, transactions).
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles are lightweight: every handle on one file shares its Store. Objects found by a query are
 * the stored rows themselves (managed); changes made to them inside a transaction are stored on
 * commit, as are unmanaged objects put into their links or lists. A transaction holds the store's
 * lock, so transactions of different threads run one after the other.
 */
public class Realm implements Closeable {

    private static Context context;
    private static RealmConfiguration defaultConfiguration;

    private final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    /** Sets the context whose files folder holds the Realm files; files are read afresh after this. */
    public static synchronized void init(Context context) {
        Realm.context = context;
        Store.forgetAll();
    }

    static synchronized File filesDir() {
        return context.getFilesDir();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        return new Realm(Store.open(configuration));
    }

    /** Handles hold nothing to release; a closed one only says so. */
    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Runs the transaction and commits it; if it throws, the changes are rolled back and it rethrows. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    public void beginTransaction() {
        store.lock.lock();
    }

    /** Stores the changes and writes the file. */
    public void commitTransaction() {
        try {
            store.commit();
        } finally {
            store.lock.unlock();
        }
    }

    /** Drops the changes by reading the last committed file back. */
    public void cancelTransaction() {
        try {
            store.load();
        } finally {
            store.lock.unlock();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(store, () -> store.rows(type));
    }

    /** Inserts or overwrites (by primary key) the object and every object it links to. */
    public void insertOrUpdate(RealmObject object) {
        store.upsert(object, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        Map<Object, RealmObject> done = new IdentityHashMap<>();
        for (RealmObject object : objects) {
            store.upsert(object, done);
        }
    }

    /** Like insertOrUpdate, and gives back the stored (managed) object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return (E) store.upsert(object, new IdentityHashMap<>());
    }

    /** A detached copy of the object and everything it links to; changing it changes nothing stored. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        store.lock.lock();
        try {
            return (E) store.detach(object, new IdentityHashMap<>());
        } finally {
            store.lock.unlock();
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        store.lock.lock();
        try {
            Map<Object, Object> done = new IdentityHashMap<>();
            List<E> copies = new ArrayList<>();
            for (E object : objects) {
                copies.add((E) store.detach(object, done));
            }
            return copies;
        } finally {
            store.lock.unlock();
        }
    }
}
