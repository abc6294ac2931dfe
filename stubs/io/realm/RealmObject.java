/*
 * Replacement of Realm's RealmObject: Realm's engine is Android-native and can't load on this host (see README).
 * A managed object is the model object itself, held by the in-memory store of Realm.java; this base class has no state.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        Realm.Store store = Realm.Store.holding(this);
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.checkInTransaction();
        store.remove(this);
    }
}
