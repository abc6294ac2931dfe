/*
 * Stand-in for the background-geolocation SDK's string decoder, which is third-party and not served (written from its
 * callers: the SDK files of the first commit). Every literal passed to it is "" in this checkout; it decodes nothing and
 * hands its argument back unchanged.
 */
package com.dorbefen.tslocationmanager;

public class Application {
    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String BICbB(String value) {
        return value;
    }
}
