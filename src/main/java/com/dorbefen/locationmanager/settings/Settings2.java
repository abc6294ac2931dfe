/*
 * Keeps the app's settings in static fields backed by SharedPreferences, driven by a table of
 * SettingSpec entries whose type codes are 0 String, 1 Integer, 2 Float, 3 Boolean, 4 Long, 5
 * JSONObject and 6 JSONArray. applyJson takes each spec's key from a JSONObject through readValue,
 * which converts the value and raises it to a minimum. It then passes the value through
 * resolveValue, which may call a hook method, and through assignField, which sets the static field
 * of the same name. Last, writeValue persists it. writeDefaults does the same from spec defaults,
 * and toJson reads the stored preferences back out. verifySignature compares a digest of the
 * package name with a manifest meta-data key and posts a SettingsFailureEvent on failure. prefs
 * must hold a SharedPreferences instance before any method that reads or writes it runs.
 */
package com.dorbefen.locationmanager.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.dorbefen.locationmanager.event.SettingsFailureEvent;
import com.dorbefen.locationmanager.license.LicenseVerifier;
import com.dorbefen.locationmanager.logger.TSLog;
import com.dorbefen.tslocationmanager.Application;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides static access to the Application Settings, stored in SharedPreferences.
 */

@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "unused"})
public class Settings2 {
    public static final long SYNC_INTERVAL_MIN              = 5L;
    public static final float MAX_PERCENT                   = 100.0F;
    public static final long TIMEOUT_MS                     = 10000L;
    public static final int PERCENT_HIGH                    = 75;
    public static final boolean DEBUG_ENABLED               = false;
    public static final int MODE_NONE                       = 0;
    public static final boolean LOG_ENABLED                 = false;
    public static final int MODE_ONE                        = 1;
    public static final int DEFAULT_LEVEL                   = -1;
    public static final boolean CACHE_ENABLED               = true;
    public static final boolean FLAG_Q                      = false;
    public static final int DEFAULT_PRIORITY                = -1;
    public static final boolean FLAG_X                      = false;
    public static final boolean FLAG_Y                      = true;
    public static final boolean FLAG_Z                      = false;
    public static final boolean DEFAULT_OFF                 = false;
    public static final int MODE_UNSET                      = -1;
    public static final boolean DEFAULT_DISABLED            = false;
    public static final int RETRY_COUNT                     = 5;
    public static final int RETRY_LIMIT                     = 3;
    public static final int ZERO_INDEX                      = 0;
    public static final long INTERVAL_MS                    = 1000L;
    public static final long TIMEOUT_LONG_MS                = 10000L;
    public static final long DELAY_MS                       = 1000L;
    // FLAG_U (true) and FLAG_W (false) act as the true and false values for the state flags and
    // for several return values below.
    public static final boolean FLAG_U                      = true;
    public static final boolean FLAG_W                      = false;
    public static final long ZERO_LONG                      = 0L;
    public static final int PERCENT_DEFAULT                 = 25;

    // These keys are computed once when the class loads, so an exception thrown by
    // Application.decode surfaces as a class initialization error on first use of Settings2.
    public static final String KEY_A                        = Application.decode("");
    public static final String KEY_C                        = Application.decode("");
    public static final String KEY_D                        = Application.decode("");
    public static final String KEY_G                        = Application.decode("");
    public static final String TAG_H                        = "";
    public static final String TAG_G                        = "";
    public static final String TAG_F                        = Application.decode("");
    public static final String TAG_E                        = "";
    public static final String NAME_M                       = "";
    public static final String NAME_N                       = Application.decode("");
    private static final String NAME_O                      = Application.decode("");
    public static final String NAME_S                       = Application.decode("");
    public static final String NAME_T                       = "";
    public static final String NAME_U                       = "";
    public static final String NAME_V                       = Application.decode("");
    public static final Float BASE_FACTOR                   = 100.0F;
    // Drives applyJson, writeDefaults and toJson in list order. Each spec's key must equal the
    // name of a static field declared here, because assignField looks the field up by that exact
    // name.
    public static ArrayList<SettingSpec> specs              = new ArrayList<>();
    // Holds the keys found in the JSON of the latest applyJson call. It is cleared at the start of
    // each call and queried by hasSpecKey.
    public static ArrayList<String> specKeys                = new ArrayList<>();

    // Process-wide flags, all starting false. readApiKeyMeta sets metaFound, markInitialized sets
    // initRequested, verifySignature sets systemApp, and applyJson sets settingsApplied.
    // ensureSettings reads several of them to choose its path.
    private static boolean notifyPending                    = FLAG_W;
    private static boolean initRequested                    = FLAG_W;
    private static boolean reloadNeeded                     = FLAG_W;
    private static boolean hasVerifiedKey                   = FLAG_W;
    private static boolean metaFound                        = FLAG_W;
    private static boolean systemApp                        = FLAG_W;
    private static boolean settingsApplied                  = FLAG_W;

    public static final Float DEFAULT_SCALE                 = 10.0F;
    public static final Integer DEFAULT_INTERVAL            = 60;
    public static final Float DEFAULT_MULTIPLIER            = 1.0F;
    public static final Integer DEFAULT_SIZE                = 25;
    public static final Boolean DEFAULT_FALSE               = false;
    public static final Integer ZERO_INT                    = 0;
    public static final Integer DEFAULT_PERIOD_MS           = 60000;
    public static final Integer DEFAULT_ZERO                = ZERO_INT;
    public static final String NULL_KEY                     = null;

    // Every read, write and contains check goes through this one instance.
    private static SharedPreferences prefs;

    // The boxed types let a setting stay null until a spec assigns it. Getters below that return a
    // primitive unbox the field, so they throw NullPointerException while it is still null.
    public static Long syncBudget;
    public static Integer batchSize;
    public static ArrayList<Integer> typeCodes;
    public static Boolean cacheEnabled;
    public static Integer lastStatus;
    public static Long lastUpdate;
    public static Boolean locked;
    public static Boolean accuracyEnabled;
    public static Integer accuracyMode;
    public static Integer accuracyLevel;
    public static String proxyHost;
    public static String userAgent;
    public static Boolean syncActive;
    public static Integer maxRetries;
    public static Boolean motionDetect;
    public static Integer priority;
    public static JSONObject syncJson;
    public static JSONObject defaultsJson;
    public static String deviceId;
    public static String apiKey;
    public static String licenseKey;
    public static String syncProviderName;
    public static Integer notificationId;
    public static Long lastLocationTime;
    public static Boolean pendingSync;
    public static Boolean firstRun;
    public static Boolean tracking;
    public static Integer heartbeat;
    public static Boolean geofence;
    public static Boolean stopOnExit;
    public static Boolean backgroundFetch;
    public static Boolean wakeLock;
    public static Boolean startOnBoot;
    public static Boolean scheduleEnabled;
    public static Integer localVersion;
    public static Boolean verifyPassed;
    public static Integer notifyId;
    public static Boolean paused;
    public static String lastError;
    public static String deviceName;
    public static String lastWarning;
    public static Boolean allowMock;
    public static String regionId;
    public static Float threshold;
    public static String appId;
    public static Float baseDistance;
    public static String appName;
    public static Integer apiLevel;
    public static String sessionId;
    public static Float cachedAccuracy;
    public static JSONArray pendingEvents;
    public static Long lastSyncTime;
    public static String serverUrl;
    public static Long syncInterval;
    public static Boolean verified;
    public static Integer batchLimit;
    public static String tokenStore;
    public static Long lastHeartbeat;
    public static Integer retryDelay;
    public static Boolean smoothing;
    public static Float smoothFactor;
    public static Boolean ready;
    // Unlike the settings above, these start with values, so getLogLevel and getLogHistory work
    // before any spec has assigned them.
    public static Boolean debugMode                         = DEFAULT_FALSE;
    public static Integer logLevel                          = 5;
    public static Integer logHistory                        = 3;

    // Always true on Android 8.0 (API 26) and above.
    private static boolean supportsOreo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Nothing in this class clears the flag, so once set it stays true for the life of the
            // process.
            oreoFlag = FLAG_U;
        }
        return oreoFlag;
    }
    private static boolean isPendingSync() {
        return pendingSync;
    }

    public static JSONObject prefsJson;
    private static long getLastLocationTime() { return lastLocationTime; }
    // Maps an empty key to null so callers test a single case. licenseKey itself must not be null
    // here.
    private static String getLicenseKey() { return (licenseKey.isEmpty()? null : licenseKey); }
    public static Boolean oreoFlag;
    
    private static JSONObject getSyncJson() { return syncJson; }
    private static String getServerUrl() { return serverUrl; }
    private static Integer getLocalVersion() { return localVersion; }
    // A null userAgent yields a fixed fallback string instead.
    private static String getUserAgent() { return (userAgent == null? Application.decode("") : userAgent); }
    private static String getDeviceId() { return deviceId; }
    private static Integer getNotificationId() { return notificationId; }
    
    private static boolean isPaused() { return paused; }
    private static String getApiKey() { return (apiKey.isEmpty()? null : apiKey); }
    private static Integer getBatchLimit() { return batchLimit; }
    
    private static long getLastSyncTime() { return lastSyncTime; }
    // Accepts the stored name if it matches either of two fixed values, ignoring case. Any other
    // name is logged and the field is overwritten with a fallback, so reading this value can
    // change it. syncProviderName must be non-null.
    private static String getSyncProvider() {
        if (syncProviderName.equalsIgnoreCase(Application.decode("")) ||
            syncProviderName.equalsIgnoreCase(Application.decode(""))) {
            return syncProviderName;
        }
        TSLog.logger.warn(TSLog.warn(Application.decode("") + syncProviderName));
        syncProviderName = Application.decode("");
        return syncProviderName;
    }

    private static int getLogLevel() { return logLevel; }
    private static int getLogHistory() { return logHistory; }
    
    private static int getPriority() { return priority; }
    private static int getAccuracyMode() { return accuracyMode; }

    private static Integer getAccuracyLevel() { return accuracyLevel; }

    private static Integer getBatchSize() { return batchSize; }
    private static String getRegionId() { return regionId; }
    private static String getAppId() { return appId; }
    private static String getSessionId() { return sessionId; }
    private static Integer getNotifyId() { return notifyId; }

    // A non-positive raw value, or active smoothing, returns baseDistance unchanged. Otherwise the
    // distance grows by baseDistance times smoothFactor for each step of 5 in the rounded raw
    // value.
    private static float scaledDistance(float rawValue) {
        if (rawValue <= 0 || isSmoothing()) {
            return baseDistance;
        }
        // Round to the nearest multiple of 5, then count it in steps of 5.
        float steps = (float) (Math.floor(rawValue / 5.0 + 0.5) * 5.0 / 5.0);
        if (steps < 0) {
            steps = 0;
        }
        // For example, raw 12 gives floor(2.4 + 0.5) = 2 steps. With baseDistance 10 and
        // smoothFactor 0.5 the result is 10 + 10 * 0.5 * 2 = 20.
        return baseDistance + baseDistance * smoothFactor * steps;
    }

    // An empty appName falls back to appId. appName must be non-null.
    private static String getAppName() { return (appName.isEmpty()? appId : appName); }
    private static long getSyncBudget() { return syncBudget; }
    // True only for keys that appeared in the JSON passed to the most recent applyJson call.
    private static Boolean hasSpecKey(String key) {
        return specKeys.contains(key);
    }
    // Reads spec.key with the getter that matches its type, using the spec default when the key is
    // absent. Type codes not listed leave the result null.
    private static Object loadValue(SettingSpec spec) {
        Object result = null;
        try {
            switch (spec.type) {
                case 0: // String
                    String defaultValue = null;
                    if (spec.defaultValue != null) {
                        defaultValue = spec.defaultValue.toString();
                    }
                    result = prefs.getString(spec.key, defaultValue);
                    break;
                    
                case 1: // Integer
                    // For types 1, 4, 2 and 3 the default must already be of the exact boxed type.
                    // A wrong type throws ClassCastException, and the catch below then returns the
                    // default itself.
                    result = prefs.getInt(spec.key, (Integer) spec.defaultValue);
                    break;
        
                case 4: // Long
                    result = prefs.getLong(spec.key, (Long) spec.defaultValue);
                    break;
                    
                case 2: // Float
                    result = prefs.getFloat(spec.key, (Float) spec.defaultValue);
                    break;
                    
                case 3: // Boolean
                    result = prefs.getBoolean(spec.key, (Boolean) spec.defaultValue);
                    break;
                    
                case 5: // JSONObject
                    try {
                        // JSON types are stored as text and parsed here. Unparsable text is logged
                        // and yields an empty container instead of failing. The default must be
                        // non-null because toString is called on it.
                        result = new JSONObject(prefs.getString(spec.key, spec.defaultValue.toString()));
                    } catch (JSONException e) {
                        TSLog.logger.error(TSLog.error(Application.decode("") + spec.key));
                        result = new JSONObject();
                        e.printStackTrace();
                    }
                    break;
                    
                case 6: // JSONArray
                    try {
                        result = new JSONArray(prefs.getString(spec.key, spec.defaultValue.toString()));
                    } catch (JSONException e) {
                        TSLog.logger.error(TSLog.error(Application.decode("") + spec.key));
                        result = new JSONArray();
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (ClassCastException e) {
            // The stored value has another type than the spec expects: fall back to the default.
            TSLog.logger.warn(TSLog.warn(Application.decode("") + spec.key + Application.decode("")));
            result = spec.defaultValue;
        }
        return result;
    }
    // Substitutes the default for a null value and returns the value as it is when the spec names
    // no hook method. Otherwise it looks up a declared method of Settings2 with that name taking
    // the spec's boxed type and returns the method's result. For example, a type 1 spec naming
    // mapAccuracy would turn 10 into 102. No lookup happens for types 3, 5 and 6, so a spec of
    // those types that names a method yields its default. Reflection failures are logged and give
    // null.
    private static Object resolveValue(Object value, SettingSpec spec) {
        if (value == null) { value = spec.defaultValue; }

        if (spec.methodName == null) { return value; }
        try {
            Method m = null;
            switch (spec.type) {
                case 0: // String
                    m = Settings2.class.getDeclaredMethod(spec.methodName, String.class);
                    break;
                case 1: // Integer
                    m = Settings2.class.getDeclaredMethod(spec.methodName, Integer.class);
                    break;
                case 4: // Long
                    m = Settings2.class.getDeclaredMethod(spec.methodName, Long.class);
                    break;
                case 2: // Float
                    m = Settings2.class.getDeclaredMethod(spec.methodName, Float.class);
                    break;
                case 3: // Boolean
                    break;
                case 5: // JSONObject
                    break;
                case 6: // JSONArray
                    break;
            }
            if (m != null) {
                // The target is static, so the receiver argument is ignored. Because the call
                // comes from within Settings2, private hooks pass the access check without
                // setAccessible.
                return m.invoke(Settings2.class, value);
            }
            return spec.defaultValue;
        } catch (NoSuchMethodException e) {
            TSLog.logger.error(TSLog.error(e.getMessage()));
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            TSLog.logger.error(TSLog.error(e.getMessage()));
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            TSLog.logger.error(TSLog.error(e.getMessage()));
            e.printStackTrace();
        }

        return null;
    }
    // Reads spec.key from the JSON, converts types 1, 4, 2 and 3 with the matching JSONObject
    // getter, and raises numeric values that fall below spec.minValue up to that minimum. The key
    // must exist, since get throws JSONException otherwise; applyJson checks has first. Any
    // JSONException from the getters reaches the caller.
    private static Object readValue(JSONObject json, SettingSpec spec) throws JSONException {
        Object value = json.get(spec.key);
        
        // JSONObject.NULL means: use the default.
        if (value.equals(null)) {
            return spec.defaultValue;
        }
        
        try {
            switch (spec.type) {
                case 1: // Integer
                    value = json.getInt(spec.key);
                    break;
                case 4: // Long
                    value = json.getLong(spec.key);
                    break;
                case 2: // Float, stored in JSON as a double.
                    // A float is narrowed from the JSON double, so precision beyond float range is
                    // lost.
                    value = (float) json.getDouble(spec.key);
                    break;
                case 3: // Boolean
                    value = json.getBoolean(spec.key);
                    break;
            }
        } catch (NumberFormatException e) {
            TSLog.logger.warn(TSLog.warn(Application.decode("") + spec.key + Application.decode("") + value + Application.decode("") + spec.defaultValue + Application.decode("")));
            return spec.defaultValue;
        }
        
        // Only types 1, 4 and 2 are compared. minValue must be of the same boxed type as the
        // value, or the casts throw ClassCastException, which is not caught here.
        Object minVal = null;
        if (spec.minValue != null) {
            boolean valueFlag = FLAG_W;
            switch (spec.type) {
                case 1: // Integer
                    valueFlag = ((int)value < (int)spec.minValue);
                    break;
                case 4: // Long
                    valueFlag = ((long)value < (long)spec.minValue);
                    break;
                case 2: // Float
                    valueFlag = ((float)value < (float)spec.minValue);
                    break;
            }
            if (valueFlag) {
                minVal = spec.minValue;
            }
        }
        
        // Example: with minValue 10, an input of 3 is logged and returned as 10. An input of 12
        // passes through unchanged.
        if (minVal != null) {
            TSLog.logger.warn(TSLog.warn(Application.decode("") + spec.key + Application.decode("") + value + Application.decode("") + minVal));
            value = minVal;
        }
        
        return value;
    }
    // Updates the field right away and persists it with apply, which writes to disk
    // asynchronously. The setters below that use an editor follow the same pattern.
    private static void setLastLocationTime(long lastLocationTime) {
        Settings2.lastLocationTime = lastLocationTime;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(Application.decode(""), Settings2.lastLocationTime);
        editor.apply();
    }

    private static void setPaused(Boolean isPaused) {
        SharedPreferences.Editor editor = prefs.edit();
        Settings2.paused = isPaused;
        editor.putBoolean(Application.decode(""), Settings2.paused);
        editor.apply();
    }

    private static void setThreshold(Float defaultValue) {
        Settings2.threshold = defaultValue;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(Application.decode(""), Settings2.threshold);
        editor.apply();
    }

    // Held in memory only; unlike the neighbouring setters, nothing is written to preferences.
    private static void setLastStatus(Integer lastStatus) {
        Settings2.lastStatus = lastStatus;
    }
    // Writes value with the putter matching spec.type. JSON types are stored as their text, which
    // loadValue later parses back. For types 1, 4, 2 and 3 the value must already be the exact
    // boxed type, or the cast throws. Nothing is committed until the caller applies the editor.
    private static void writeValue(Object value, SettingSpec spec, SharedPreferences.Editor editor) {
        switch (spec.type) {
            case 0: // String
                editor.putString(spec.key, (value == null) ? null : (String) value.toString());
                break;
            case 1: // Integer
                editor.putInt(spec.key, (Integer) value);
                break;
            case 4: // Long
                editor.putLong(spec.key, (Long) value);
                break;
            case 2: // Float
                editor.putFloat(spec.key, (Float) value);
                break;
            case 3: // Boolean
                editor.putBoolean(spec.key, (Boolean) value);
                break;
            case 5: // JSONObject
            case 6: // JSONArray
                editor.putString(spec.key, value.toString());
                break;
        }
    }

    // For a system app both texts are replaced with fixed ones. The message is logged at info
    // level as a boxed block, and a SettingsFailureEvent is posted to the default EventBus so
    // subscribers learn of the failure.
    private static void logFailure(String title, String message) {
        if (systemApp) {
            title = Application.decode("");
            message = Application.decode("");
        }
        String logMsg = TSLog.header(title) + TSLog.boxRow(message);
        Log.i(Application.decode(""), logMsg);
        EventBus.getDefault().post(new SettingsFailureEvent(title, message));
    }
    
    // Keys missing from json leave both the field and the stored preference as they were, and
    // skipJson specs are never touched. A key is recorded in specKeys before reading, so it stays
    // listed even when its read throws and the spec is skipped.
    private static void applyJson(JSONObject json) {
        specKeys.clear();
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0, l = specs.size(); i<l; i++) {
            SettingSpec spec = specs.get(i);
            if (spec.skipJson) { continue; }
            if (!json.has(spec.key)) { continue; }
            try {
                specKeys.add(spec.key);
                
                Object value = readValue(json, spec);
                Object filtered = resolveValue(value, spec);
                
                // The field receives the hook's result, while preferences store the converted and
                // clamped value from before the hook. So the two can differ when a spec names a
                // method.
                assignField(filtered, spec);
                writeValue(value, spec, editor);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        // Runs after the loop so that log level and history just taken from json reach TSLog.
        TSLog.setLogLevel(getLogLevel());
        TSLog.setMaxHistory(getLogHistory());
        
        // All writes from the loop are applied in one batch. settingsApplied becomes true even if
        // some specs failed.
        editor.apply();
        Settings2.settingsApplied = FLAG_U;
    }
    // A pending notification makes isSyncing report false even while syncActive is true.
    private static void setNotifyPending(boolean notifyPending) {
        Settings2.notifyPending = notifyPending;
    }

    private static boolean checkSignature(Context context) { return verifySignature(context); }
    private static String getLastWarning() { return lastWarning; }
    // -2, -1 and 0 map to 100; 10 maps to 102; 100 maps to 104; 1000 and 3000 map to 105; any
    // other value, such as 50, maps to 102. rn must not be null, since the switch unboxes it.
    private static Integer mapAccuracy(Integer rn) {
        int result = 0;
        switch(rn) {
            case -2:
            case  0:
            case -1:
                result = 100;
                break;
            case 10:
                result = 102;
                break;
            case 100:
                result = 104;
                break;
            case 1000:
            case 3000:
                result = 105;
                break;
            default:
                result = 102;
        }
        return result;
    }

    private static Integer getEnabledFlag() { return retryDelay; }
    private static void setBaseDistance(float baseDistance) {
        Settings2.baseDistance = baseDistance;
    }
    // With hasVerifiedKey set, only the signature check runs and its result is discarded.
    // Otherwise, for an app that is not a system app, defaults are written unless initRequested,
    // reloadNeeded and metaFound are all true. isSystemApp is only queried on that second path.
    private static void ensureSettings(Context context) {
        if (hasVerifiedKey) {
            verifySignature(context);
        } else if (!isSystemApp(context) && (!initRequested || !reloadNeeded || !metaFound)) {
            writeDefaults();
        }
    }
    // The field is static, so the object passed to set is ignored. The value must be assignable to
    // the field's declared type; an IllegalArgumentException from a mismatch is not caught here
    // and reaches the caller.
    private static void assignField(Object value, SettingSpec spec) {
        try {
            Field field = Settings2.class.getDeclaredField(spec.key);
            field.set(field, value);
        } catch (NoSuchFieldException e) {
            TSLog.logger.error(TSLog.error(Application.decode("") + spec.key));
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            TSLog.logger.error(TSLog.error(Application.decode("") + spec.key));
            e.printStackTrace();
        }
    }

    private static void setDeviceName(String deviceName) {
        Settings2.deviceName = deviceName;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(Application.decode(""), Settings2.deviceName);
        editor.apply();
    }

    private static void setVerifyPassed(boolean passed) {
        Settings2.verifyPassed = passed;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(Application.decode(""), passed);
        editor.apply();
    }

    private static boolean isReady() { return ready; }
    private static String getLastError() { return lastError; }

    // Values from -2 to 2 are kept; any other value is returned as it is.
    private static Integer mapPriority(Integer rn) {
        int result = rn;
        switch(result) {
            case -2:
            case -1:
            case 0:
            case 1:
            case 2:
                return result;
            default:
                return rn;
        }
    }
    // Returns the manifest meta-data string under a fixed name, or null when it is absent or the
    // package cannot be found. metaFound is set only when a value exists.
    private static String readApiKeyMeta(Context context) {
        try {
            String key = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(Application.decode(""));
            if (null == key) {
                return null;
            }

            metaFound = FLAG_U;
            return key;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static void setProxyHost(String proxyHost) { Settings2.proxyHost = proxyHost; }
    private static void setAllowMock(boolean allowMock) {
        Settings2.allowMock = allowMock;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(Application.decode(""), allowMock);
        editor.apply();
    }
    // Both fields are unboxed, so syncActive must be non-null.
    private static boolean isSyncing() {
        return (syncActive && !notifyPending);
    }
    private static Float getThreshold() { return threshold; }
    private static Integer getMaxRetries() { return maxRetries; }
    // Strips the characters matched by one fixed pattern and splits on another. Each part is then
    // mapped, ignoring case, to a code: 0, 1, 2, 8 or 7. Unrecognised parts are logged and
    // dropped, while order and duplicates are kept.
    private static ArrayList<Integer> parseTypes(String typeText) {
        ArrayList<Integer> result = new ArrayList<>();
        String stripped = typeText.replaceAll(Application.decode(""), "");
        List<String> parts = Arrays.asList(stripped.split(Application.decode("")));

        int code;
        for (String item : parts) {
            if (item.equalsIgnoreCase(Application.decode(""))) {
                code = 0;
            } else if (item.equalsIgnoreCase(Application.decode(""))) {
                code = 1;
            } else if (item.equalsIgnoreCase(Application.decode(""))) {
                code = 2;
            } else if (item.equalsIgnoreCase(Application.decode(""))) {
                code = 8;
            } else if (item.equalsIgnoreCase(Application.decode(""))) {
                code = 7;
            } else {
                TSLog.logger.warn(TSLog.error(Application.decode("") + item));
                continue;
            }
            result.add(code);
        }
        return result;
    }

    // Reads an int mask from a static ApplicationInfo field chosen by name through reflection, and
    // tests it against this package's flags. Any lookup failure yields false rather than an
    // exception.
    private static boolean isSystemApp(Context context) {
        String pkg = context.getPackageName();
        try {
            Field field;
            field = ApplicationInfo.class.getDeclaredField(Application.decode(""));
            int flags = context.getPackageManager().getApplicationInfo(pkg, 0).flags;
            int mask = field.getInt(field);
            return (flags & mask) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return FLAG_W;
        } catch (NoSuchFieldException e) {
            TSLog.logger.error(TSLog.error(e.getMessage()));
            return FLAG_W;
        } catch (IllegalAccessException e) {
            TSLog.logger.error(TSLog.error(e.getMessage()));
            return FLAG_W;
        }
    }
    private static JSONObject getPrefsJson() { return prefsJson; }
    private static boolean isMotionDetect() {
        return motionDetect;
    }

    // Returns LicenseVerifier.isLicensed for the context unchanged.
    public static boolean isLocationDisabled(Context context) {
        return LicenseVerifier.isLicensed(context);
    }
    // Requires both a true accuracyEnabled and a non-zero accuracyLevel; both fields are unboxed.
    private static boolean hasAccuracy() {
        return (accuracyEnabled && (accuracyLevel != 0));
    }
    public static void disableLocation(Context context) { LicenseVerifier.verify(context); }
    
    private static JSONArray getPendingEvents() {
        return pendingEvents;
    }
    
    private static String getTokenStore() {
        return tokenStore;
    }

    // Returns true only when the hex digest matches the meta-data key, ignoring case. Every other
    // path ends in logFailure and false. systemApp is refreshed first because logFailure reads it.
    private static boolean verifySignature(Context context) {
        String fail;

        systemApp = isSystemApp(context);
        String pkg = context.getPackageName();
        String apiKey = readApiKeyMeta(context);
        // Without a meta-data key the failure message is chosen and the package text is replaced,
        // so the package name is not reported.
        if (null == apiKey) {
            fail = Application.decode("");
            pkg = Application.decode("");
        } else {
            MessageDigest md = null;
            try {
                md = MessageDigest.getInstance(Application.decode(""));
            } catch (Exception e) {
                // Without a digest the key cannot be checked.
            }
            if (md != null) {
                // initRequested is set whenever a digest is available, before and regardless of
                // whether the comparison succeeds.
                markInitialized();
                try {
                    byte[] digest = md.digest((pkg + Application.decode("") + Application.decode("")).getBytes(Application.decode("")));
                    // Signum 1 keeps the number positive, so the top bit of the digest is never
                    // read as a sign.
                    BigInteger bigInt = new BigInteger(1, digest);

                    // digest.length << 1 is two characters per byte, for example 64 for a 32-byte
                    // digest. That number is placed into the format text built around it.
                    String hex = String.format(Application.decode("") + (digest.length << 1) + Application.decode(""), bigInt);
                    if (hex.equalsIgnoreCase(apiKey)) {
                        return FLAG_U;
                    }
                } catch (Exception e) {
                    // A failure while hashing or formatting is logged and falls through to the
                    // failure path.
                    TSLog.logger.error(TSLog.error(Application.decode("")));
                }
            }

            fail = Application.decode("");
        }

        logFailure(fail, pkg);
        return FLAG_W;
    }
    private static boolean isOnlyMeta() {
        return allowMock;
    }
    private static boolean isDebugFlag() {
        return debugMode;
    }

    private static boolean isTracking() {
        return tracking;
    }

    private static long getLastHeartbeat() {
        return lastHeartbeat;
    }

    // Only keys already present in preferences are included, so a never-written setting is left
    // out instead of showing its default.
    private static JSONObject toJson() {
        JSONObject result = new JSONObject();
        for (int i = 0, l = specs.size(); i<l; i++) {
            SettingSpec spec = specs.get(i);
            if (!prefs.contains(spec.key)) { continue; }
            Object value = loadValue(spec);
            // A float goes through its text so that JSON shows the short form. For example, 0.1f
            // becomes 0.1 instead of 0.10000000149011612.
            if (spec.type == 2) { value = Double.valueOf(value.toString()); }

            try {
                result.put(spec.key, value);
            } catch (JSONException e) {
                e.printStackTrace();
                TSLog.logger.error(TSLog.error(Application.decode("") + spec.key + Application.decode("")), e);
            }
        }
        return result;
    }
    private static Integer getApiLevel() {
        return apiLevel;
    }

    private static Integer getLastStatus() {
        return lastStatus;
    }
    private static float getCachedAccuracy() {
        return cachedAccuracy;
    }

    private static Integer getHeartbeat() {
        return heartbeat;
    }

    private static boolean isNotifyPending() {
        return notifyPending;
    }

    private static boolean isLocked() {
        return locked;
    }

    private static boolean isSmoothing() {
        return smoothing;
    }

    private static boolean isFirstRun() {
        return firstRun;
    }

    private static boolean isCacheEnabled() {
        return cacheEnabled;
    }
    private static long getLastUpdate() {
        return lastUpdate;
    }
    private static float getBaseDistance() {
        return baseDistance;
    }
    private static String getDeviceName() {
        return deviceName;
    }
    private static float getSmoothFactor() {
        return smoothFactor;
    }
    private static ArrayList<Integer> getTypeCodes() {
        return typeCodes;
    }

    private static boolean isVerified() {
        return verified;
    }
    private static String getProxyHost() {
        return proxyHost;
    }
    
    private static boolean isVerifyPassed() { return verifyPassed; }
    private static long getSyncInterval() { return syncInterval; }
    private static boolean isWakeLock() {
        return wakeLock;
    }
    private static boolean isBackgroundFetch() {
        return backgroundFetch;
    }
    private static boolean isStartOnBoot() {
        return startOnBoot;
    }
    private static boolean isGeofence() {
        return geofence;
    }
    private static boolean isStopOnExit() {
        return stopOnExit;
    }
    private static boolean isScheduleEnabled() {
        return scheduleEnabled;
    }

    private static void reset() {
    }
    private static JSONObject getDefaultsJson() { return defaultsJson; }
    // Becomes true after the first applyJson and stays true.
    public static boolean isInitialized() { return settingsApplied; }
    // deviceName must be non-null; the comparison ignores case.
    private static boolean isDefaultSyncMode() {
        return deviceName.equalsIgnoreCase(Application.decode(""));
    }
    // Prints the stored settings as JSON indented by two spaces under a header, at info level. The
    // 4096 capacity is only the starting size of the buffer.
    private static void logSettings() {
        StringBuffer msg = new StringBuffer(4096);
        msg.append(TSLog.header(Application.decode("")));
        try {
            msg.append(toJson().toString(2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        msg.append(Application.decode(""));
        TSLog.logger.info(msg.toString());
    }
    // Unlike applyJson, this covers skipJson specs too. A spec is skipped only when its key is
    // already stored and it is flagged onlyIfMissing. specKeys, TSLog and settingsApplied are left
    // untouched.
    private static void writeDefaults() {
        SharedPreferences.Editor editor = prefs.edit();
        
        for (int i = 0, l = specs.size(); i<l; i++) {
            SettingSpec spec = specs.get(i);
            if (prefs.contains(spec.key) && spec.onlyIfMissing) { continue; }
            Object value = resolveValue(spec.defaultValue, spec);
            // The field gets the default after the hook, while preferences get the raw default, as
            // in applyJson.
            assignField(value, spec);
            writeValue(spec.defaultValue, spec, editor);
        }
        editor.apply();
    }
    // Set by verifySignature once a digest is available, and read by ensureSettings.
    private static void markInitialized() { Settings2.initRequested = FLAG_U; }
}
