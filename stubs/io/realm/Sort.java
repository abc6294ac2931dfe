/* Replacement of Realm's Sort: Realm's engine is Android-native and can't load on this host (see README). */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
