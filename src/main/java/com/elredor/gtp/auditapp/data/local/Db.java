/*
 * Lazily creates one shared holder that starts Realm with the app context and installs a default
 * configuration at schema version 3 using RealmMigration. Callers then open per-thread handles
 * through realm() and release them through close(). The first get() needs App to be ready, because
 * init() reads its context.
 */
package com.elredor.gtp.auditapp.data.local;

import com.elredor.gtp.auditapp.App;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Db {
    private static final Logger LOG = LoggerFactory.getLogger(Db.class.getSimpleName());

    private static Db instance;

    private RealmConfiguration realmConfig;

    /**
     * The unlocked check skips synchronization once the holder exists; getSync() checks again
     * under the lock so two racing first calls still build only one Db.
     */
    public static Db get() {
        if (instance == null) {
            instance = getSync();
        }
        return instance;
    }

    private static synchronized Db getSync() {
        if (instance == null) {
            instance = new Db();
        }
        return instance;
    }

    private Db() {
        LOG.info("Db() - starting...");
        init();

    }

    private void init() {
        LOG.debug("init()");

        Realm.init(App.get().getApplicationContext());

        // When an older file is opened, Realm compares its stored version with 3 and runs the
        // migration before the first handle is returned.
        realmConfig = new RealmConfiguration.Builder()
                .schemaVersion(3)
                .migration(new RealmMigration())
                .build();

        Realm.setDefaultConfiguration(realmConfig);
    }

    public Realm realm() {
        return Realm.getDefaultInstance();
    }

    public void close() {
        // A thread's instances share one reference count, so the handle is closed until every
        // instance opened through realm() is released.
        Realm realm = Realm.getDefaultInstance();
        while (!realm.isClosed()) {
            realm.close();
        }
    }

}
