/*
 * Decides whether the host app is licensed by hashing a key chosen by which classes are present
 * together with the package name, then comparing the result with a key read from the app's
 * manifest meta-data. isLicensed runs runCheck while checkDone is false. runCheck reads the key
 * through readMetaDataKey, hashes through matchesChecksum and computeHash, and retries once with a
 * known trailing package segment removed. Failures are logged and posted to the main thread by
 * reportFailure. A debuggable app is always reported as licensed, and in a non-debuggable app a
 * failed check clears checkDone so the next call runs it again.
 */
package com.dorbefen.locationmanager.license;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorbefen.locationmanager.logger.TSLog;
import com.dorbefen.locationmanager.util.LicenseFailureNotifier;
import com.dorbefen.tslocationmanager.Application;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

public class LicenseVerifier {
    // Decoded when the class loads; not read by this class.
    private static final String firstValue =  Application.decode("");
    private static final String secondValue =  Application.decode("");
    private static final String thirdValue =  Application.decode("");
    private static final String fourthValue =  Application.decode("");

    private static final String fifthValue =  Application.decode("");
    private static final String sixthValue =  Application.decode("");
    private static final String seventhValue =  Application.decode("");
    private static final String eighthValue =  Application.decode("");
    private static final String ninthValue =  Application.decode("");
    private static final String tenthValue =  Application.decode("");

    private static final String eleventhValue =  Application.decode("");
    private static final String twelfthValue =  Application.decode("");
    private static final String thirteenthValue =  Application.decode("");
    private static final String fourteenthValue =  Application.decode("");
    private static final String fifteenthValue =  Application.decode("");
    private static final String sixteenthValue =  Application.decode("");
    private static final String seventeenthValue =  Application.decode("");
    private static final String eighteenthValue =  Application.decode("");
    private static final String nineteenthValue =  Application.decode("");
    // Trailing package-name segments that may be stripped before the checksum is retried.
    private static final List<String> knownSuffixes = Arrays.asList(
            Application.decode(""),
            Application.decode(""),
            Application.decode(""),
            Application.decode(""),
            Application.decode(""),
            Application.decode(""),
            Application.decode("")
    );

    /**
     * Set by markChecked before the key is compared. A failure resets it only in a non-debuggable
     * app, so a debuggable app's first result stays cached.
     */
    private static boolean checkDone = false;
    /**
     * Set only by readMetaDataKey when it finds a non-null key, and never reset.
     */
    private static boolean metaKeyFound = false;
    private static boolean licensedResult = false;

    /**
     * Created on the first getHandler call, bound to the main looper, and reused after that.
     */
    private static Handler mainHandler;

    /**
     * Probes the variant classes in a fixed order, and the first one present picks the decoded
     * literal. If none is present, the last literal is used. runCheck uses the same chain for its
     * device key.
     */
    public static String getVariantKey() {
        return Application.decode(hasFirstVariantClass() ? "" :
                hasSecondVariantClass() ? "" :
                        hasThirdVariantClass() ? "" :
                                hasFourthVariantClass() ? "" :
                                        "");
    }

    /**
     * The result needs all three flags unless the app is debuggable. For example, in a release app
     * with no meta-data key, runCheck returns false and clears checkDone, so this call returns
     * false and the next call checks again.
     */
    public static boolean isLicensed(Context context) {
        if (!checkDone) {
            licensedResult = runCheck(context);
        }
        return isDebuggable(context) || (checkDone && licensedResult && metaKeyFound);
    }

    /**
     * Discards the result, so its only effect is running the check and any failure reporting.
     */
    public static void verify(Context context) {
        isLicensed(context);
    }

    private static void markChecked() {
        checkDone = true;
    }

    private static boolean runCheck(Context context) {
        String deviceKey = Application.decode(hasFirstVariantClass() ? "" :
                hasSecondVariantClass() ? "" :
                        hasThirdVariantClass() ? "" :
                                hasFourthVariantClass() ? "" :
                                        "");

        String packageName = context.getPackageName();
        String metaKey = readMetaDataKey(context);
        boolean debuggable = isDebuggable(context);
        // Marked before any outcome is known, so that only the non-debuggable failure paths below
        // undo it.
        markChecked();

        // With no key there is nothing to compare, so the hash is never computed.
        if (metaKey == null) {
            reportFailure(context, Application.decode(""),
                    Application.decode(""));
            if (!debuggable) {
                checkDone = false;
            }
            return false;
        }

        try {
            // The first attempt uses the full package name.
            if (matchesChecksum(packageName, deviceKey, metaKey)) {
                return true;
            }

            // String.split treats its argument as a regular expression. With segments [s1, s2, s3]
            // and s3 in knownSuffixes, the retry hashes s1 and s2 rejoined with the second decoded
            // separator. If no separator occurs, the whole name is the only segment.
            String[] segments = packageName.split(Application.decode(""));
            String lastSegment = segments[segments.length - 1];

            // Retry without a known trailing segment of the package name.
            if (knownSuffixes.contains(lastSegment)
                    && matchesChecksum(joinWithSeparator(Arrays.asList(
                    Arrays.copyOf(segments, segments.length - 1)), Application.decode("")), deviceKey, metaKey)) {
                return true;
            }
        } catch (Exception e) {
            // Any exception from splitting or hashing is only logged, and control falls through to
            // the failure report below.
            String log = TSLog.error(Application.decode("") + e.getMessage());
            Log.e(Application.decode(""), log);
        }

        // The failure message carries the key value that did not match.
        String detail = Application.decode("") + metaKey;
        reportFailure(context, Application.decode(""), detail);

        if (!debuggable) {
            checkDone = false;
        }

        return false;
    }

    // Hashes the key and package name and compares the hex form with the expected value.
    private static boolean matchesChecksum(String input, String key, String expected) {
        // Key, separator, input and two more decoded parts are concatenated in this order, and any
        // change to the order changes the digest.
        byte[] digest = computeHash(key + Application.decode("") + input + Application.decode("")
                + Application.decode(""));
        // A null digest means the reflective hashing failed, and it is treated as a mismatch.
        if (digest != null) {
            // The number spliced into the pattern is two per digest byte, for example 64 for a
            // 32-byte digest. BigInteger with signum 1 reads the bytes as an unsigned magnitude,
            // so a high first byte does not give a negative value.
            String encoded = String.format(
                    Application.decode("") + (digest.length * 2) + Application.decode(""),
                    new BigInteger(1, digest)
            );
            // Letter case is ignored, so keys written in upper or lower case both match.
            return encoded.equalsIgnoreCase(expected);
        }
        return false;
    }

    /**
     * Two meta-data names are tried in order, and the first present wins. Bundle.getString returns
     * null when the stored value is not a String, and that case counts as a missing key.
     */
    private static String readMetaDataKey(Context context) {
        try {
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle meta = appInfo.metaData;

            if (meta == null) return null;

            String keyValue = null;
            if (meta.containsKey(Application.decode(""))) {
                keyValue = meta.getString(Application.decode(""));
            } else if (meta.containsKey(Application.decode(""))) {
                keyValue = meta.getString(Application.decode(""));
            }

            if (keyValue == null) return null;

            metaKeyFound = true;
            return keyValue;

        } catch (PackageManager.NameNotFoundException e) {
            // The caller then gets null and reports a missing key as well, so this path produces
            // two failure reports.
            String msg = e.getMessage();
            reportFailure(context, Application.decode(""), msg);
        }

        return null;
    }

    // Loads the hashing class and its methods by reflection.
    private static byte[] computeHash(String input) {
        try {
            // The class, the factory taking a String and the hash method taking byte[] are all
            // named by decoded strings. Passing the Class object as the receiver works when the
            // factory method is static, because Java ignores the receiver then.
            Class<?> hasherClass = Class.forName(Application.decode(""));
            Method factoryMethod = hasherClass.getMethod(
                    Application.decode(""),
                    new Class[]{String.class}
            );

            Method hashMethod = hasherClass.getMethod(
                    Application.decode(""),
                    new Class[]{byte[].class}
            );

            Object hasher = factoryMethod.invoke(
                    hasherClass,
                    new Object[]{Application.decode("")}
            );

            // getBytes with a charset name can throw UnsupportedEncodingException. The generic
            // catch handles it, and every failure path logs the error and returns null.
            return (byte[]) hashMethod.invoke(hasher, new Object[]{
                    input.getBytes(Application.decode(""))
            });

        } catch (ClassNotFoundException e) {
            Log.e(Application.decode(""), Application.decode("") + e.getMessage());
        } catch (NoSuchMethodException e) {
            Log.e(Application.decode(""), Application.decode("") + e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e(Application.decode(""), Application.decode("") + e.getMessage());
        } catch (InvocationTargetException e) {
            Log.e(Application.decode(""), Application.decode("") + e.getMessage());
        } catch (Exception e) {
            Log.e(Application.decode(""), Application.decode("") + e.getMessage());
        }

        return null;
    }

    /**
     * Each variant check tests one or two class names. Class.forName also initializes a class it
     * finds.
     */
    private static boolean hasFirstVariantClass() {
        return isClassPresent(Application.decode("")) || isClassPresent(Application.decode(""));
    }

    private static boolean hasSecondVariantClass() {
        return isClassPresent(Application.decode("")) || isClassPresent(Application.decode(""));
    }

    private static boolean hasThirdVariantClass() {
        return isClassPresent(Application.decode("")) || isClassPresent(Application.decode(""));
    }

    private static boolean hasFourthVariantClass() {
        return isClassPresent(Application.decode(""));
    }

    private static boolean isClassPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Any lookup or reflection failure yields false, so the debuggable bypass is off when the flag
     * cannot be read.
     */
    private static boolean isDebuggable(Context context) {
        String pkg = context.getPackageName();
        ApplicationInfo appInfo;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(pkg, 0);

            try {
                // The flag constant is looked up by a decoded field name. Passing the Field as the
                // receiver works for a static field, where Java ignores it.
                Field debugField = ApplicationInfo.class.getDeclaredField(Application.decode(""));
                debugField.getInt(debugField);
                int appFlags = appInfo.flags;
                int flagValue = debugField.getInt(debugField);

                // This is a bitwise test: true only if the constant's bits overlap the app's
                // flags.
                return (appFlags & flagValue) != 0;
            } catch (NoSuchFieldException e) {
                TSLog.logger.error(TSLog.error(e.getMessage()));
            } catch (IllegalAccessException e) {
                TSLog.logger.error(TSLog.error(e.getMessage()));
            }

        } catch (PackageManager.NameNotFoundException ignored) {}

        return false;
    }

    public static Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Builds a boxed log block with the header, package name and message, plus one extra row in a
     * debuggable app. It also calls isDebuggable again.
     */
    private static void reportFailure(Context context, String header, String message) {
        StringBuffer sb = new StringBuffer();
        String entry = context.getPackageName();

        sb.append(TSLog.header(header + Application.decode("") + entry));
        sb.append(TSLog.boxRow(message));

        if (isDebuggable(context)) {
            sb.append(TSLog.boxRow(Application.decode("")));
        }

        sb.append(Application.decode(""));

        String logOutput = sb.toString();
        Log.e(Application.decode(""), logOutput);

        // The notifier is posted to the main looper, so it runs on the main thread even when
        // verification was called from a background thread.
        getHandler().post(new LicenseFailureNotifier(context, header, message));
    }

    /**
     * The separator goes only between items. An empty list gives an empty string, and a single
     * item is returned unchanged.
     */
    private static String joinWithSeparator(List<String> parts, String separator) {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (String item : parts) {
            if (first) {
                first = false;
            } else {
                result.append(separator);
            }
            result.append(item);
        }

        return result.toString();
    }
}
