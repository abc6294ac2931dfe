package com.weldevel.core.helper;

public class TimeUtils {

    /**
     * Current time as unix timestamp in seconds (the app stores its timestamps as int seconds).
     */
    public static int getCurrentTimestamp() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    /**
     * Current time in milliseconds, comparable with Date.getTime().
     */
    public static long getCurrentTimestampLong() {
        return System.currentTimeMillis();
    }

    /**
     * Is the given timestamp (seconds) more than the given seconds in the past?
     */
    public static boolean isOlderThan(int timestamp, int seconds) {
        return timestamp < getCurrentTimestamp() - seconds;
    }
}
