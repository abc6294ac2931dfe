/*
 * Static helpers: an MD5 hex digest of UTF-8 text, and the JVM heap currently in use (total minus
 * free).
 */
package com.weldevel.core.helper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

    /**
     * MD5 of the string as 32 lowercase hex digits.
     */
    public static String MD5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            StringBuilder hex = new StringBuilder();
            for (byte b : md.digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x pads each byte to two digits and prints a negative byte unsigned, so -1
                // gives "ff" and 10 gives "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Callers get null, not an exception, when MD5 is unavailable.
            return null;
        }
    }

    /**
     * Memory used by the app's heap, in bytes.
     */
    public static long getUsedMemorySize() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory() - runtime.freeMemory();
    }
}
