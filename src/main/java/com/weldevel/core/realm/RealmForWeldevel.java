/*
 * Opens the app's Realm database, named by dbName and limited to the model classes of
 * WeldevelDbLibraryModule, either as one cached static instance or as a fresh instance on each
 * call. Every opening path handles RealmMigrationNeededException by deleting the database file and
 * opening it again. A schema change therefore discards all stored local data instead of migrating
 * it.
 */
package com.weldevel.core.realm;

import com.weldevel.core.helper.LogHelper;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmMigrationNeededException;

public class RealmForWeldevel {

    public static String TAG = "RealmForWeldevel";

    private static  String dbName = "db.realm";
    /**
     * Filled lazily by getRealmBufferedInstance and never reset here. Realm instances are bound to
     * the thread that opened them, so this cached one serves only the thread that first opened it.
     */
    private static Realm realmInstance = null;

    public static Realm getRealmBufferedInstance() {
        if (realmInstance==null) {
            RealmConfiguration realmDB = new RealmConfiguration.Builder()
                    .name(dbName)
                    .modules(new WeldevelDbLibraryModule())
                    .build();

            try {
                realmInstance = Realm.getInstance(realmDB);
            }
            catch (RealmMigrationNeededException e) {
                Realm.deleteRealm(realmDB);
                realmInstance = Realm.getInstance(realmDB);
            }
        }
        return realmInstance;
    }


    public static Realm getRealm() {
        return getRealmNewInstance();
    }
    /**
     * Each call builds the same configuration and gets a reference-counted instance for the
     * calling thread. The log line shows the global instance count and thread id beforehand, to
     * help trace instances left open.
     */
    public static Realm getRealmNewInstance() {
        RealmConfiguration realmDB = new RealmConfiguration.Builder()
                .name(dbName)
                .modules(new WeldevelDbLibraryModule())
                .build();

        long threadId = Thread.currentThread().getId();
        LogHelper.d(TAG, "getRealmNewInstance called .. Realm.getGlobalInstanceCount = "+Realm.getGlobalInstanceCount(realmDB)+", calling thread="+threadId );
        Realm r = null;
        try {
            r = Realm.getInstance(realmDB);
        }
        catch (RealmMigrationNeededException e) {
            Realm.deleteRealm(realmDB);
            r = Realm.getInstance(realmDB);
        }
        return r;
    }

    public static void closeRealmForCurrentThread() {

        RealmForWeldevel.getRealmNewInstance().close();
    }

    public static void showRealmInstanceCount() {
        long threadId = Thread.currentThread().getId();
        RealmConfiguration realmDB = new RealmConfiguration.Builder()
                .name(dbName)
                .modules(new WeldevelDbLibraryModule())
                .build();
        LogHelper.d(TAG, "showRealmInstanceCount called .. Realm.getGlobalInstanceCount = "+Realm.getGlobalInstanceCount(realmDB)+", calling thread="+threadId );
    }
}
