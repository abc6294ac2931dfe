/*
 * Stores a chosen language code in the default SharedPreferences and applies it to the running
 * process. setNewLocale first persists the code. It then sets the JVM default Locale and rewrites
 * the configuration of the given context's Resources in place, returning that same context.
 * getLanguage reads the stored code back and falls back to "en" when none has been saved, so
 * persistLanguage and getLanguage must keep using the same key.
 */
package com.weldevel.workfields.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.weldevel.core.helper.LogHelper;

import java.util.Locale;

/**
 * Static predecessor of LocaleManager, still used by TranslationMapping: it updates the
 * given context's resources in place, so getString on that context follows the language.
 */
public class LocaleManagerUnused {

    private static final String LANGUAGE_KEY = "language_key";
    public static final String LANGUAGE_ENGLISH = "en";

    public static final String TAG = "LocaleManagerUnused";

    /**
     * The returned context is the one passed in, not a new configuration context, so callers keep
     * their existing Context.
     */
    public static Context setNewLocale(Context context, String language) {
        persistLanguage(context, language);
        return updateResources(context, language);
    }

    public static String getLanguage(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(LANGUAGE_KEY, LANGUAGE_ENGLISH);
    }

    @SuppressLint("CommitPrefEdits")
    private static void persistLanguage(Context c, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        // commit writes synchronously, so the code is stored before the resources are changed
        // below.
        preferences.edit().putString(LANGUAGE_KEY, language).commit();
    }

    @SuppressWarnings("deprecation")
    private static Context updateResources(Context context, String language) {

        LogHelper.d(TAG, "updateResources ...");

        // Built from the language code alone: "et", for example, gives a locale with no country
        // part.
        Locale locale = new Locale(language);
        // Changing the default affects every later Locale-dependent formatting call in the
        // process, not just this context.
        Locale.setDefault(locale);

        Resources res = context.getResources();
        // A copy is edited, so the live configuration is replaced in one updateConfiguration call
        // rather than changed field by field.
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());

        return context;
    }
}
