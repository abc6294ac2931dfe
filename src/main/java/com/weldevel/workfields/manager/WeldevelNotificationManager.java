/*
 * Posts system notifications that open the app's main screen when tapped. Each send first
 * registers the app's notification channel (on API 26 and later), then wraps the target Intent in
 * a PendingIntent and posts the built notification under the given id. The shorter overloads fill
 * in defaults: id 1, and then an Intent that starts MainActivity in a fresh task.
 */
package com.weldevel.workfields.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.weldevel.workfields.MainActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;

public class WeldevelNotificationManager  {

    private static WeldevelNotificationManager instance;

    private WeldevelNotificationManager() {

    }
    public static WeldevelNotificationManager getInstance() {
        if (instance == null) {
            instance = new WeldevelNotificationManager();
        }
        return instance;
    }
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Context context = WeldevelApp.getContext();

            CharSequence name = context.getString(R.string.notification_channel_name);
            String description = "Fieldco Workfields notification channel";
            // This id must match the one passed to the builder in sendNotification, or
            // notifications would be posted to a channel that was never registered.
            String channelId = "weldevel_channel5";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            channel.enableVibration(true);
            // In the platform's pattern format, the first value is the wait before vibrating and
            // then on and off times alternate: wait 1000 ms, vibrate 500 ms, pause 1000 ms.
            long vibPatter[] = {1000, 500, 1000};
            channel.setVibrationPattern(vibPatter);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService( NotificationManager.class );
            notificationManager.createNotificationChannel(channel);
        }
    }
    public void testNotification(){
        sendNotification("Workfields testing", "NB! This is Workfields app test notification" );
    }

    /**
     * Every call through this overload uses id 1, so each one replaces the previous notification
     * if it is still shown.
     */
    public void sendNotification(String title, String text) {
        sendNotification( title, text, 1);
    }
    public void sendNotification(String title, String text, int notificationId) {
        Context context = WeldevelApp.getContext();
        Intent intent = new Intent(context, MainActivity.class);
        // These flags start MainActivity in a new task and clear any existing one, so a tap lands
        // on a fresh main screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        sendNotification( title, text, notificationId, intent);



    }
    public void sendNotification(String title, String text, int notificationId, Intent intent) {


        // This runs on every send; registering an existing channel id again only updates its name
        // and description.
        createNotificationChannel();

        Context context = WeldevelApp.getContext();

        // Because the request code is always 0, intents that differ only in extras share one
        // PendingIntent, and FLAG_UPDATE_CURRENT overwrites its extras with the newest ones.
        PendingIntent pendingIntent = PendingIntent.getActivity( context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // On API 26 and later the channel's default importance decides how the notification is
        // shown; PRIORITY_HIGH applies only on older versions.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "weldevel_channel5")
                .setSmallIcon(R.drawable.ic_logo_markonly )
                .setContentTitle( title )
                .setContentText( text )
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        notificationManager.notify(notificationId, builder.build());
    }

}
