/*
 * Application subclass that holds process-wide state behind static accessors. That state is its
 * own instance, set in the constructor, a LocaleManager created in attachBaseContext, a lazily
 * created Volley queue, and Realm accessors that delegate to RealmForWeldevel. The platform runs
 * the constructor, then attachBaseContext, then onCreate, so getContext and localeManager are
 * usable only after those steps. onCreate initialises Realm, SummaryBuilder and background GPS,
 * then has WorkManager run SyncWorker every 15 minutes.
 */
package com.weldevel.workfields;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.background.SyncWorker;
import com.weldevel.workfields.manager.BackgroundGeolocationManager;
import com.weldevel.workfields.manager.LocaleManager;

import io.realm.Realm;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.concurrent.TimeUnit;

public class WeldevelApp extends Application {

    private final String TAG = "WorkfieldsApp";

    private static WeldevelApp instance;

    private static Realm realm;
    private static RequestQueue requestQueue;

    public static final String WORK_TAG = "SyncWork";

    public WeldevelApp() {

        LogHelper.d(TAG, "WorkfieldsApp constructor ...");

        instance = this;
    }

    public static WeldevelApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }


    /**
     * Falls back to English while localeManager is still null, that is before attachBaseContext
     * has run.
     */
    public static String getCurrentLocale() {

        if (localeManager != null) {
            return localeManager.getLanguage(WeldevelApp.getContext());
        } else {
            return LocaleManager.LANGUAGE_ENGLISH;
        }

    }

    public static LocaleManager localeManager;

    /**
     * Applies the stored locale to a new wrapper around the application context; needs
     * localeManager, so it works only after attachBaseContext.
     */
    public static Context getWrappedContext() {

        ContextWrapper contextWrapper = new ContextWrapper(getContext()) {
        };

        localeManager.setLocale(contextWrapper);

        return contextWrapper;

    }


    @Override
    protected void attachBaseContext(Context base) {

        // The locale is applied to the base context before super.attachBaseContext, so resources
        // loaded anywhere in the application resolve in the chosen language from the start.
        this.localeManager = new LocaleManager(base);
        base = this.localeManager.setLocale(base);

        super.attachBaseContext(base);

        LogHelper.d(TAG, "attachBaseContext");

    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogHelper.d(TAG, "onConfigurationChanged: " + newConfig.locale.getLanguage());
    }


    public static Realm getRealm() {

        return RealmForWeldevel.getRealm();
    }

    public Realm getRealmNewInstance() {

        return RealmForWeldevel.getRealmNewInstance();
    }

    public static Realm getRealm_xold() {
        if (realm == null) {

            Realm.init(getContext());
            try {
                realm = Realm.getDefaultInstance();
            } catch (RealmMigrationNeededException e) {

                // On a schema mismatch the default Realm file is deleted and reopened empty,
                // discarding all locally stored data.
                Realm.deleteRealm(Realm.getDefaultConfiguration());
                realm = Realm.getDefaultInstance();

            }
        }

        return realm;
    }


    public Realm getRealmNewInstance_xold() {

        Realm.init(getContext());
        Realm realm;
        try {
            realm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException e) {

            Realm.deleteRealm(Realm.getDefaultConfiguration());
            realm = Realm.getDefaultInstance();

        }
        return realm;
    }

    /**
     * Created on first call and reused for the rest of the process.
     */
    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }

        return requestQueue;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        LogHelper.d(TAG,  "onCreate()");

        // Realm must be initialised before anything here or later opens it.
        Realm.init(getContext());

        SummaryBuilder.init(getContext());

        // initialize the location manager

        BackgroundGeolocationManager.getInstance().initGps();

        // initialize the background tasks

        initPeriodicTasks();

    }

    protected void initPeriodicTasks() {

        LogHelper.d(TAG, "initPeriodicTasks() on WorkfieldsApp class ");

        BackgroundGeolocationManager.getInstance().ensureGps(); // tries to make sure that GPS is on

        Constraints.Builder constraintsBuilder = new Constraints.Builder();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        }

        Constraints constraints = constraintsBuilder.build();

        // 15 minutes is the shortest interval WorkManager accepts for periodic work.
        PeriodicWorkRequest periodicTask = new PeriodicWorkRequest.Builder(SyncWorker.class, 15, TimeUnit.MINUTES)
                .addTag(WORK_TAG) // this is where the tagging is done
                .setConstraints(constraints)
                .build();


        // Cancelling everything tagged SyncWork and then enqueuing under one unique name with
        // REPLACE means each app start leaves a single scheduled sync instead of adding another.
        WorkManager.getInstance(getApplicationContext())
                .cancelAllWorkByTag(WORK_TAG);

        WorkManager.getInstance(getApplicationContext())
                .enqueueUniquePeriodicWork(
                        "PeriodicWorkRequest",
                        ExistingPeriodicWorkPolicy.REPLACE,
                        periodicTask
                );


    }


}
