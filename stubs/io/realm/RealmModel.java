/* Replacement of Realm's RealmModel: Realm's engine is Android-native and can't load on this host (see README). */
package io.realm;

public interface RealmModel {
}
