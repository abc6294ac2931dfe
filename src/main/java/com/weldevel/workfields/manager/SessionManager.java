/*
 * Gives the app one access point to the signed-in session stored in Realm. The single LoggedUser
 * row, keyed "LOGGED_USER", yields the current Worker, and from that worker the class finds the
 * current workplace or looks up, and lazily creates, per-worker records (the parameters bundle and
 * the properties). Lookups go through getRealm, which asks RealmForWeldevel for a Realm on every
 * call, so the Realm stored by setRealm or getInstance(Realm) is read back only by getRealmOld.
 * broadcastLoggedWorkerProperties builds on getLoggedWorkerProperties to send the properties out
 * as a mutation request.
 */
package com.weldevel.workfields.manager;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.LoggedUser;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.core.model.Workplace;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;

import io.realm.Realm;
import io.realm.Sort;

public class SessionManager {

    public static String TAG = "SessionManager";

    private static SessionManager instance;

    private Realm realm;

    private SessionManager() {
    }

    /**
     * Stores the given Realm on the shared instance, replacing any earlier one; of the methods
     * here only getRealmOld reads it back.
     */
    public static SessionManager getInstance(Realm r) {
        SessionManager instance = getInstance();
        instance.setRealm(r);
        return instance;
    }

    /**
     * Creates the instance lazily on the first call; every later call returns that same object.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * Session state lives in one LoggedUser row whose uuid is the fixed key "LOGGED_USER"; the
     * result is null when no such row exists.
     */
    public LoggedUser getLoggedUser(Realm realm){
        return realm.where(LoggedUser.class).equalTo("uuid", "LOGGED_USER").findFirst();
    }

    public Worker getLoggedWorker(Realm realm){
        LoggedUser loggedUser = realm.where(LoggedUser.class).equalTo("uuid", "LOGGED_USER").findFirst();
        if ( loggedUser == null)
            return null;
        return  loggedUser.realmGet$worker();
    }

    public LoggedUser getLoggedUser(){
        return getLoggedUser( getRealm());
    }

    public Worker getLoggedWorker(){
        return getLoggedWorker( getRealm());
    }

    /**
     * Returns the same worker as getActiveWorker and getLoggedWorker: the worker linked from the
     * LoggedUser row, or null.
     */
    public Worker getFirstGpsMeasuredWorker(){
        return  getActiveWorker();
    }

    public Worker getActiveWorker( Realm realm){
        LoggedUser loggedUser = realm.where(LoggedUser.class).equalTo("uuid", "LOGGED_USER").findFirst();
        if ( loggedUser != null){
            return loggedUser.realmGet$worker();
        }
        return null;
    }

    public Worker getActiveWorker(){
        return getActiveWorker( getRealm());
    }

    /**
     * Finds the bundle whose uuid equals the logged worker's uuid and, if there is none, creates
     * it in its own write transaction and links it to that worker, so the result is null only when
     * there is no logged user or no worker.
     */
    public ActiveParametersBundle getActiveParametersbundle() {
        if ( getLoggedUser() != null) {
            Worker worker = getLoggedUser().realmGet$worker();
            if ( worker == null)
                return null;
            Realm realm = this.getRealm();
            ActiveParametersBundle abp = realm.where(ActiveParametersBundle.class).equalTo("uuid", worker.realmGet$uuid()).findFirst();
            if (abp == null) {
                realm.beginTransaction();
                // The JSON holds only the primary key, so every other field starts at its model
                // default.
                abp = realm.createOrUpdateObjectFromJson(ActiveParametersBundle.class, "{uuid:\"" + worker.realmGet$uuid() + "\"}");
                abp.realmSet$worker(worker);
                realm.commitTransaction();
            }
            return abp;
        }
        return  null;
    }

    public Workplace getLoggedWorkerWorkplace(){

        if ( getLoggedUser() != null) {
            return getWorkerWorkplace(getLoggedUser().realmGet$worker());
        }
        return null;
    }

    /**
     * Picks the most recently started workplace whose start is not in the future: with
     * start_timestamp values 100, 200 and 300 and now at 250, the filter keeps 100 and 200 and the
     * descending sort returns 200. The result is null for a null worker or when none has started
     * yet.
     */
    public Workplace getWorkerWorkplace( Worker worker ){
        LogHelper.d(TAG, "workplace getWorkerWorkplace .. ");
        if ( worker == null)
            return null;
        Realm realm = this.getRealm();
             int ts = TimeUtils.getCurrentTimestamp();
              Workplace workplace = realm.where(Workplace.class).equalTo("worker.uuid", worker.realmGet$uuid() ).lessThanOrEqualTo("start_timestamp", ts ).sort("start_timestamp", Sort.DESCENDING ).findFirst();
            return workplace;
    }

    public WorkerProperties getLoggedWorkerProperties(){

        if ( getLoggedUser() != null) {
            return getWorkerProperties(getLoggedUser().realmGet$worker());
        }
        return null;
    }

    /**
     * Unlike a plain getter, this always writes inside one transaction: it creates the row on
     * first use, fills a missing device on later calls, and stamps last_access_timestamp every
     * time.
     */
    public WorkerProperties getWorkerProperties( Worker worker ){
        if ( worker == null)
            return null;
        Realm realm = this.getRealm();
        WorkerProperties workerProperties = realm.where(WorkerProperties.class).equalTo("uuid", worker.realmGet$uuid() ).findFirst();

        DeviceAndSystemManager.getInstance().getDevice(); // writes the device row in a transaction of its own, before this one
        realm.beginTransaction();
        if ( workerProperties == null) {
            workerProperties = realm.createObject(WorkerProperties.class , worker.realmGet$uuid() );
            final String DEVICE_USAGE_PATTERN = "DEVICE_USAGE_PATTERN";
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences( WeldevelApp.getContext());
            // The usage pattern comes from the default shared preferences; a missing key reads as
            // 0, which leaves the model defaults untouched.
            int simplified_usage_pattern = prefs.getInt( DEVICE_USAGE_PATTERN, 0 );
            // pattern 1 = simplified use: notifications and dialogs off by default
            if ( simplified_usage_pattern == 1 ) {
                workerProperties.realmSet$allow_long_pause_notification( false );
                workerProperties.realmSet$allow_overduration_notification( false );
                workerProperties.realmSet$allow_plan_arrival_notification( false );
                workerProperties.realmSet$allow_rosteritem_notification( false );
                workerProperties.realmSet$show_additional_dialog( false );
                workerProperties.realmSet$show_fuel_dialog( false );
                workerProperties.realmSet$show_kilometer_dialog( false );
                workerProperties.realmSet$show_motohour_dialog( false );
            }
            workerProperties.realmSet$worker( worker );
        } else {
            // A newly created row is not given a device in this call; an existing row without one
            // gets it on its next access.
            if ( workerProperties.realmGet$device() == null){
                workerProperties.realmSet$device( DeviceAndSystemManager.getInstance().getDevice() );
            }
        }
        workerProperties.realmSet$last_access_timestamp( TimeUtils.getCurrentTimestamp()  );
        realm.commitTransaction();
        return workerProperties;
    }


    public Realm getRealm(){
       return  RealmForWeldevel.getRealmNewInstance();
    }

    public Realm getRealmOld(){
        if (this.realm == null )
            return WeldevelApp.getRealm();
        return  this.realm;
    }

    public void setRealm( Realm realm ) {
        this.realm = realm;
    }

    /**
     * The diff carries only the after-state of the properties and is sent for the worker who owns
     * them; nothing is sent when there is no logged user or worker.
     */
    public void broadcastLoggedWorkerProperties(){
        WorkerProperties workerProperties = getLoggedWorkerProperties();
        if ( workerProperties == null )
            return;
        JsonDiff jsonDiff = new JsonDiff( "WorkerProperties" );
        jsonDiff.setObjectAfter(workerProperties);
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest( jsonDiff, workerProperties.realmGet$worker() );
    }

}
