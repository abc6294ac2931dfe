/*
 * Keeps the Realm passed to its constructor. If that is null, the first getRealm call opens one
 * through RealmForWeldevel and keeps it.
 */
package com.weldevel.workfields.manager;

import com.weldevel.core.realm.RealmForWeldevel;

import io.realm.Realm;

public class AuthManager {

    private Realm realm;

    public AuthManager(Realm realm) {
        this.realm = realm;
    }

    public Realm getRealm() {
        if (realm == null) {
            realm = RealmForWeldevel.getRealmNewInstance();
        }
        return realm;
    }
}
