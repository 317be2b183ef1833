/*
 * Wraps one private SharedPreferences file, opened once when the class first loads, behind static
 * readers and writers. Each write opens its own editor and commits with apply(), so later reads
 * see the value at once while the disk write finishes in the background.
 */
package com.elredor.gtp.auditapp.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.elredor.gtp.auditapp.App;

/**
 * Static access to the app's "SQEAuditApp" shared preferences
 */
public class Prefs {
    /**
     * This runs at class load, so App.get() must already return a live application the first time
     * any Prefs member is touched.
     */
    public static final SharedPreferences prefs = App.get().getSharedPreferences("SQEAuditApp", Context.MODE_PRIVATE);

    private static Prefs instance;

    private Prefs() {   }

    public static SharedPreferences get() {
        return prefs;
    }

    public static SharedPreferences.Editor getEdit() {
        return prefs.edit();
    }

    public static void remove(String... keys) {
        for (String key : keys) {
            remove(key);
        }
    }

    public static String getString(String key) {
        // A missing key gives null here and false in bool(), so callers cannot tell a stored false
        // from an absent key.
        return prefs.getString(key, null);
    }

    public static void remove(String key) {
        Prefs.get().edit().remove(key).apply();
    }

    public static void putBool(String key, boolean value) {
        Prefs.get().edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        Prefs.get().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        Prefs.get().edit().putInt(key, value).apply();
    }

    public static boolean bool(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * Clearing also drops every first-run flag, so runningThisFirstTime reports true again for
     * each of them.
     */
    public static void clear() {
        Prefs.get().edit().clear().apply();
    }

    public static final String LAUNCHED_BEFORE = "launchedBefore";

    /**
     * @param flag preference in shared preferences
     * @return true only if run first time, save run in shared prefs
     */
    public static boolean runningThisFirstTime(String flag) {
        // Reading and setting are two separate steps with no lock, so the check relies on calls
        // for the same flag not overlapping.
        if(!prefs.getBoolean(flag, false)){
            prefs.edit().putBoolean(flag, true).apply();
            return true;
        } else {
            return false;
        }
    }
}
