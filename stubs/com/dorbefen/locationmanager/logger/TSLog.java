/*
 * Stand-in for the background-geolocation SDK's logger (third-party, not served), written from its callers
 * (the SDK files of the first commit, BackgroundGeolocation). Logs via android.util.Log and keeps no log of its own.
 * Log levels: 0 off, 1 error, 2 warn, 3 info, 4 debug, 5 verbose.
 */
package com.dorbefen.locationmanager.logger;

import android.content.Context;
import android.util.Log;

import com.dorbefen.locationmanager.adapter.callback.TSCallback;
import com.dorbefen.locationmanager.data.SQLQuery;

public class TSLog {
    private static final String TAG = "TSLocationManager";
    private static final String LINE = "----------------------------------------------------------------\n";
    private static int logLevel = 5;

    public static final Logger logger = new Logger();

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    // There is no log database to trim.
    public static void setMaxHistory(int days) {
    }

    public static String header(String title) {
        return "\n" + LINE + "| " + title + "\n" + LINE;
    }

    public static String boxRow(String text) {
        return "| " + text + "\n";
    }

    public static String error(String message) {
        return "[ERROR] " + message;
    }

    public static String warn(String message) {
        return "[WARN] " + message;
    }

    // There is no log database to upload.
    public static void uploadLog(Context context, String url, SQLQuery query, TSCallback callback) {
        callback.onFailure("no log is kept");
    }

    public static class Logger {
        public void error(String message) {
            if (logLevel >= 1) Log.e(TAG, message);
        }

        public void error(String message, Throwable error) {
            if (logLevel >= 1) Log.e(TAG, message, error);
        }

        public void warn(String message) {
            if (logLevel >= 2) Log.w(TAG, message);
        }

        public void info(String message) {
            if (logLevel >= 3) Log.i(TAG, message);
        }

        public void debug(String message) {
            if (logLevel >= 4) Log.d(TAG, message);
        }
    }
}
