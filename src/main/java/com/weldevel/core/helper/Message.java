/*
 * Shows short toasts pinned to the top centre of the screen; failure and success both route to the
 * same display.
 */
package com.weldevel.core.helper;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class Message {

    public static void genericMessage(Context ctx, String message) {
        Toast toast = Toast.makeText(ctx, message, Toast.LENGTH_SHORT);
        // Combining the TOP and CENTER gravity flags places the toast at the top edge,
        // horizontally centred, with no offset.
        toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void failure(Context ctx, String message) {
        genericMessage(ctx, message);
    }

    public static void success(Context ctx, String message) {
        genericMessage(ctx, message);
    }
}
