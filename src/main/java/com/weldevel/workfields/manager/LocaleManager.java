/*
 * Keeps the app language in the default shared preferences and builds a Context whose resources
 * use that language. setNewLocale saves a language code and applies it, while setLocale reapplies
 * the saved code, or English when none is saved. Both go through updateResources, which picks the
 * Android API by SDK level. Callers must use the returned Context, because on Jelly Bean MR1 and
 * later the change lives only in a new configuration context.
 */
package com.weldevel.workfields.manager;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;

import com.weldevel.core.helper.LogHelper;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class LocaleManager {

    private static final String LANGUAGE_KEY = "language_key";
    public static final String LANGUAGE_ENGLISH = "en";

    public static final String TAG = "LocaleManager";

    public LocaleManager(Context base) {

    }

    public Context setLocale(Context context) {
        return updateResources(context, getLanguage(context));
    }

    public Context setNewLocale(Context context, String language) {
        persistLanguage(context, language);
        return updateResources(context, language);
    }

    public String getLanguage(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(LANGUAGE_KEY, LANGUAGE_ENGLISH);
    }

    @SuppressLint("CommitPrefEdits")
    private void persistLanguage(Context c, String language)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        preferences.edit().putString(LANGUAGE_KEY, language).commit();
    }

    private Context updateResources(Context context, String language) {

        LogHelper.d(TAG, "updateResources ...");

        // Also sets the JVM default locale, which affects locale-sensitive formatting across the
        // process.
        Locale locale    = new Locale(language);
        Locale.setDefault(locale);


        Resources res = context.getResources();


        // Works on a copy, so the current resources' configuration is not changed on the newer
        // paths.
        Configuration config = new Configuration(res.getConfiguration());


        if (isAtLeastVersion(Build.VERSION_CODES.N)) {

            LogHelper.d(TAG, "isAtLeastVersion(N)");

            setLocaleForApi24(config, locale);

            context = context.createConfigurationContext(config);

        } else if (isAtLeastVersion(Build.VERSION_CODES.JELLY_BEAN_MR1)) {

            LogHelper.d(TAG, "isAtLeastVersion(JELLY_BEAN_MR1)");
            config.setLocale(locale);
            context = context.createConfigurationContext(config);

        } else {
            // noinspection deprecation
            LogHelper.d(TAG, "... else block");
            // Below Jelly Bean MR1, the existing resources are updated in place and the original
            // context is returned.
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }

        return context;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private void setLocaleForApi24(Configuration config, Locale target) {

        LogHelper.d(TAG, "setLocaleForApi24 ...");

        // LinkedHashSet keeps insertion order and drops repeats, so the target stays first.
        // Example: target fi with the system list [en_US, fi] gives [fi, en_US].
        Set<Locale> set = new LinkedHashSet<>();
        // bring the target locale to the front of the list
        set.add(target);

        LocaleList all = LocaleList.getDefault();
        for (int i = 0; i < all.size(); i++) {
            // append other locales supported by the user
            set.add(all.get(i));
        }

        Locale[] locales = set.toArray(new Locale[0]);
        config.setLocales(new LocaleList(locales));

        LogHelper.d(TAG, "config.getLocales() = " + config.getLocales());

    }

    @SuppressWarnings("deprecation")
    public static Locale getLocale(Resources res) {
        Configuration config = res.getConfiguration();
        // Returns the primary locale: the first in the list on N and later, the single locale
        // before that.
        return isAtLeastVersion(Build.VERSION_CODES.N) ? config.getLocales().get(0) : config.locale;
    }

    public static boolean isAtLeastVersion(int version) {
        return Build.VERSION.SDK_INT >= version;
    }


}
