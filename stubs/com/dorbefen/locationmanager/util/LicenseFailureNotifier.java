/*
 * Stand-in for the background-geolocation SDK (third-party, not served), written from its caller (LicenseVerifier,
 * which posts it to the main thread when the licence check fails): tells the user with a toast.
 */
package com.dorbefen.locationmanager.util;

import android.content.Context;
import android.widget.Toast;

public class LicenseFailureNotifier implements Runnable {
    private final Context context;
    private final String header;
    private final String message;

    public LicenseFailureNotifier(Context context, String header, String message) {
        this.context = context;
        this.header = header;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(context, header + "\n" + message, Toast.LENGTH_LONG).show();
    }
}
