/*
 * Replacement of Realm's proxy interface: Realm's engine is Android-native and can't load on this host (see README).
 * In the in-memory replacement no model object is a proxy; the models' constructors still test for it.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
