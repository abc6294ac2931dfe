/*
 * Pulls entity data from the server into the local Realm database and uploads file content back.
 * The sync entry methods build a GET query from an entity list and, for incremental and ongoing
 * syncs, the per-entity timestamps stored in LastUpdateLedger rows; executeSync then sends that
 * query through a lazily created Volley queue. handleSyncResponse writes each returned JSON row
 * with createOrUpdateObjectFromJson, keeps the highest updated_at_timestamp per entity, saves
 * those timestamps, stamps a SyncLedger row and posts EventBus events so screens refresh.
 * uploadFileitem posts one file as multipart data and feeds the JSON reply through the same
 * handler without touching the ledger. One shared instance from getInstance holds the Realm, the
 * finish listener and the action callback for every caller.
 */
package com.weldevel.workfields.manager;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.AmountCategory;
import com.weldevel.core.model.Company;
import com.weldevel.core.model.CostAccount;
import com.weldevel.core.model.Customer;
import com.weldevel.core.model.Department;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.FacilityType;
import com.weldevel.core.model.Faultitem;
import com.weldevel.core.model.Fileitem;
import com.weldevel.core.model.FolderLayout;
import com.weldevel.core.model.FolderType;
import com.weldevel.core.model.Fuel;
import com.weldevel.core.model.FuelFilling;
import com.weldevel.core.model.InspectionCase;
import com.weldevel.core.model.InspectionCaseItem;
import com.weldevel.core.model.InspectionMasterTemplate;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.JourneyFormItem;
import com.weldevel.core.model.LastUpdateLedger;
import com.weldevel.core.model.MaintenanceUnit;
import com.weldevel.core.model.Material;
import com.weldevel.core.model.MaterialCategory;
import com.weldevel.core.model.MaterialUsage;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.Notification;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.Project;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.SilageTransport;
import com.weldevel.core.model.SyncLedger;
import com.weldevel.core.model.WeldevelObjectRelation;
import com.weldevel.core.model.TransportCase;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerFactoryCredentials;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.core.model.Workobject;
import com.weldevel.core.model.Workplace;
import com.weldevel.core.model.Worktype;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.BuildConfig;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.WeldevelBaseActivity;
import com.weldevel.workfields.event.FactoryRequiresUpdateEvent;
import com.weldevel.workfields.event.FolderLayoutChangedEvent;
import com.weldevel.workfields.event.ForceLogoutEvent;
import com.weldevel.workfields.event.JourneyRequiresUpdateEvent;
import com.weldevel.workfields.event.SyncFailureEvent;
import com.weldevel.workfields.event.SyncStateReportEvent;
import com.weldevel.workfields.event.TodoListRequiresUpdateEvent;

import cz.msebera.android.httpclient.Header;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncManager {

    private static final String TAG = "SyncManager";

    /**
     * Built on the first getRequestQueue call and reused for every later sync request.
     */
    private RequestQueue requestQueue;

    /**
     * Realm used by the sync entry methods to read ledger and Workdone rows. Each getInstance call
     * replaces it. handleSyncResponse does not use it and opens its own Realm instead.
     */
    private Realm realm;
    /**
     * Shared instance, created by whichever getInstance overload runs first.
     */
    private static  SyncManager instance;

    /**
     * Called after a successful response has been fully written by handleSyncResponse. Failed
     * requests do not call it.
     */
    private SyncfinishListener syncfinishListener;

    public void setSyncfinishListener(SyncfinishListener syncfinishListener) {
        this.syncfinishListener = syncfinishListener;
    }

    /**
     * Callback that executeSync runs once a response has been handled successfully.
     */
    interface SyncfinishListener{
        void onSyncFinish();
    }

    /**
     * handleSyncResponse reports success to it at its end. The Volley error handler reports
     * failure to it only for errors other than 401.
     */
    private WeldevelBaseActivity.WeldevelAction weldevelActionCallback;

    public WeldevelBaseActivity.WeldevelAction getWeldevelActionCallback() {
        return weldevelActionCallback;
    }

    public void setWeldevelActionCallback(WeldevelBaseActivity.WeldevelAction weldevelActionCallback) {
        this.weldevelActionCallback = weldevelActionCallback;
    }

    /**
     * Leaves realm null. getInstance sets it right away, and getRealm can also fill it lazily.
     */
    private SyncManager(){
        LogHelper.d( TAG , "lifecycle, SyncManager() constructor" );
    }

    /**
     * Builds a separate instance bound to the given Realm. This instance is not stored in the
     * shared slot, so getInstance never returns it.
     */
    public SyncManager(Realm realm) {
        this.realm = realm;
    }

    /**
     * static getInstance method
     */
    public static SyncManager getInstance( Realm realm) {
        // Creates the shared instance only once. The Realm passed in is still set on every call,
        // so it replaces whatever Realm an earlier caller set.
        if( instance == null) {
            instance = new SyncManager();
        }
        instance.setRealm( realm );
        return instance;
    }


    /**
     * static getInstance method
     */
    public static SyncManager getInstance( ) {
        if( instance == null) {
            instance = new SyncManager();
        }
        // Opens a fresh Realm on every call and sets it on the shared instance, replacing the
        // previous one.
        instance.setRealm( RealmForWeldevel.getRealmNewInstance() );
        return instance;
    }

    public RequestQueue getRequestQueue() {
        // The queue is tied to the application context, so it stays valid across activity changes.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue( WeldevelApp.getContext() );
        }
        return  requestQueue;
    }

    public Realm getRealm() {
        // Opens a new Realm only when none has been set, so a Realm set through setRealm or
        // getInstance takes precedence.
        if(realm==null){
            realm = RealmForWeldevel.getRealmNewInstance();
        }
        return realm;
    }

    public void setRealm(Realm realm) {
        this.realm = realm;
    }

    /**
     * Comma-separated entity names sent as the include_entities value by full and incremental
     * syncs. The field is public, static and mutable, so any caller can change what later syncs
     * request.
     */
    public static String manageableEntities = "Facility,Worktype,Project,MaintenanceUnit,CostAccount,Customer,FolderLayout,FolderType,Workdone,Rosteritem,Workdone,Fuel,FuelFilling,Workobject,Planitem,SilageTransport,TransportCase,Material,Fileitem,Workplace,WeldevelObjectRelation,AmountCategory,MaterialCategory,WorkerFactoryCredentials,Department,WorkerProperties,Faultitem,JourneyFormItem,Notification,FacilityType,InspectionMasterTemplate,JourneyForm";

    /**
     * Passing null for the ledger means the request carries no t[...] timestamps, so the server is
     * asked for the listed entities without any since-filter.
     */
    public void executeFullSync(  Worker worker ){
        executeSync( worker , null ,manageableEntities );
    }

    public void executeIncrementalSyncForLoggedWorker( ){
        LogHelper.d( TAG , "executeIncrementalSyncForLoggedWorker .. called" );
        // Opens a new Realm to look up the active worker from SessionManager. When there is no
        // active worker, the next call returns without sending anything.
        Realm realm    = RealmForWeldevel.getRealmNewInstance();
        Worker worker = SessionManager.getInstance().getActiveWorker( realm );
        executeIncrementalSync( worker);
    }

    public void executeIncrementalSync( Worker worker){
        // A null worker returns without any request and without reporting to the finish listener
        // or the action callback.
        if(worker==null){ return; }

        Realm realm = getRealm();
        // Reads only this worker's ledger rows, so each worker that has used the device keeps its
        // own timestamps.
        RealmResults<LastUpdateLedger> updateLedgerRealmResults = realm.where( LastUpdateLedger.class ).equalTo( "worker.uuid", worker.uuid ).findAll();
        LogHelper.d( TAG , "resultsSize=" + updateLedgerRealmResults.size() );

        // Builds one query fragment per ledger row. For example, rows Worktype=1500 and
        // Project=1700 give "&t[Worktype]=1500&t[Project]=1700". With no rows the fragment stays
        // empty, which yields the same URL as a full sync.
        String ledgerParameter = "";
        for( LastUpdateLedger updateLedger : updateLedgerRealmResults ){
            ledgerParameter = ledgerParameter + "&t[";
            ledgerParameter = ledgerParameter + updateLedger.entity_name ;
            ledgerParameter = ledgerParameter +"]=" ;
            ledgerParameter = ledgerParameter + updateLedger.last_timestamp;
        }

        LogHelper.d( TAG , "ledgerParameter=" + ledgerParameter );

        String apikey = DeviceAndSystemManager.getInstance().getCompanyApikey();
        executeSync( worker,ledgerParameter, manageableEntities );
    }

    public void executeOngoingSync( Worker worker, String deviceUUId){
        // Sends the same per-worker timestamps as an incremental sync, but for a short entity list
        // plus the ids of open Workdone rows. The worker must be non-null because its uuid is read
        // right away.
        Realm realm = getRealm();

        RealmResults<LastUpdateLedger> updateLedgerRealmResults = realm.where( LastUpdateLedger.class ).equalTo( "worker.uuid", worker.uuid ).findAll();
        LogHelper.d( TAG , "executeOngoingSync ...,  resultsSize=" + updateLedgerRealmResults.size() );

        String ledgerParameter = "";
        for( LastUpdateLedger updateLedger : updateLedgerRealmResults ){
            ledgerParameter = ledgerParameter + "&t[";
            ledgerParameter = ledgerParameter + updateLedger.entity_name ;
            ledgerParameter = ledgerParameter +"]=" ;
            ledgerParameter = ledgerParameter + updateLedger.last_timestamp;
        }

        LogHelper.d( TAG , "ledgerParameter=" + ledgerParameter );

        // Joins the ids of every Workdone whose stop_timestamp is 0, for any worker. The counter
        // inserts a comma only between ids: ids 7 and 12 give "7,12". With no open rows the value
        // is empty.
        StringBuilder concatenatedWorkdoneIds = new StringBuilder();
        int i=0;
        for( Workdone workdone  : realm.where( Workdone.class ).equalTo( "stop_timestamp" , 0 ).findAll() ){
            if(i>0){
                concatenatedWorkdoneIds.append(",");
            }
            concatenatedWorkdoneIds.append( workdone.id );
            i++;
        }

        // "Ongoing" is a response key that handleSyncResponse stores as Workdone.
        String entitiesList = "Rosteritem,Ongoing,Worker,WorkerFactoryCredentials";

        // The ongoing_ids parameter is appended to the entity list. executeSync places the list
        // last in the URL, so this parameter ends up as a separate query parameter right after
        // include_entities.
        executeSync( worker,ledgerParameter, entitiesList + "&ongoing_ids="+ concatenatedWorkdoneIds.toString() );
    }


    /**
     * Sends one GET request and hands the JSON reply to handleSyncResponse with ledger updates
     * enabled. The worker must be non-null, since its fields are read before any check.
     */
    private void executeSync( final Worker worker , String ledgerParameter , String includeEntities ) {
        LogHelper.d( TAG, "lifecycle, executeSync called " );

        Company company  = worker.company;
        // Only the uuid string is kept for the callback. handleSyncResponse looks the worker up
        // again in its own Realm.
        final String workerUUId  = worker.uuid;

        RequestQueue queue = getRequestQueue();

        // Parameter order is: apikey, version, device_type, optional t[...] timestamps, and
        // include_entities last. The last position is what lets executeOngoingSync append
        // ongoing_ids after the entity list.
        String baseURL = "https://app.example/api/flatapi/objects?apikey=" + worker.apikey ;
        baseURL = baseURL + "&version=" + BuildConfig.VERSION_CODE;
        baseURL = baseURL + "&device_type=0";
        if(ledgerParameter!=null) {
            baseURL = baseURL + ledgerParameter;
        }
        baseURL = baseURL + "&include_entities=";

        baseURL = baseURL + includeEntities;

        // the api key is masked in the log
        LogHelper.d( TAG, "url="+ baseURL.replaceFirst( "apikey=[^&]*", "apikey=***" ) );

        if(baseURL.indexOf( "Planitem" )>0 || baseURL.indexOf( "Rosteritem" )>0 ){
        }

        // The response lambda writes the whole reply before notifying the finish listener, so the
        // listener sees the stored data.
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET, baseURL, null,
                response -> {
                    handleSyncResponse( response, workerUUId , true  );

                    // Copying the field to a local means a setSyncfinishListener(null) between the
                    // null check and the call cannot cause a NullPointerException.
                    SyncfinishListener listener = syncfinishListener;
                    if(listener!=null){
                        listener.onSyncFinish();
                    }
                },
                error -> {
                    LogHelper.d( TAG, "volley viga " + error.toString() );
                    // networkResponse is null when no HTTP reply arrived, for example on a
                    // timeout, so those cases take the failure branch. A 401 deletes every object
                    // in the local database in one transaction and then asks the app to log out.
                    // The action callback is not told.
                    if(  error.networkResponse != null && error.networkResponse.statusCode == 401 ){
                        Realm realm = RealmForWeldevel.getRealmNewInstance();

                        realm.beginTransaction();
                        realm.deleteAll();
                        realm.commitTransaction();

                        EventBus.getDefault().post(  new ForceLogoutEvent() );
                    } else {
                        EventBus.getDefault().post(  new SyncFailureEvent() );
                        LogHelper.d( TAG, "SyncFailureEvent ..." );
                        // Reports progress as 100 of 100, so any progress display listening for
                        // SyncStateReportEvent closes even though nothing was imported.
                        EventBus.getDefault().post( new SyncStateReportEvent( 100, 100  ) );
                        LogHelper.d( TAG, ".getDefault().post(new SyncStateReportEvent( 100, 100  ))" );

                        if( getWeldevelActionCallback() != null ){
                            getWeldevelActionCallback().failure( );
                        }
                    }

                }
        ){
            // Returns a new map instead of extending Volley's default headers, so Accept is the
            // only custom header sent.
            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                headers.put("Accept", "*/*");
                return headers;
            }
        };
        // Timeout is 6000 ms with one retry. With the default backoff multiplier of 1, the retry's
        // timeout grows to 6000 + 6000 × 1 = 12000 ms before the error handler runs.
        request.setRetryPolicy( new DefaultRetryPolicy(6000 ,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT )
        );



        queue.add( request );

    }

    /**
     * Keeps the highest timestamp seen per entity. For example, Worktype rows stamped 1200, 1500
     * and 1300 leave 1500. An equal timestamp changes nothing. The first row of an entity is
     * stored as it is.
     */
    public final void registerToLedger( HashMap<String, Integer> ledgerMap , String entityName , int timeStamp ){
        if(ledgerMap.containsKey( entityName )){

            if( timeStamp > ledgerMap.get( entityName ) ){
                ledgerMap.put( entityName, timeStamp );
            }

        } else {
            ledgerMap.put( entityName, timeStamp );
        }
    }

    /**
     * Expects the response to map entity names to JSON arrays of rows. It writes rows with
     * createOrUpdateObjectFromJson, so rows whose key already exists are updated rather than
     * duplicated. Ledger rows are saved only when updateLedger is true; upload replies pass false.
     */
    public void handleSyncResponse( JSONObject response , String workerUUId, boolean updateLedger ){
        final HashMap<String, Integer> ledgerMap = new HashMap<String, Integer>();

        LogHelper.d( TAG,"Response: " + response.toString() );

        // Uses its own Realm rather than the instance field, and closes it at the end of the
        // method.
        Realm realm = RealmForWeldevel.getRealmNewInstance();

        boolean newTodoitemForCurrentWorker = false;

        // Current worker, used to test whether new Rosteritem or Planitem rows belong to it and to
        // own the ledger and SyncLedger rows written below.
        Worker currentUser = realm.where(Worker.class).equalTo("uuid", workerUUId).findFirst();

        // Progress is counted per top-level key. With 3 keys the events go (3,0), (3,1), (3,2)
        // before each key, then (3,3) at the end. doneCount rises even when a key fails.
        int responseSize = response.length();
        int doneCount = 0;

        //import data objects
        Iterator<String> iter = response.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            LogHelper.d( TAG," KEY= " + key );
            try {
                // A value that is not an array throws JSONException here. That key is then skipped
                // without a progress event, but it still counts as done.
                JSONArray jsonArray = response.getJSONArray(key);
                EventBus.getDefault().post( new SyncStateReportEvent( responseSize , doneCount ) );

                if(!key.equals("MutationRequest")){
                    LogHelper.d( TAG,"EventBus.getDefault().post( new SyncStateReportEvent( " + responseSize + ", " + doneCount + " ) );" );
                }

                LogHelper.d( TAG," KEY= " + key + ", jsonArray.length()" + jsonArray.length() );
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject row = jsonArray.getJSONObject(i);

                    // Each row gets its own transaction. A RealmException cancels only the current
                    // row's transaction and leaves that key's loop, so rows already committed stay
                    // and the remaining rows of that key are skipped. An unknown key opens and
                    // commits an empty transaction.
                    realm.beginTransaction();
                    if (key.equals("Worktype")) {
                        Worktype rs = realm.createOrUpdateObjectFromJson(Worktype.class, row.toString());
                        LogHelper.d( TAG,"created Worktype " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "Worktype", rs.updated_at_timestamp );
                    } else if (key.equals("Facility")) {
                        Facility rs = realm.createOrUpdateObjectFromJson(Facility.class, row.toString());
                        LogHelper.d( TAG,"created Facility " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "Facility", rs.updated_at_timestamp );
                    } else if (key.equals("FacilityType")) {
                        FacilityType rs = realm.createOrUpdateObjectFromJson(FacilityType.class, row.toString());
                        LogHelper.d( TAG,"created FacilityType " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "FacilityType", rs.updated_at_timestamp );
                    } else if (key.equals("InspectionMasterTemplate")) {
                        InspectionMasterTemplate rs = realm.createOrUpdateObjectFromJson(InspectionMasterTemplate.class, row.toString());
                        LogHelper.d( TAG,"created InspectionMasterTemplate " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "InspectionMasterTemplate", rs.updated_at_timestamp );
                    } else if (key.equals("Project")) {
                        Project rs = realm.createOrUpdateObjectFromJson(Project.class, row.toString());
                        LogHelper.d( TAG,"created Project " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "Project", rs.updated_at_timestamp );
                    } else if (key.equals("Customer")) {
                        Customer rs = realm.createOrUpdateObjectFromJson(Customer.class, row.toString());
                        LogHelper.d( TAG,"created Customer " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "Customer", rs.updated_at_timestamp );
                    } else if (key.equals("CostAccount")) {
                        CostAccount rs = realm.createOrUpdateObjectFromJson(CostAccount.class, row.toString());
                        LogHelper.d( TAG,"created CostAccount " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "CostAccount", rs.updated_at_timestamp );
                    } else if (key.equals("MaintenanceUnit")) {
                        MaintenanceUnit rs = realm.createOrUpdateObjectFromJson(MaintenanceUnit.class, row.toString());
                        LogHelper.d( TAG,"created MaintenanceUnit " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "MaintenanceUnit", rs.updated_at_timestamp );
                    } else if (key.equals("FolderLayout")) {
                        FolderLayout rs = realm.createOrUpdateObjectFromJson(FolderLayout.class, row.toString());
                        LogHelper.d( TAG,"created FolderLayout " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "FolderLayout", rs.updated_at_timestamp );
                    } else if (key.equals("Rosteritem")) {
                        LogHelper.d( TAG, "key.equals(Rosteritem)");

                        Rosteritem rs = realm.createOrUpdateObjectFromJson(Rosteritem.class, row.toString());

                        LogHelper.d( TAG,"created Rosteritem " + " UUID=" + rs.uuid + " id=" + rs.id );
                        registerToLedger( ledgerMap, "Rosteritem", rs.updated_at_timestamp );

                        // The flag only needs one match. Once it is set, later rows skip the
                        // check. It drives the plan-arrival notification near the end.
                        if( newTodoitemForCurrentWorker == false ) {
                            if(rs.worker!=null && currentUser.uuid.equals( rs.worker.uuid )){
                                newTodoitemForCurrentWorker = true;
                            }
                        }


                    } else if (key.equals("Workdone")||key.equals("Ongoing")  ) {
                        // Both Workdone and Ongoing rows are stored as Workdone and recorded under
                        // the Workdone ledger key, so ongoing syncs also advance that timestamp
                        // and trigger FactoryRequiresUpdateEvent.
                        Workdone rs = realm.createOrUpdateObjectFromJson(Workdone.class, row.toString());
                        LogHelper.d( TAG,"created Workdone " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "Workdone", rs.updated_at_timestamp );
                    } else if (key.equals("Fuel")) {
                        Fuel rs = realm.createOrUpdateObjectFromJson(Fuel.class, row.toString());
                        LogHelper.d( TAG,"created Fuel " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "Fuel", rs.updated_at_timestamp );
                    } else if (key.equals("FuelFilling")) {
                        FuelFilling rs = realm.createOrUpdateObjectFromJson(FuelFilling.class, row.toString());
                        LogHelper.d( TAG,"created FuelFilling " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "FuelFilling", rs.updated_at_timestamp );
                    } else if (key.equals("FolderType")) {
                        FolderType rs = realm.createOrUpdateObjectFromJson(FolderType.class, row.toString());
                        LogHelper.d( TAG,"created FolderType " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "FolderType", rs.updated_at_timestamp );
                    } else if (key.equals("Workobject")) {
                        Workobject rs = realm.createOrUpdateObjectFromJson(Workobject.class, row.toString());
                        LogHelper.d( TAG,"created Workobject " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "Workobject", rs.updated_at_timestamp );
                    } else if (key.equals("MutationRequest")) {

                        // When this key produces any row, the final 100% progress event is held
                        // back (see the check after the key loop).
                        MutationRequest rs = realm.createOrUpdateObjectFromJson(MutationRequest.class, row.toString());

                        LogHelper.d( TAG,"created MutationRequest " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "MutationRequest", rs.updated_at_timestamp );
                    } else if (key.equals("Planitem")) {
                        Planitem rs = realm.createOrUpdateObjectFromJson(Planitem.class, row.toString());
                        LogHelper.d( TAG,"created Planitem " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "Planitem", rs.updated_at_timestamp );


                        // Same ownership check as for Rosteritem. Either kind of row can raise the
                        // flag.
                        if( newTodoitemForCurrentWorker == false ) {
                            if(rs.worker!=null && currentUser.uuid.equals( rs.worker.uuid )){
                                newTodoitemForCurrentWorker = true;
                            }
                        }

                    } else if (key.equals("Material")) {
                        Material rs = realm.createOrUpdateObjectFromJson(Material.class, row.toString());
                        LogHelper.d( TAG,"created Material " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "Material", rs.updated_at_timestamp );
                    } else if (key.equals("SilageTransport")) {
                        SilageTransport rs = realm.createOrUpdateObjectFromJson(SilageTransport.class, row.toString());
                        LogHelper.d( TAG,"created SilageTransport " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "SilageTransport", rs.updated_at_timestamp );
                    } else if (key.equals("TransportCase")) {
                        TransportCase rs = realm.createOrUpdateObjectFromJson(TransportCase.class, row.toString());
                        LogHelper.d( TAG,"created TransportCase " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "TransportCase", rs.updated_at_timestamp );
                    } else if (key.equals("Fileitem")) {
                        Fileitem rs = realm.createOrUpdateObjectFromJson(Fileitem.class, row.toString());

                        LogHelper.d( TAG,"created Fileitem " + " UUID=" + rs.uuid );
                        registerToLedger( ledgerMap, "Fileitem", rs.updated_at_timestamp );
                    } else if (key.equals("Workplace")) {
                        Workplace rs = realm.createOrUpdateObjectFromJson(Workplace.class, row.toString());

                        LogHelper.d( TAG,"created Workplace " + " UUID=" + rs.uuid );
                        registerToLedger( ledgerMap, "Workplace", rs.updated_at_timestamp );
                    } else if (key.equals("InspectionCaseItem")) {
                        // InspectionCaseItem, InspectionCase, MutationRequest and MaterialUsage
                        // are not in manageableEntities, yet their timestamps still reach the
                        // ledger and are sent back as t[...] on later incremental syncs.
                        InspectionCaseItem rs = realm.createOrUpdateObjectFromJson(InspectionCaseItem.class, row.toString());

                        LogHelper.d( TAG,"created InspectionCaseItem " + " UUID=" + rs.uuid );
                        registerToLedger( ledgerMap, "InspectionCaseItem", rs.updated_at_timestamp );
                    } else if (key.equals("InspectionCase")) {
                        InspectionCase rs = realm.createOrUpdateObjectFromJson(InspectionCase.class, row.toString());

                        LogHelper.d( TAG,"created InspectionCase " + " UUID=" + rs.uuid );
                        registerToLedger( ledgerMap, "InspectionCase", rs.updated_at_timestamp );
                    } else if (key.equals("WeldevelObjectRelation")) {
                        WeldevelObjectRelation rs = realm.createOrUpdateObjectFromJson(WeldevelObjectRelation.class, row.toString());

                        LogHelper.d( TAG,"created WeldevelObjectRelation " + " UUID=" + rs.uuid );
                        registerToLedger( ledgerMap, "WeldevelObjectRelation", rs.updated_at_timestamp );
                    } else if (key.equals("AmountCategory")) {
                        AmountCategory rs = realm.createOrUpdateObjectFromJson(AmountCategory.class, row.toString());
                        LogHelper.d( TAG,"created AmountCategory " + " UUID=" + rs.uuid );
                        registerToLedger( ledgerMap, "AmountCategory", rs.updated_at_timestamp );
                    } else if (key.equals("MaterialCategory")) {
                        MaterialCategory rs = realm.createOrUpdateObjectFromJson(MaterialCategory.class, row.toString());
                        LogHelper.d( TAG,"created MaterialCategory " + " UUID=" + rs.uuid );
                        registerToLedger( ledgerMap, "MaterialCategory", rs.updated_at_timestamp );
                    } else if (key.equals("WorkerFactoryCredentials")) {
                        WorkerFactoryCredentials rs = realm.createOrUpdateObjectFromJson(WorkerFactoryCredentials.class, row.toString());
                        LogHelper.d( TAG,"created WorkerFactoryCredentials " + " UUID=" + rs.uuid );
                        registerToLedger( ledgerMap, "WorkerFactoryCredentials", rs.updated_at_timestamp );
                    } else if (key.equals("MaterialUsage")) {
                        MaterialUsage rs = realm.createOrUpdateObjectFromJson(MaterialUsage.class, row.toString());

                        LogHelper.d( TAG,"created MaterialUsage " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "MaterialUsage", rs.updated_at_timestamp );
                    } else if (key.equals("Worker")) {
                        Worker rs = realm.createOrUpdateObjectFromJson(Worker.class, row.toString());


                        LogHelper.d( TAG,"created Worker " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "Worker", rs.updated_at_timestamp );

                    } else if (key.equals("Department")) {
                        Department rs = realm.createOrUpdateObjectFromJson(Department.class, row.toString());
                        LogHelper.d( TAG,"created Department " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "Department", rs.updated_at_timestamp );
                    }  else if (key.equals("WorkerProperties")) {
                        WorkerProperties rs = realm.createOrUpdateObjectFromJson(WorkerProperties.class, row.toString());
                        LogHelper.d( TAG,"created WorkerProperties " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "WorkerProperties", rs.updated_at_timestamp );
                    } else if (key.equals("Faultitem")) {
                        Faultitem rs = realm.createOrUpdateObjectFromJson(Faultitem.class, row.toString());
                        LogHelper.d( TAG,"created Faultitem " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "Faultitem", rs.updated_at_timestamp );
                    } else if (key.equals("JourneyFormItem")) {
                        JourneyFormItem rs = realm.createOrUpdateObjectFromJson(JourneyFormItem.class, row.toString());
                        LogHelper.d( TAG,"created JourneyFormItem " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "JourneyFormItem", rs.updated_at_timestamp );
                    }  else if (key.equals("JourneyForm")) {
                        JourneyForm rs = realm.createOrUpdateObjectFromJson(JourneyForm.class, row.toString());
                        LogHelper.d( TAG,"created JourneyForm " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "JourneyForm", rs.updated_at_timestamp );
                    } else if (key.equals("Notification")) {
                        Notification rs = realm.createOrUpdateObjectFromJson(Notification.class, row.toString());
                        LogHelper.d( TAG,"created Notification " + " UUID=" + rs.uuid);
                        registerToLedger( ledgerMap, "Notification", rs.updated_at_timestamp );
                    }
                    realm.commitTransaction();
                }
            }
            catch (JSONException e) {
                LogHelper.d( TAG,e.toString() );
            } catch (RealmException e){
                LogHelper.d( TAG,e.toString() );
                realm.cancelTransaction();
            }
            doneCount++;
        }

        // Only entities that produced at least one row appear in ledgerMap. A reply with
        // MutationRequest rows ends without the final progress event.
        if( !ledgerMap.containsKey( "MutationRequest" ) ){
            EventBus.getDefault().post( new SyncStateReportEvent( responseSize , responseSize ) );
        } else {
            LogHelper.d(TAG, "ledgerMap.containsKey(MutationRequest)... do not report finito");
        }

        List<String> entityNameList = new ArrayList<>();
        // Only entities that produced rows in this reply are written. Ledger rows of other
        // entities keep their stored timestamps.
        for( String key : ledgerMap.keySet() ){
            entityNameList.add(key);

            // Each entity uses its own transaction. The ledger row is found by entity name and
            // worker uuid, or created when missing. Its stored stamp is replaced by this reply's
            // maximum without any comparison to the old value.
            if( updateLedger == true ) {
                realm.beginTransaction();


                int lastTimestamp = ledgerMap.get(key);
                LastUpdateLedger updateLedgerItem = realm.where( LastUpdateLedger.class ).equalTo( "entity_name", key ).equalTo( "worker.uuid", currentUser.uuid).findFirst();
                if( updateLedgerItem == null ){
                    updateLedgerItem = realm.createObject( LastUpdateLedger.class );
                    updateLedgerItem.worker = currentUser;
                    updateLedgerItem.entity_name = key;
                }
                updateLedgerItem.last_timestamp = lastTimestamp;
                LogHelper.d(TAG, key + ", is on ledger with stamp = " + lastTimestamp );

                realm.commitTransaction();
            }
        }

        // Each event below fires only when its entities produced at least one row in this reply,
        // whether or not ledger updates were enabled.
        if(ledgerMap.containsKey( "FolderLayout" ) ){
            EventBus.getDefault().post( new FolderLayoutChangedEvent() );
        }

        if(ledgerMap.containsKey( "Worker" )||ledgerMap.containsKey( "Workdone" ) ){
            LogHelper.d(TAG, "firing FactoryRequiresUpdateEvent ... ");
            EventBus.getDefault().post( new FactoryRequiresUpdateEvent() );
        }

        if( ledgerMap.containsKey( "Workobject" ) ){
            // Geofences are rebuilt from the updated Workobject rows.
            BackgroundGeolocationManager.getInstance().initGeofences();
        }

        if( ledgerMap.containsKey( "Planitem" )||ledgerMap.containsKey( "Rosteritem" ) ){
            LogHelper.d(TAG, "firing TodoListRequiresUpdateEvent ... ");
            EventBus.getDefault().post( new TodoListRequiresUpdateEvent() );
        } else {
            LogHelper.d(TAG, " ... ");
        }

        if( ledgerMap.containsKey( "JourneyForm" )||ledgerMap.containsKey( "JourneyFormItem" ) ){
            LogHelper.d(TAG, "firing JourneyRequiresUpdateEvent ... ");
            EventBus.getDefault().post( new JourneyRequiresUpdateEvent() );
        }


        // The sync time is stored per worker in a single SyncLedger row, created on first use. It
        // is written even when some keys failed and also for upload replies.
        realm.beginTransaction();
        int currentSyncTimeStamp = TimeUtils.getCurrentTimestamp();

        SyncLedger syncLedger = realm.where( SyncLedger.class ).equalTo( "worker.uuid", workerUUId ).findFirst();
        if( syncLedger == null ){
            syncLedger = realm.createObject( SyncLedger.class );
            syncLedger.worker = currentUser;
        }

        syncLedger.sync_timestamp = TimeUtils.getCurrentTimestamp();

        LogHelper.d(TAG, "syncLedger.sync_timestamp = " + syncLedger.sync_timestamp );
        realm.commitTransaction();

        // The notification fires only when a plan or roster row for the current worker arrived,
        // the worker has properties, and plan-arrival notifications are allowed in them.
        if(newTodoitemForCurrentWorker==true){
            WorkerProperties workerProperties = SessionManager.getInstance().getWorkerProperties( currentUser );
            if(workerProperties!=null){
                if( workerProperties.allow_plan_arrival_notification == true ){
                    Context context = WeldevelApp.getContext();
                    WeldevelNotificationManager.getInstance().sendNotification( context.getText( R.string.notif_title_plan_arrived ).toString(), context.getText( R.string.notif_content_plan_arrived ).toString(), 2 );
                }
            }
        }

        // Runs for every handled reply, including upload replies, because uploadFileitem also
        // routes through this method.
        if(getWeldevelActionCallback()!=null){
            getWeldevelActionCallback().success();
        }

        LogHelper.d(TAG, "handleSyncResponse method end ..."  );
        // Objects read from this Realm, such as currentUser, cannot be used after it is closed.
        realm.close();
    }

    public void uploadFileitem( Fileitem fileitem , Worker worker ){
        // Creates a new client for each upload, so headers added during the upload do not carry
        // over to other calls.
        AsyncHttpClient client = new AsyncHttpClient();
        uploadFileitem( fileitem ,worker, client );
    }

    /**
     * Records the attempt before anything is sent. The attempt count therefore also rises when the
     * file is missing or the post fails. A successful JSON reply is stored through
     * handleSyncResponse.
     */
    public void uploadFileitem( Fileitem fileitem , Worker worker , AsyncHttpClient client  ){

        LogHelper.d(TAG, "AsyncHttpResponseHandler uploadFileitem "  );

        // The uuid string is captured for the response handler, which runs after this method has
        // returned.
        String actualWorkerUUId = worker.uuid;

        int uploadTryCount = fileitem.upload_try_count;



        Realm realm = WeldevelApp.getInstance().getRealmNewInstance();
        // The try count and the timestamp are committed before the file is opened, so the attempt
        // is recorded even if this method returns early.
        realm.beginTransaction();


        fileitem.last_upload_try_timestamp = TimeUtils.getCurrentTimestamp();
        fileitem.upload_try_count = uploadTryCount + 1;

        realm.commitTransaction();

        // The file's uuid goes in the path, and the apikey and app version go in the query.
        String url       = "https://app.example/api/flatapi/upload-fileitem-content/" + fileitem.uuid;
        url              = url + "?apikey=" + worker.apikey;
        url              = url + "&version=" + BuildConfig.VERSION_CODE;

        client.addHeader( "Accept", "application/json" );
        RequestParams params = new RequestParams();

        // The path comes from the device. When no file exists there, params.put throws
        // FileNotFoundException and the method returns without sending anything.
        File myFile = new File(fileitem.device_absolute_path);

        params.put( "device_uuid" , DeviceAndSystemManager.getInstance().getDeviceUUID()  );
        params.put( "category_key", fileitem.category_key );
        params.put( "mime_type", fileitem.mime_type );

        try {
            params.put( "file", myFile );
        } catch (FileNotFoundException e) {
            LogHelper.d(TAG, "uploadFileitem file not found: " + e.getMessage() );
            realm.close();
            return;
        }
        try {
            // A JSON object reply is stored with ledger updates turned off, so rows such as the
            // updated Fileitem are saved but the entity timestamps stay unchanged.
            client.post( url, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    LogHelper.d(TAG, "JsonHttpResponseHandler onSuccess , response="+response  );

                    SyncManager.this.handleSyncResponse( response, actualWorkerUUId, false );
                }

                @Override
                public void onFailure( int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    LogHelper.d(TAG, "JsonHttpResponseHandler onFailure "+throwable.getMessage()  );

                }
            } );
        } catch (Exception e){
        }

        // Closes the Realm as soon as the post is queued. The response handler runs later and
        // works in a Realm that handleSyncResponse opens itself.
        realm.close();
    }
}
