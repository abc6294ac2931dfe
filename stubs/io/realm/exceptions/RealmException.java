/* Replacement of Realm's exception of the same name: Realm's engine is Android-native and can't load on this host (see README). */
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String message, Throwable cause) {
        super(message, cause);
    }
}
