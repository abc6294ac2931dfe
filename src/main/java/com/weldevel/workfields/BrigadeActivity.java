/*
 * Lets a brigade manager see which workers are working now and start or stop work for a chosen
 * group. The worker list comes from the realtime request in loadRealtimeData, which runs on every
 * onStart and after every start or stop request. Each response rebuilds brigadeWorkItemList and
 * redraws it through notifyListChanged. The selection is kept apart in selectedItemList and is
 * changed by the adapter callbacks and the select-all checkbox. Starting goes through
 * BrigadeStartDialog, which calls back startWithSettings to build the body for sendStart; stopping
 * goes through a confirmation dialog to sendStop.
 */
package com.weldevel.workfields;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.workfields.adapter.BrigadeWorkAdapter;
import com.weldevel.workfields.classes.brigade.BrigadeWorkItem;
import com.weldevel.workfields.dialog.BrigadeStartDialog;
import com.weldevel.workfields.manager.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrigadeActivity extends WeldevelAuthRequiredActivity implements BrigadeWorkAdapter.BrigadeWorkerSelectionListener, BrigadeStartDialog.BrigadeWorkStartListener {
    public static final String TAG = "BrigadeActivity";

    protected CheckBox checkBoxAll;
    protected Button buttonStart;
    protected Button buttonStop;
    protected RecyclerView recyclerView;
    /**
     * A new adapter is made on every notifyListChanged call instead of updating this one in place.
     */
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected String searchQuery;

    private AppBarConfiguration appBarConfiguration;

    /**
     * Holds the workers from the last realtime response. It is reassigned to a new empty list
     * before each request, so it stays empty until that response arrives, or until the request
     * fails and the list last drawn is put back.
     */
    private List<BrigadeWorkItem> brigadeWorkItemList = new ArrayList<>();
    private List<BrigadeWorkItem> shownItemList = new ArrayList<>();
    /**
     * Holds the workers the user has marked. It survives reloads and redraws, and no start or stop
     * request clears it, so the same workers stay selected afterwards. Entries are matched with
     * contains and remove, so matching relies on how BrigadeWorkItem defines equality.
     */
    private List<BrigadeWorkItem> selectedItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brigade);

        checkBoxAll = (CheckBox) findViewById(R.id.checkbox_all);
        buttonStart = (Button) findViewById(R.id.button_start);
        buttonStop = (Button) findViewById(R.id.button_stop);

        checkBoxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // Checking the box adds each listed worker one at a time; workerSelected skips
                // those already selected and redraws after each addition. Unchecking it drops the
                // whole selection, including workers no longer in the list.
                if(isChecked==true){
                    for(BrigadeWorkItem brigadeWorkItem : brigadeWorkItemList){
                        workerSelected(brigadeWorkItem);
                    }


                }
                else {
                    selectedItemList.clear();
                }
                // This runs in both branches so that the rows pick up the new selection flags even
                // when no worker was newly added.
                notifyListChanged();

            }
        });

        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOnStartDialog();
            }
        });

        buttonStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStopConfirmationDialog();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this.getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading here rather than in onCreate refreshes the list each time the screen becomes
        // visible again.
        loadRealtimeData();
    }

    @Override
    public void startWithSettings(boolean worktype_is_required, boolean main_facility_is_required, boolean secondary_facility_is_required, boolean workobject_is_required) {

        // Worker ids are copied in selection order. With workers 7 and 12 selected, the body
        // becomes worker_ids [7, 12] plus an attrs map.
        int[] ids = new int[selectedItemList.size()];

        int i = 0;

        for(BrigadeWorkItem brigadeWorkItem : selectedItemList){
            ids[i] = brigadeWorkItem.getWorkerId();
            i++;
        }

        Map<String, Object> postData = new HashMap<>();
        postData.put("worker_ids",ids);

        Map<String, Object> attrsData = new HashMap<>();

        // Each of the four checks below needs both its flag and a value in the bundle, and a
        // missing value just leaves its key out of attrs.
        if(worktype_is_required==true && getActiveParametersBundle().realmGet$worktype()!=null) {
            Map<String, Object> worktypeMap = new HashMap<>();
            worktypeMap.put("id", getActiveParametersBundle().realmGet$worktype().realmGet$id());
            worktypeMap.put("name", getActiveParametersBundle().realmGet$worktype().realmGet$name());
            worktypeMap.put("uuid", getActiveParametersBundle().realmGet$worktype().realmGet$uuid());

            attrsData.put("worktype", worktypeMap);
        }

        if(main_facility_is_required==true && getActiveParametersBundle().realmGet$main_facility()!=null) {
            Map<String, Object> mainFacilityMap = new HashMap<>();
            mainFacilityMap.put("id", getActiveParametersBundle().realmGet$main_facility().realmGet$id());
            mainFacilityMap.put("name", getActiveParametersBundle().realmGet$main_facility().realmGet$name());
            mainFacilityMap.put("uuid", getActiveParametersBundle().realmGet$main_facility().realmGet$uuid());

            attrsData.put("main_facility", mainFacilityMap);
        }

        if(secondary_facility_is_required==true && getActiveParametersBundle().realmGet$secondary_facility()!=null) {
            Map<String, Object> secondaryFacilityMap = new HashMap<>();
            secondaryFacilityMap.put("id", getActiveParametersBundle().realmGet$secondary_facility().realmGet$id());
            secondaryFacilityMap.put("name", getActiveParametersBundle().realmGet$secondary_facility().realmGet$name());
            secondaryFacilityMap.put("uuid", getActiveParametersBundle().realmGet$secondary_facility().realmGet$uuid());

            attrsData.put("secondary_facility", secondaryFacilityMap);
        }

        if(workobject_is_required==true && getActiveParametersBundle().realmGet$workobject()!=null) {
            Map<String, Object> workobjectMap = new HashMap<>();
            workobjectMap.put("id", getActiveParametersBundle().realmGet$workobject().realmGet$id());
            workobjectMap.put("name", getActiveParametersBundle().realmGet$workobject().realmGet$name());
            workobjectMap.put("uuid", getActiveParametersBundle().realmGet$workobject().realmGet$uuid());

            attrsData.put("workobject", workobjectMap);
        }

        postData.put("attrs",attrsData);

        // The map is passed on as it is; sendStart turns it into JSON.
        sendStart(postData);
    }

    public void openOnStartDialog(){

        // With nothing selected, only a failure message is shown and no dialog opens;
        // openStopConfirmationDialog below makes the same check.
        if(selectedItemList.size()==0){

            Message.failure(BrigadeActivity.this, getString(R.string.msg_please_select_workers));

        }
        else {

            BrigadeStartDialog brigadeStartDialog = new BrigadeStartDialog();
            // The dialog gets the session's parameter bundle, while startWithSettings later reads
            // the activity's own getActiveParametersBundle to build the request.
            brigadeStartDialog.setActiveParametersBundle(SessionManager.getInstance().getActiveParametersbundle());

            // Registering this activity as the listener means a confirmed dialog ends in
            // startWithSettings.
            brigadeStartDialog.setBrigadeWorkStartListener(this);

            brigadeStartDialog.show(getSupportFragmentManager(), "WorkdoneStartStopDialog");
        }
    }

    public void openStopConfirmationDialog(){

        if(selectedItemList.size()==0){

            Message.failure(BrigadeActivity.this, getString(R.string.msg_please_select_workers));

        }
        else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(R.string.stop_brigade_members_work_confirmation);
            // Only the positive button sends the stop request; the negative one just dismisses the
            // dialog.
            builder.setPositiveButton(R.string.stop, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    sendStop();
                }
            });
            builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    //do nothing
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Redraws the whole list. It first copies the selection into each item's selected flag, then
     * installs a fresh adapter over the current list.
     */
    public void notifyListChanged(){

        Parcelable recyclerViewState;

        // The state is taken before setAdapter, which would otherwise send the list back to its
        // top, and restored afterwards so that the scroll position survives each redraw.
        recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState(); //save recyclerview state

        for(BrigadeWorkItem brigadeWorkItem : brigadeWorkItemList){

            if(selectedItemList.contains(brigadeWorkItem)){

                brigadeWorkItem.setSelected(true);
            }
            else {
                brigadeWorkItem.setSelected(false);
            }
            LogHelper.d(TAG, "brigadeWorkItem.worker_fullname="+brigadeWorkItem.getWorkerFullname());
        }

        // The adapter is rebuilt on every call, so the selection it shows comes only from the
        // flags set in the loop above.
        shownItemList = brigadeWorkItemList;
        mAdapter = new BrigadeWorkAdapter(brigadeWorkItemList, BrigadeActivity.this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();


        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState); //restore recyclerview state
    }

    @Override
    public void startOneWorker(BrigadeWorkItem brigadeWorkItem) {

        // A per-row start replaces the whole selection with this one worker, and the selection
        // stays that way after the dialog. The rows are not redrawn here, so their checkboxes show
        // the earlier selection until the next notifyListChanged.
        selectedItemList.clear();
        selectedItemList.add(brigadeWorkItem);
        openOnStartDialog();
    }

    @Override
    public void workerSelected(BrigadeWorkItem brigadeWorkItem) {
        // The contains check keeps duplicates out of the selection, so each worker's id appears at
        // most once in worker_ids.
        if(!selectedItemList.contains(brigadeWorkItem)) {
            selectedItemList.add(brigadeWorkItem);

            notifyListChanged();
        }
    }

    @Override
    public void workerDeselected(BrigadeWorkItem brigadeWorkItem) {

        // Deselecting a worker who is not selected does nothing and causes no redraw.
        if(selectedItemList.contains(brigadeWorkItem)) {
            selectedItemList.remove(brigadeWorkItem);

            notifyListChanged();
        }
    }

    public void sendStart(Map<String, Object> postData){

        // The api key and build version travel in the query string, while the body carries the
        // workers and attributes.
        String url = "https://api.fieldapp.example/api/workers/brigade/start?apikey=" + SessionManager.getInstance().getActiveWorker().realmGet$apikey() + "&version=" + BuildConfig.VERSION_CODE;

        // log without the query string, which carries the api key
        LogHelper.d(TAG, "url="+url.substring(0, url.indexOf('?')));

        WeldevelApp.getRealm();

        RequestQueue requestQueue = WeldevelApp.getRequestQueue();

        int[] ids = new int[selectedItemList.size()];

        int i = 0;

        for(BrigadeWorkItem brigadeWorkItem : selectedItemList){
            ids[i] = brigadeWorkItem.getWorkerId();
            i++;
        }

        // Building the JSONObject from the map turns attrs and its inner maps into nested JSON
        // objects.
        JSONObject jsonPostData = new JSONObject(postData);

        // The list is emptied before the request is queued, and the reload started by either
        // callback fills it again.
        brigadeWorkItemList = new ArrayList<>();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, url,jsonPostData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogHelper.d(TAG,response.toString());
                // Success and failure both reload, so after any attempt the screen shows the
                // server's current state, and an error appears only in the log.
                loadRealtimeData();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                LogHelper.d(TAG,error.toString());

                loadRealtimeData();
            }
        }){
            @Override
            public Map getHeaders() throws AuthFailureError {
                // Only an Accept header is added; the request is identified by the api key in the
                // URL.
                HashMap headers = new HashMap();
                headers.put("Accept", "*/*");

                return headers;
            }
        };

        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Stops work for every selected worker with a PUT whose body holds only worker_ids, built from
     * the selection the same way as for starting.
     */
    public void sendStop(){

        String url = "https://api.fieldapp.example/api/workers/brigade/stop?apikey=" + SessionManager.getInstance().getActiveWorker().realmGet$apikey() + "&version=" + BuildConfig.VERSION_CODE;

        // log without the query string, which carries the api key
        LogHelper.d(TAG, "url="+url.substring(0, url.indexOf('?')));

        WeldevelApp.getRealm();

        RequestQueue requestQueue = WeldevelApp.getRequestQueue();

        int[] ids = new int[selectedItemList.size()];

        int i = 0;

        for(BrigadeWorkItem brigadeWorkItem : selectedItemList){
            ids[i] = brigadeWorkItem.getWorkerId();
            i++;
        }

        LogHelper.d(TAG, "ids.length="+ids.length);

        Map<String, Object> postData = new HashMap<>();
        postData.put("worker_ids",ids);
        JSONObject jsonPostData = new JSONObject(postData);

        brigadeWorkItemList = new ArrayList<>();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, url,jsonPostData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogHelper.d(TAG,response.toString());
                // As with starting, both callbacks reload the list, so stopped workers disappear
                // from or change in the list only after that fetch.
                loadRealtimeData();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                LogHelper.d(TAG,error.toString());

                loadRealtimeData();
            }
        }){
            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Accept", "*/*");

                return headers;
            }
        };

        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Fetches the array of workers and their current work, then rebuilds the list from it.
     */
    public void loadRealtimeData(){
        String url = "https://api.fieldapp.example/api/workers/brigade/realtime?apikey=" + SessionManager.getInstance().getActiveWorker().realmGet$apikey() + "&version=" + BuildConfig.VERSION_CODE;

        // log without the query string, which carries the api key
        LogHelper.d(TAG, "url="+url.substring(0, url.indexOf('?')));

        WeldevelApp.getRealm();

        RequestQueue requestQueue = WeldevelApp.getRequestQueue();

        // The field is replaced before the GET is queued, and the adapter still holds the previous
        // list object, so the old rows stay on screen until the response redraws.
        brigadeWorkItemList = new ArrayList<>();

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url,null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                LogHelper.d(TAG,response.toString());

                // Each element must have a worker object and a realtime object with every key read
                // below. A missing key or a wrong type throws JSONException, and that worker is
                // skipped while the rest are still read. For example, three entries with one
                // lacking realtime give two rows.
                final List<BrigadeWorkItem> loadedItemList = new ArrayList<>();
                for(int i = 0; i < response.length(); ++i){

                    BrigadeWorkItem brigadeWorkItem = new BrigadeWorkItem();

                    JSONObject jsonObject = null;

                    try {

                        jsonObject = response.getJSONObject(i);

                        JSONObject jsonObjectWorker = jsonObject.getJSONObject("worker");
                        JSONObject jsonObjectRealtime = jsonObject.getJSONObject("realtime");

                        brigadeWorkItem.setWorkerFullname(jsonObjectWorker.getString("fullname"));
                        brigadeWorkItem.setWorkerUuid(jsonObjectWorker.getString("uuid"));
                        brigadeWorkItem.setWorkerId(jsonObjectWorker.getInt("id"));

                        brigadeWorkItem.setWorkdoneId(jsonObjectRealtime.getInt("workdone_id"));
                        // The start timestamp is read with getInt, so it must fit in an int.
                        brigadeWorkItem.setStartTimestamp(jsonObjectRealtime.getInt("start_timestamp"));

                        brigadeWorkItem.setWorktypeName(jsonObjectRealtime.getString("worktype_name"));
                        brigadeWorkItem.setMainFacilityName(jsonObjectRealtime.getString("main_facility_name"));
                        brigadeWorkItem.setSecondaryFacilityName(jsonObjectRealtime.getString("secondary_facility_name"));
                        brigadeWorkItem.setWorkobjectName(jsonObjectRealtime.getString("workobject_name"));

                        loadedItemList.add(brigadeWorkItem);
                    }
                    catch (JSONException json_exception){

                        LogHelper.d(TAG, "json_exception="+json_exception.toString());
                    }

                }

                // The redraw runs once after all entries are parsed, even for an empty array,
                // which clears the screen.
                brigadeWorkItemList = loadedItemList;
                notifyListChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list last drawn is put back, so the rows on screen, select-all
                // and later redraws all keep using the same workers.
                error.printStackTrace();
                LogHelper.d(TAG,"brigade_error"+error.toString());
                brigadeWorkItemList = shownItemList;

            }
        })
        {
            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Accept", "*/*");

                return headers;
            }
        };

        requestQueue.add(jsonArrayRequest);
    }
}
