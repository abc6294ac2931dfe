/*
 * Replacement of Realm's RealmList: Realm's engine is Android-native and can't load on this host (see README).
 * A plain list; in the in-memory store a managed object's list holds the managed objects themselves.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
