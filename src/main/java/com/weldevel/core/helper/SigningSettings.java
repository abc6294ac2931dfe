/*
 * Wraps SharedPreferences to decide whether a named field should be displayed.
 */
package com.weldevel.core.helper;

import android.content.SharedPreferences;

public class SigningSettings {


    private SharedPreferences prefs;

    public SigningSettings(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private boolean useSigningSettings =false;

    public boolean isDisplayable(String field) {
        // Without preferences, every field is shown, and a missing key also defaults to visible.
        if (prefs==null) {
            return true;
        }
        return prefs.getBoolean(field, true);
    }

}
