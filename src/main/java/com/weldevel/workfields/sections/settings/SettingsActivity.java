/*
 * Hosts the settings preference screen inside the navigation drawer. It listens for EventBus
 * events only between onStart and onStop. A device-company change either removes the stored
 * company worker API key or fetches company data for the logged worker. That fetch is a Volley
 * POST whose JSON response is upserted into Realm as a Worker, and that worker's API key is saved
 * in default SharedPreferences. A force-logout event sends the user to the login page.
 */
package com.weldevel.workfields.sections.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.model.DeviceSettings;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.BuildConfig;
import com.weldevel.workfields.DrawerAwareActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.event.DeviceCompanyChangedEvent;
import com.weldevel.workfields.event.ForceLogoutEvent;
import com.weldevel.workfields.manager.DeviceAndSystemManager;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class SettingsActivity extends DrawerAwareActivity {

    public static String TAG = "SettingsActivity";
    protected SettingsFragment settingsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        initDrawer(toolbar);


        settingsFragment = new SettingsFragment();
        // Fills the container with the preference screen; replace also swaps out any fragment
        // already in it.
        getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, new SettingsFragment()).commit();

        setTitle(getString(R.string.menu_settings));

        showLang("onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();

        showLang("onStart");
        // Registration here pairs with unregistration in onStop, so the subscriber methods below
        // receive events only while the activity is started.
        EventBus.getDefault().register(this);

    }


    @Override
    public void onStop() {
        // Runs on every stop, before unregistering, so it happens each time the user leaves the
        // settings screen.
        SessionManager.getInstance().broadcastLoggedWorkerProperties();
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onDeviceCompanyChangedEvent(DeviceCompanyChangedEvent event) {
        DeviceAndSystemManager deviceAndSystemManager = DeviceAndSystemManager.getInstance();
        DeviceSettings deviceSettings = deviceAndSystemManager.getDeviceSettings();

        if (!deviceSettings.realmGet$is_company_device() || deviceSettings.realmGet$device_company() == null) {
            // commit writes synchronously, so the key is gone before the handler returns.
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .remove("COMPANY_WORKER_APIKEY").commit();
            return;
        }

        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
        if (loggedWorker != null) {
            loadDeviceCompanyData(loggedWorker.realmGet$apikey());
        }
    }

    @Subscribe
    public void onMessageEvent(ForceLogoutEvent event) {
        doLogoutAndGoLoginPage();
    }

    /**
     * Builds the request URL from the API key and the app's version code, then queues a POST. The
     * success callback stores the returned worker and its key; the error callback only logs and
     * notifies the user.
     */
    private void loadDeviceCompanyData(final String apikey) {
        String urlstringTemp = "https://app.service.example/api/flatapi/load-company-data?apikey=" + apikey;
        urlstringTemp += "&version=" + BuildConfig.VERSION_CODE;
        final String urlstring = urlstringTemp;

        LogHelper.d(TAG, "url=" + urlstring);


        final Realm realm = WeldevelApp.getRealm();
        RequestQueue queue = WeldevelApp.getRequestQueue();
        // The POST body is an empty JSON object; the inputs travel as URL query parameters.
        JSONObject jsonRequest = new JSONObject(new HashMap());
        final Context context = this;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urlstring, jsonRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogHelper.d(TAG, response.toString());

                        // createOrUpdateObjectFromJson inserts the worker, or updates the one with
                        // the same primary key, and must run inside this write transaction.
                        realm.beginTransaction();
                        Worker worker = realm.createOrUpdateObjectFromJson(Worker.class, response);
                        LogHelper.d(TAG, "worker UUID=" + worker.realmGet$uuid());
                        realm.commitTransaction();

                        // The key saved is the one from the returned worker, not the key that was
                        // sent in the request.
                        PreferenceManager
                                .getDefaultSharedPreferences(context)
                                .edit()
                                .putString("COMPANY_WORKER_APIKEY", worker.realmGet$apikey())
                                .commit();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogHelper.d(TAG, error.toString());
                // On failure the user sees a generic message and the stored company key is left as
                // it was.
                Message.failure(SettingsActivity.this, getString(R.string.msg_failure));
                boolean networkError = error instanceof ClientError;
            }
        }) {
            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "*/*");
                return headers;
            }
        };

        queue.add(jsonObjectRequest);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LogHelper.d(TAG, "onConfigurationChanged: " + newConfig.locale.getLanguage());
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Recreates the screen by finishing and relaunching with the same intent, so onCreate runs
     * again and rebuilds the fragment.
     */
    public void reloadActivity() {
        showLang("reloadActivity before");
        finish();
        startActivity(getIntent());
        showLang("reloadActivity after");
    }

    /**
     * Rebuilds only the preference screen by swapping in a new fragment, without restarting the
     * activity.
     */
    public void reloadActivity2() {
        showLang("reloadActivity");
        getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, new SettingsFragment()).commit();
    }

}
