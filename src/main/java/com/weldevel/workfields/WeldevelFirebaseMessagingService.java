/*
 * Handles Firebase Cloud Messaging callbacks for the app. A message with a data payload shows the
 * payload as a long Toast and then starts an incremental sync for the logged-in worker through
 * SyncManager. A notification payload only has its body logged. A refreshed token is logged and
 * passed to sendRegistrationToServer. heartbeatRequest sends a GET through the app-wide Volley
 * queue and turns a successful response into a local notification.
 */
package com.weldevel.workfields;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.workfields.manager.SyncManager;
import com.weldevel.workfields.manager.WeldevelNotificationManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WeldevelFirebaseMessagingService
extends FirebaseMessagingService {
    private static final String TAG = "WeldevelFirebase...";

    public WeldevelFirebaseMessagingService() {
        LogHelper.d("WeldevelFirebase...", "WeldevelFirebaseMessagingService constructor called ...");
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
        LogHelper.d("WeldevelFirebase...", "From: " + remoteMessage.getFrom());
        // Only messages with a non-empty data map show the toast and start the sync. A message
        // with only a notification payload gets just the log line below.
        if (remoteMessage.getData().size() > 0) {
            LogHelper.d("WeldevelFirebase...", "Message data payload: " + remoteMessage.getData());
            this.messageToToast(remoteMessage.getData().toString());
            this.handleNow();
        }
        if (remoteMessage.getNotification() != null) {
            LogHelper.d("WeldevelFirebase...", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    private void messageToToast(final String message) {
        // A Toast needs a thread with a Looper, so posting to the main looper lets it be shown
        // from whatever thread delivers the message.
        new Handler(Looper.getMainLooper()).post(new Runnable(){

            @Override
            public void run() {
                Toast.makeText(WeldevelFirebaseMessagingService.this.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void onNewToken(String token) {
        LogHelper.d("WeldevelFirebase...", "Refreshed token: " + token);
        this.sendRegistrationToServer(token);
    }

    private void scheduleJob() {
    }

    private void handleNow() {
        // The connectivity check is only logged, and the sync starts whether or not the device is
        // online.
        LogHelper.d("WeldevelFirebase...", "Short lived task, isOnline=" + this.isDeviceOnline());
        SyncManager.getInstance().executeIncrementalSyncForLoggedWorker();
    }

    private void sendRegistrationToServer(String token) {
    }

    public boolean isDeviceOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that case counts as
        // offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void heartbeatRequest() {
        RequestQueue requestQueue = WeldevelApp.getRequestQueue();
        String url = "https://app.fieldservice.example" + "/api/flatapi/objects" + "?apikey=";
        LogHelper.d("WeldevelFirebase...", "url=" + url);
        JsonObjectRequest heartbeatRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>(){

            public void onResponse(JSONObject response) {
                LogHelper.d("WeldevelFirebase...", "response=" + response.toString());
                // The notification reports only the character length of the serialised JSON. For
                // example, a response that serialises to 120 characters gives "Content length is
                // 120".
                WeldevelNotificationManager.getInstance().sendNotification("New info", "Content length is " + response.toString().length());
            }
        }, new Response.ErrorListener(){

            public void onErrorResponse(VolleyError error) {
                LogHelper.d("WeldevelFirebase...", error.toString());
            }
        }){

            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "*/*");
                return headers;
            }
        };
        // The first attempt gets a 6000 ms timeout and one retry is allowed. With a backoff
        // multiplier of 1.0, Volley adds 6000 × 1.0 to the timeout, so the retry waits 12000 ms.
        heartbeatRequest.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
        requestQueue.add(heartbeatRequest);
    }

    private void sendNotification(String messageBody) {
        // Only writes the message body to the Android log and builds no notification.
        Log.d("WeldevelFirebase...", "Sending notification: " + messageBody);
    }
}
