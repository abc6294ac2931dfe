/*
 * Base activity for the app's screens. It applies the stored locale before the context is
 * attached, sets screen orientation from a preference and the system auto-rotate setting, and asks
 * once for background location. It sends plan and roster item actions through yes/no dialogs to
 * managers that write to the shared Realm and post EventBus events, and it shows summary, file and
 * inspection dialogs. Each login path ends in logWorkerIn, which writes the single LoggedUser row
 * that getLoggedUser and authenticationCheck read; local lookups run first and Volley POST
 * requests are the fallback. A menu group warns when the last sync is stale.
 */
package com.weldevel.workfields;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.helper.Utils;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.InspectionCase;
import com.weldevel.core.model.InspectionCaseItem;
import com.weldevel.core.model.InspectionTask;
import com.weldevel.core.model.LoggedUser;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.PlanitemFile;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerFactoryCredentials;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.dialog.FolderOptionsDialog;
import com.weldevel.workfields.dialog.WorkdoneStartDialog;
import com.weldevel.workfields.dialog.WorkdoneStopDialog;
import com.weldevel.workfields.event.TodoListRequiresUpdateEvent;
import com.weldevel.workfields.event.WorkdoneStartedEvent;
import com.weldevel.workfields.event.WorkdoneStoppedEvent;
import com.weldevel.workfields.manager.DeviceAndSystemManager;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.TakeTodoitemManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.sections.auth.LoginActivity;

import io.realm.Realm;
import io.realm.RealmList;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WeldevelBaseActivity extends AppCompatActivity {
    public static final String TAG = "WeldevelBaseActivity";

    /**
     * Wraps the base context with the locale manager's locale before any resources are loaded, so
     * every string a subclass reads follows the stored language. The log line reports the language
     * read from the unwrapped base context.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(WeldevelApp.localeManager.setLocale(base));
        LogHelper.d(TAG, "attachBaseContext, WorkfieldsApp.localeManager.getLanguage(base)=" + WeldevelApp.localeManager.getLanguage(base));
    }

    public WeldevelBaseActivity() {
        LogHelper.d(TAG, "WeldevelBaseActivity constructor ..");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The permission check runs on every creation, including recreations, and may show its
        // dialog before the subclass has built its own layout.
        super.onCreate(bundle);
        LogHelper.d(TAG, "before runPermissionCheck ... ");
        runPermissionCheck();
        LogHelper.d(TAG, "after runPermissionCheck ... ");


        // The sensor decides orientation only when the ROTATION_ALLOWED preference is true and the
        // system accelerometer rotation setting reads 1. Every other case locks portrait,
        // including a missing preference (default false) or a missing system value (default 0).
        // For example, preference true with system rotation 0 gives portrait.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
        if(pref.getBoolean("ROTATION_ALLOWED", false)) {
            int rotationSetting = Settings.System.getInt(getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION, 0);
            if (rotationSetting == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }else{
            //Rotation must be forbidden
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    protected void runPermissionCheck() {
        // Runtime permissions exist only from API 23 (M), so older devices skip the whole check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                LogHelper.d(TAG, "ACCESS_BACKGROUND_LOCATION OK");
            } else {
                // The handled flag is set by either button of the explanation dialog, so a user
                // who has answered once is not asked again, even if the permission is still
                // missing.
                boolean isHandled = DeviceAndSystemManager.isBackgroundGeoDialogHandled();
                LogHelper.d(TAG, "DeviceAndSystemManager.isBackgroundGeoDialogHandled()=" + isHandled);
                LogHelper.d(TAG, "No Permission to use ACCESS_BACKGROUND_LOCATION");
                // Both rationale branches only log; the dialog is shown or not based on the
                // handled flag alone.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    LogHelper.d(TAG, "ACCESS_BACKGROUND_LOCATION at shouldShowRequestPermissionRationale() == true, isHandled=" + isHandled);
                } else {
                    LogHelper.d(TAG, "ACCESS_BACKGROUND_LOCATION no shouldShowRequestPermissionRationale() == false, isHandled=" + isHandled);
                }
                if (!isHandled) {
                    showPermissionDetailDialog();
                }
            }//End of else
        }//End of if Build.VERSION.SDK_INT >= 23
    }


    /**
     * Shows the background-location explanation. Both buttons set the handled flag before doing
     * anything else, so runPermissionCheck will not show this dialog again. "No thanks" also
     * finishes this activity.
     */
    public void showPermissionDetailDialog() {
        String title = getString(R.string.title_use_your_location);
        String msg = getString(R.string.msg_bg_location);

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.turn_on, (dialog, which) -> {
                    LogHelper.d(TAG, "showPermissionDetailDialog, Turn on");
                    dialog.cancel();
                    DeviceAndSystemManager.setBackgroundGeoDialogHandled(true);
                    // Background, fine and coarse location plus activity recognition are requested
                    // together under request code 100. The system grants or refuses each one
                    // separately.
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{   Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACTIVITY_RECOGNITION},
                            100);
                })
                .setNegativeButton(R.string.no_thanks, (dialog, which) -> {
                    LogHelper.d(TAG, "showPermissionDetailDialog, No thanks");
                    DeviceAndSystemManager.setBackgroundGeoDialogHandled(true);
                    dialog.cancel();
                    finish();
                });
        builder.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogHelper.d(TAG, "onStart() called");
    }

    @Override
    public void onStop() {
        LogHelper.d(TAG, "onStop() called");
        super.onStop();
    }

    public void setAppLocale(String localeCode){
        // Uses MainActivity as the default target class for the two-argument version.
        setAppLocale(localeCode, MainActivity.class);
    }

    public void setAppLocale(String localeCode, Class forwardedClass){
        LogHelper.d(TAG, "setAppLocale, locale = " + localeCode);
        // The new locale is stored before the process ends, so attachBaseContext applies it when
        // the app next starts. System.exit(0) terminates the process right after recreate() is
        // requested.
        WeldevelApp.localeManager.setNewLocale(WeldevelBaseActivity.this, localeCode);
        recreate();
        System.exit(0);
    }

    public void openWorkdoneStartDialog(Workdone workdone)
    {
        WorkdoneStartDialog workdoneStartDialog =  new WorkdoneStartDialog();
        // The Workdone must be set on the fragment before show(). The tag names the fragment
        // inside the support fragment manager.
        workdoneStartDialog.setWorkdone(workdone);
        workdoneStartDialog.show(getSupportFragmentManager(), "WorkdoneStartDialog");
    }
    public void openWorkdoneStopDialog(Workdone workdone)
    {
        WorkdoneStopDialog workdoneStopDialog =  new WorkdoneStopDialog();
        workdoneStopDialog.setWorkdone(workdone);
        workdoneStopDialog.show(getSupportFragmentManager(), "WorkdoneStopDialog");
    }
    public void openFolderOptionsDialog(){
        FolderOptionsDialog folderOptionsDialog =  new FolderOptionsDialog();
        folderOptionsDialog.show(getSupportFragmentManager(), "FolderOptionsDialog");
    }


    public LoggedUser getLoggedUser(){
        // The session is a single LoggedUser row with the fixed uuid "LOGGED_USER". This returns
        // null when nobody is logged in, either before logWorkerIn has run or after
        // deleteActiveSession.
        return WeldevelApp.getRealm().where(LoggedUser.class).equalTo("uuid", "LOGGED_USER").findFirst();
    }


    /**
     * Returns the parameters bundle for the logged worker and creates it lazily, keyed by the
     * worker's uuid. The first call for a worker inserts the row inside a transaction; later calls
     * return the stored row. It returns null when nobody is logged in. Each getLoggedUser call is
     * a separate Realm query.
     */
    public ActiveParametersBundle getActiveParametersBundle(){
        if(getLoggedUser() != null){
            Worker worker = getLoggedUser().realmGet$worker();

            Realm realm = getRealm();

            ActiveParametersBundle activeParametersBundle =
                    realm.where(ActiveParametersBundle.class).equalTo("uuid", worker.realmGet$uuid()).findFirst();
            if(activeParametersBundle == null){
                realm.beginTransaction();
                // For worker uuid "w1" the JSON is {uuid:"w1"}, so only the key is filled from
                // JSON. The worker link is set in the same transaction before commit.
                activeParametersBundle = realm.createOrUpdateObjectFromJson(ActiveParametersBundle.class, "{uuid:\"" + worker.realmGet$uuid()+"\"}");
                activeParametersBundle.realmSet$worker(worker);
                realm.commitTransaction();
            }
            return activeParametersBundle;
        }else{
            return null;
        }
    }

    public Realm getRealm(){
        return WeldevelApp.getRealm();
    }

    public WorkerProperties getWorkerProperties(Worker worker){
        return SessionManager.getInstance().getWorkerProperties(worker);
    }
    protected void authenticationCheck(){
        // Only starts LoginActivity. The current activity is not finished and stays on the back
        // stack.
        if(getLoggedUser() == null){
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    public void deleteActiveSession(){
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        // Removes every LoggedUser row but keeps the Worker records, so a later local
        // username/password login can still find them.
        realm.delete(LoggedUser.class);
        realm.commitTransaction();
    }

    public void doLogoutAndGoLoginPage(){
        // The session row is deleted before the login screen starts, so getLoggedUser returns null
        // from then on.
        deleteActiveSession();
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(intent);
    }

    public void forwardToPage(Class className){
        LogHelper.d(TAG, "forwardToPage ... called");
        Intent intent = new Intent(getApplicationContext(), className);
        startActivity(intent);
    }

    /**
     * Returns false only when a worker is logged in, that worker has gps_required set, and the GPS
     * provider is off. Having no logged worker, no GPS requirement, or no LocationManager all
     * count as met. isProviderEnabled is queried twice: once for the log and once for the result.
     */
    public boolean gpsRequirementsMetCheck(){
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        if(worker != null){
            if(worker.realmGet$gps_required()){
                LocationManager myManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (myManager != null) {
                    LogHelper.d(TAG, "LocationManager ... isEnabled= " + myManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
                    return myManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                }
            }
        }
        return  true;
    }

    // prototype = Planitem object or Rosteritem object
    public void fireAction(Object prototype, int actionType){
        // The worker and the ongoing workdone are read once, when the action fires. The
        // confirmation callbacks below capture these values, so they use the state at fire time
        // rather than the state when the user presses Yes.
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        Workdone ongoing = WorkdoneManager.getInstance().getOngoing();

        // Codes 6 and 18 are handled for both prototype types before the type-specific chain
        // below. That chain has no case for either code, so they pass through it without effect. A
        // prototype that is neither a Planitem nor a Rosteritem does nothing at all.
        if(actionType == 6) { //TAKE TODOITEM

            WeldevelAction weldevelAction = new WeldevelAction() {
                @Override
                public void success() {
                    TakeTodoitemManager takeTodoitemManager = new TakeTodoitemManager();
                    // Unlike the outer worker, this re-reads the logged worker when the user
                    // confirms. A null worker makes the confirmation a no-op.
                    Worker worker = SessionManager.getInstance().getLoggedWorker();
                    if(worker != null){
                        if(prototype instanceof  Planitem){
                            // The type string tells the manager which entity kind the uuid belongs
                            // to.
                            takeTodoitemManager.takeTodoitem(getApplicationContext(), worker, "Planitem", ((Planitem)prototype).realmGet$uuid());
                        }else if(prototype instanceof  Rosteritem){
                            takeTodoitemManager.takeTodoitem(getApplicationContext(), worker, "Rosteritem", ((Rosteritem)prototype).realmGet$uuid());
                        }
                    }
                }

                @Override
                public void failure() {

                }
            };
            // askConfirmationDialog never calls failure(), so the empty failure body is never
            // reached from here. Pressing No simply closes the dialog.
            askConfirmationDialog(getString(R.string.question_take_this_plan), null, weldevelAction);

        }else if(actionType == 18){ //REJECT TODOITEM
            WeldevelAction weldevelAction = new WeldevelAction() {
                @Override
                public void success() {
                    TakeTodoitemManager takeTodoitemManager = new TakeTodoitemManager();
                    Worker worker = SessionManager.getInstance().getLoggedWorker();
                    if(worker != null){
                        if(prototype instanceof  Planitem){
                            takeTodoitemManager.rejectTodoitem(getApplicationContext(), worker, "Planitem", ((Planitem)prototype).realmGet$uuid());
                        }else if(prototype instanceof  Rosteritem){
                            takeTodoitemManager.rejectTodoitem(getApplicationContext(), worker, "Rosteritem", ((Rosteritem)prototype).realmGet$uuid());
                        }
                    }
                }

                @Override
                public void failure() {

                }
            };
            askConfirmationDialog(getString(R.string.question_reject_this_plan), null, weldevelAction);
        }
        if(prototype instanceof Planitem){
            Planitem planitem = (Planitem) prototype;
            if(actionType == 2){ //CREATE & DONE
                // The same timestamp is passed as start and end, so the workdone is recorded with
                // zero duration. This action has no confirmation step. After the event is posted,
                // WorkdoneEditActivity opens with the new workdone's uuid in the "uuid" extra.
                final int currentTimestamp = TimeUtils.getCurrentTimestamp();
                Workdone workdone = WorkdoneManager.getInstance().markAsDoneFrom(worker, planitem, currentTimestamp, currentTimestamp);
                EventBus.getDefault().post(new WorkdoneStoppedEvent());
                Message.success(getApplicationContext(), getString(R.string.default_success_msg));
                Intent intent = new Intent(this, WorkdoneEditActivity.class);
                intent.putExtra("uuid", workdone.realmGet$uuid());
                startActivity(intent);

            }else if(actionType == 5) { //TAKE

                WeldevelAction weldevelAction = new WeldevelAction() {
                    @Override
                    public void success() {
                        // Assign the planitem to the current worker and broadcast the change
                        JsonDiff jsonDiff = new JsonDiff(planitem, "Planitem");
                        Realm realm = getRealm();
                        realm.beginTransaction();
                        planitem.realmSet$worker(worker);
                        realm.commitTransaction();
                        jsonDiff.setObjectAfter(planitem);
                        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);
                        EventBus.getDefault().post(new TodoListRequiresUpdateEvent());
                    }
                    @Override
                    public void failure() {}
                };
                askConfirmationDialog(getString(R.string.question_take_this_plan), null, weldevelAction);

            }else if(actionType == 1){ //START

                // Only one ongoing workdone is allowed. A start is refused with a message when one
                // exists at fire time, and no dialog is shown.
                if(ongoing == null){
                    WeldevelAction weldevelAction = new WeldevelAction() {
                        @Override
                        public void success() {
                            WorkdoneManager.getInstance().startWorkdone(worker, planitem);
                            EventBus.getDefault().post(new WorkdoneStartedEvent());
                        }
                        @Override
                        public void failure() {}
                    };
                    askConfirmationDialog(getString(R.string.question_start_new_work), null, weldevelAction);
                }else{
                    Message.failure(this, getString(R.string.not_allowed_in_case_of_ongoing));
                }

            }else if(actionType == 4){ //OPEN FILES
                openPlanitemFilesDialog(planitem);
            }else if(actionType == 3){
                openPlanSummaryDialog(planitem);

            }else if(actionType == 30){
                // Code 30 does nothing when the plan has no inspection case attached.
                if(planitem.realmGet$inspection_case() != null){
                    openInspectionCaseSummaryDialog(planitem.realmGet$inspection_case());
                }
            }
        }else if(prototype instanceof  Rosteritem){
            Rosteritem rosteritem = (Rosteritem) prototype;
            // Rosteritems support only start (1) and summary (3); any other code is ignored.
            if(actionType == 1){ //START
                if(ongoing == null){
                    WeldevelAction weldevelAction = new WeldevelAction() {
                        @Override
                        public void success() {
                            WorkdoneManager.getInstance().startWorkdone(worker, rosteritem);
                            EventBus.getDefault().post(new WorkdoneStartedEvent());
                        }
                        @Override
                        public void failure() {}
                    };
                    askConfirmationDialog(getString(R.string.question_start_new_work), null, weldevelAction);
                }else{
                    Message.failure(this, getString(R.string.not_allowed_in_case_of_ongoing));
                }

            }else if(actionType == 3){
                openRosterSummaryDialog(rosteritem);
            }
        }
    } //END OF FIRE ACTION


    /**
     * Builds the plan summary from SummaryBuilder and adds buttons only when they apply. Reject
     * appears when the plan already has an assignee and the logged worker has ROLE_SELF_PLANNER or
     * ROLE_ADMIN. Call appears when the plan has a customer person with a phone.
     */
    public void openPlanSummaryDialog(Planitem planitem){
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        String fullSummary = SummaryBuilder.getFullSummary(planitem);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.plan)
                .setMessage(fullSummary)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    LogHelper.d(TAG, "dialog which = " + which);
                });
        if(worker != null && planitem.realmGet$worker() != null){
            if(worker.hasRole("ROLE_SELF_PLANNER") || worker.hasRole("ROLE_ADMIN")){
                alertDialog.setNegativeButton(R.string.reject_plan, (dialog, which) -> { //REJECT ACTION but here prototype is planitem itself not rosteritem
                    LogHelper.d(TAG, "dialog which = " + which);
                    // Code 18 goes back through fireAction, so rejecting still asks for a second
                    // confirmation.
                    fireAction(planitem, 18);
                });
            }
        }
        if(planitem.realmGet$customer_person() != null && planitem.realmGet$customer_person().realmGet$phone() != null){
            alertDialog.setNeutralButton(R.string.call_contact, (dialog, which) -> {
                LogHelper.d(TAG, "dialog which = " + which);
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + planitem.realmGet$customer_person().realmGet$phone()));
                startActivity(intent);
            });
        }
        alertDialog.create().show();
    }


    public void openInspectionCaseSummaryDialog(InspectionCase inspectionCase){
        // Read-only summary. A null listener on OK just dismisses the dialog.
        String fullSummary = SummaryBuilder.getFullSummary(inspectionCase);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.inspection)
                .setMessage(fullSummary)
                .setPositiveButton(android.R.string.ok,null);
        alertDialog.show();
    }

    public void openRosterSummaryDialog(Rosteritem rosteritem){
        // Same read-only pattern, using the rosteritem summary.
        String fullSummary = SummaryBuilder.getFullSummary(rosteritem);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.roster)
                .setMessage(fullSummary)
                .setPositiveButton(android.R.string.ok,null);
        alertDialog.show();
    }


    /**
     * Shows a yes/no dialog. Yes runs success(); No runs nothing. A null message leaves the dialog
     * with a title only.
     */
    public void askConfirmationDialog(String title, String message, WeldevelAction weldevelAction){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        if(message != null){
            builder.setMessage(message);
        }
        builder.setPositiveButton(R.string.yes, (dialog, which) -> weldevelAction.success());
        builder.setNegativeButton(R.string.no, (dialog, which) -> {
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public void openPlanitemFilesDialog(Planitem planitem){
        String[] fileTitles;
        // Nothing is shown when the file list is null or empty.
        if(planitem.realmGet$planitem_files() != null) {
            if (planitem.realmGet$planitem_files().size() > 0) {
                final RealmList<PlanitemFile> planitem_files =
                        planitem.realmGet$planitem_files();

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Titles are filled in list order, so the index the dialog reports maps back to
                // the same PlanitemFile in planitem_files.
                fileTitles = new String[planitem.realmGet$planitem_files().size()];
                int i = 0;
                for(PlanitemFile planitemFile : planitem.realmGet$planitem_files()){
                    fileTitles[i] = planitemFile.realmGet$fileitem().realmGet$original_name();
                    i++;
                }
                builder.setTitle(getString(R.string.btn_files));
                SessionManager.getInstance().getLoggedWorkerProperties();
                // -1 means no item starts checked. Tapping a title opens that file at once and
                // leaves the dialog open for further picks.
                builder.setSingleChoiceItems(fileTitles, -1, (dialog, which) -> {
                    openFile(planitem_files.get(which).realmGet$fileitem().realmGet$uuid());
                });

                builder.setNegativeButton(getString(R.string.close), (dialog, which) -> {
                    dialog.cancel();
                });
                AlertDialog sizeDialog = builder.create();
                sizeDialog.show();
            }
        }
    }

    /**
     * Builds the file URL from the file uuid and appends the logged worker's apikey as a query
     * parameter. It then hands the URL to whatever app handles ACTION_VIEW. The log line uses the
     * URL without the query string.
     */
    public void openFile(String file_uuid){
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        String urlBase = "https://app.fieldservice.example/api/file/"+file_uuid;
        String url = urlBase + "?apikey=" + worker.realmGet$apikey();
        LogHelper.d(TAG, "url=" + urlBase);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    /**
     * Diagnostic only. It logs the locale of the application context and of this activity, which
     * can differ after a locale change. It also logs the short month names of the default locale
     * as one string with a trailing comma, such as "Jan,Feb,…,Dec,".
     */
    public void showLang(String where){

            LogHelper.d(TAG, where + ", showLang, getApplicationContext().getResources().getConfiguration().locale.toString() " + getApplicationContext().getResources().getConfiguration().locale.toString());
            LogHelper.d(TAG, where + ", showLang, this.getResources().getConfiguration().locale.toString() " + this.getResources().getConfiguration().locale.toString());
            String[] stringsFont = DateFormatSymbols.getInstance().getShortMonths();

            String debugStr = "";

            for(String sf : stringsFont){
                debugStr = debugStr + sf + ",";
            }

            LogHelper.d(TAG, where + ", showLang, locale, DateFormatSymbols.getInstance().getShortMonths() " + debugStr);
    }

    /**
     * Posts the username and password as a JSON body to the flat API login. On success the
     * response JSON is stored as a Worker, created or updated by key, and then logged in with the
     * default callback that opens LoadingActivity. On error, the HTTP status is logged when a
     * network response exists, and a failure message is shown.
     */
    public void remoteAuth(String username, String password){

        String remoteUrl = "https://app.fieldservice.example/api/flatapi/login";

        LogHelper.d(TAG, "url="+remoteUrl);
        final Realm realm = WeldevelApp.getRealm();
        RequestQueue requestQueue = WeldevelApp.getRequestQueue();
        Map<String, String> params = new HashMap();
        params.put("username", username);
        params.put("password", password);
        JSONObject jsonObject = new JSONObject(params);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, remoteUrl, jsonObject, response -> {
            LogHelper.d(TAG, response.toString());
            realm.beginTransaction();
            // Volley delivers the response on the main thread, the same thread that obtained the
            // realm captured above.
            Worker worker = realm.createOrUpdateObjectFromJson(Worker.class, response);
            LogHelper.d(TAG, "worker UUID=" + worker.realmGet$uuid());
            realm.commitTransaction();
            logWorkerIn(worker);
        }, error -> {

            if(error.networkResponse != null){
                LogHelper.d(TAG, String.valueOf(error.networkResponse.statusCode));
            }
            Message.failure(this, getString(R.string.msg_login_failed));
            if(error instanceof ClientError){

            }else{

            }

        }){
            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "*/*");
                return headers;
            }
        };

        requestQueue.add(request);
    }


    //************ LOGIN RELATED  OPERATIONS
    public void logWorkerIn(Worker worker) {
        WeldevelAction weldevelAction = new WeldevelAction() {
            @Override
            public void success() {
                forwardToPage(LoadingActivity.class);
            }

            @Override
            public void failure() {}
        };
        logWorkerIn(worker, weldevelAction);
    }

    /**
     * Writes the session for the given worker, then calls success if a session row was written or
     * failure otherwise. A null worker means no LoggedUser row is written, so failure is called.
     * The worker's properties get a login timestamp in a second transaction after the session
     * commit.
     */
    public void logWorkerIn(Worker worker, WeldevelAction weldevelAction) {
        LogHelper.d(TAG, "logWorkerIn ... called");
        final Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        LoggedUser loggedUser = null;
        if(worker != null){
            LogHelper.d(TAG, "worker UUID=" + worker.realmGet$uuid());
            // Because the uuid is fixed, each login overwrites the same row and repoints it at the
            // new worker instead of adding a second session.
            loggedUser =  realm.createOrUpdateObjectFromJson(LoggedUser.class, "{uuid:\"LOGGED_USER\"}");
            loggedUser.realmSet$worker(worker);
        }
        realm.commitTransaction();
        if(loggedUser != null){
            // Depends on the session committed just above, so the properties looked up belong to
            // the worker who was just logged in.
            WorkerProperties workerProperties = SessionManager.getInstance().getLoggedWorkerProperties();
            realm.beginTransaction();
            workerProperties.realmSet$last_device_login_timestamp(TimeUtils.getCurrentTimestamp());
            realm.commitTransaction();
        }

        // Walking worker → company → company_type can meet a null at any step. The broad catch
        // absorbs any exception, so the preference step never prevents the callback below from
        // running.
        try {
            if (worker.realmGet$company().realmGet$company_type().realmGet$id() == 11) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());

                // Writes the default only when the key is absent, so an existing usage pattern is
                // never overwritten. commit() writes synchronously.
                if(!pref.contains("DEVICE_USAGE_PATTERN")){ //If not set yet use BUS
                    pref.edit().putInt("DEVICE_USAGE_PATTERN", 3).commit();
                    LogHelper.d(TAG, "usage pattern set to BUS");
                }
            }
        }catch (Exception e){
        }
        if(loggedUser != null){
            weldevelAction.success();
        }else{
            weldevelAction.failure();
        }
    }

    public void logWithPin(String pin){
        // Default PIN callback: both outcomes are only logged.
        WeldevelAction weldevelAction = new WeldevelAction() {
            @Override
            public void success() {
                LogHelper.d(TAG, "weldevelAction success called ...");
            }

            @Override
            public void failure() {
                LogHelper.d(TAG, "weldevelAction failure called ...");
            }
        };
        logWithPin(pin, weldevelAction);
    }
    /**
     * Tries a local match on factory_pin or factory_rfid first. Null or one-character values skip
     * the lookup and go straight to the remote call. For example, "7" goes remote, while "1234" is
     * looked up locally. A local row without a worker fails immediately, with no remote attempt.
     */
    public void logWithPin(String pin, WeldevelAction weldevelAction){
        LogHelper.d(TAG, "logWithPin called ... trying local auth ...");
        WorkerFactoryCredentials workerFactoryCredentials = null;

        if(pin != null){
            if(pin.length() > 1){
                workerFactoryCredentials =
                        WeldevelApp.getRealm().where(WorkerFactoryCredentials.class).equalTo("factory_pin", pin).or().equalTo("factory_rfid", pin).findFirst();
            }

        }
        if(workerFactoryCredentials != null){
            LogHelper.d(TAG, "workerFactoryCredentials != null");
            if(workerFactoryCredentials.realmGet$worker() != null){
                logWorkerIn(workerFactoryCredentials.realmGet$worker(), weldevelAction);
            }else{
                weldevelAction.failure();
            }
        }else{
            LogHelper.d(TAG, "workerFactoryCredentials==null");
            remoteCredentialAuth(pin, weldevelAction);
        }
    }

    public void doUsernamePasswordLogin(String username, String password){
        String password_md5;
        // The stored password_md5 is compared with the value Utils.MD5 returns for the typed
        // password. An unknown username or a mismatch falls back to remoteAuth with the password
        // as typed.
        password_md5 = Utils.MD5(password);
        Worker worker = WeldevelApp.getRealm().where(Worker.class).equalTo("username", username).equalTo("password_md5", password_md5).findFirst();
        if(worker != null){
            logWorkerIn(worker);
        }else{
            remoteAuth(username, password);
        }
    }
    /**
     * Posts type "pin" and the credential, with the company apikey from DeviceAndSystemManager in
     * the query string. On success the response is stored as WorkerFactoryCredentials, so a later
     * logWithPin with the same value can match locally. It then logs in the linked worker; a null
     * worker makes logWorkerIn call failure.
     */
    public void remoteCredentialAuth(String pin, WeldevelAction weldevelAction){
        final Realm realm = WeldevelApp.getRealm();
        String flatApiCredentialAuth = "https://app.fieldservice.example/api/flatapi/credential-login?company_apikey=" + DeviceAndSystemManager.getInstance().getCompanyApikey(WeldevelBaseActivity.this);
        LogHelper.d(TAG, "url=https://app.fieldservice.example/api/flatapi/credential-login");
        RequestQueue requestQueue = WeldevelApp.getRequestQueue();
        Map<String, String> params = new HashMap();
        params.put("type", "pin");
        params.put("credential", pin);
        JSONObject jsonObject = new JSONObject(params);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, flatApiCredentialAuth, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                LogHelper.d(TAG, response.toString());
                WorkerFactoryCredentials workerFactoryCredentials = null;
                realm.beginTransaction();
                workerFactoryCredentials = realm.createOrUpdateObjectFromJson(WorkerFactoryCredentials.class, response);
                realm.commitTransaction();
                logWorkerIn(workerFactoryCredentials.realmGet$worker(), weldevelAction);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                LogHelper.d(TAG, error.toString());
                // On any error the user sees a failure message and the callback's failure() runs.
                Message.failure(WeldevelBaseActivity.this, getString(R.string.msg_login_failed));
                weldevelAction.failure();
                if (error instanceof ClientError) {

                } else {

                }

            }
        }) {
            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "*/*");
                return headers;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Collects the tasks from the facility type's master inspection template. No dialog is shown
     * if the facility, type or template is missing, or if the template has no tasks. Checklist
     * rows follow task order, so a checked index equals the task's position in tasks.
     */
    public void openMachineDailyInspectionDialog(Facility facility){

        List<InspectionTask> tasks = new ArrayList<>();
        if(facility != null){
            if(facility.realmGet$facility_type() != null){
                if(facility.realmGet$facility_type().realmGet$inspection_master_template() != null){
                    for(InspectionTask task : facility.realmGet$facility_type().realmGet$inspection_master_template().realmGet$inspection_tasks()){
                        tasks.add(task);
                    } // END OF FOR FACILITY LOOP
                }
            }
        }
        LogHelper.d(TAG,"TASK LIST SIZE = " + tasks.size());
        if(tasks.size() < 1){
            return;
        }

        String[] checklistItems;

        checklistItems = new String[tasks.size()];
        int r = 0;
        for(InspectionTask task : tasks){
            checklistItems[r] = task.realmGet$long_desc();
            r++;
        }

        // Holds the indices of checked rows as boxed Integers.
        List itemsSelected = new ArrayList();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.daily_inspection_msg)
                .setMultiChoiceItems(checklistItems, null,
                        (dialog, which, isChecked) -> {
                            if (isChecked) {
                                // If the user checked the item, add it to the selected items
                                itemsSelected.add(which);
                            } else if (itemsSelected.contains(which)) {
                                // Else, if the item is already in the array, remove it
                                itemsSelected.remove(Integer.valueOf(which));
                            }
                            LogHelper.d(TAG, "itemselect, which=" + which + ", isChecked=" + isChecked);
                        })
                // Set the action buttons
                .setPositiveButton(R.string.btn_done, (dialog, id) -> {
                    makeAndBroadcastInspectionCase(facility, tasks, itemsSelected); //Make and broadcast
                })
                .setCancelable(false);

        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Creates one InspectionCase and one item per task in a single transaction, all marked as
     * handled and timestamped with the same value. An item is in order when its position was
     * checked. For example, with three tasks and checks {0,2}, items 0 and 2 are in order and item
     * 1 is not. contains() autoboxes the int counter to match the stored Integers.
     */
    public void makeAndBroadcastInspectionCase(Facility facility, List<InspectionTask> tasks,  List itemsSelected){
        int currentTimestamp = TimeUtils.getCurrentTimestamp();
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        InspectionCase inspectionCase = realm.createObject(InspectionCase.class, UUID.randomUUID().toString());
        inspectionCase.realmSet$inspector(worker);
        inspectionCase.realmSet$facility(facility);
        inspectionCase.realmSet$company(worker.realmGet$company());
        inspectionCase.realmSet$input_finished_at_timestamp(currentTimestamp);
        inspectionCase.realmSet$input_finished(true);
        int localPositionCnt = 0;
        for(InspectionTask task : tasks){
            InspectionCaseItem inspectionCaseItem = realm.createObject(InspectionCaseItem.class, UUID.randomUUID().toString());
            inspectionCaseItem.realmSet$inspection_task(task);
            inspectionCaseItem.realmSet$is_handled(true);
            inspectionCaseItem.realmSet$is_in_order(itemsSelected.contains(localPositionCnt));
            inspectionCaseItem.realmSet$validate_time_timestamp(currentTimestamp);
            inspectionCase.realmGet$inspection_case_items().add(inspectionCaseItem);
            localPositionCnt++;
        }
        realm.commitTransaction();
        // This JsonDiff is created without a before object, since the case is new; only the
        // after-state is set before broadcasting.
        JsonDiff jsonDiff = new JsonDiff("InspectionCase");
        jsonDiff.setObjectAfter(inspectionCase);
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);
    }

    // Shows the offline warning when the last sync is older than 20 minutes
    public void doOfflineCheck(Menu menu){
        // Waits 3000 ms, then compares the last sync timestamp with the current one, both in
        // seconds. For example, with now 10000: lastSync 8700 is below 8800, so the warning group
        // shows, while 8900 hides it. The Handler posts to the calling thread's looper.
        new Handler().postDelayed(() -> {
            int lastSync = DeviceAndSystemManager.getInstance().getLastSyncTimestamp();
            if( lastSync < (TimeUtils.getCurrentTimestamp() - 1200)){
                menu.setGroupVisible(R.id.group_offline_warning, true);
            }else{
                menu.setGroupVisible(R.id.group_offline_warning, false);
            }
        }, 3000);
    }

    public void showOfflineAlertDialog(){

        String dialogTitle = getString(R.string.action_offline_warning);

        // The timestamp is in seconds. Multiplying by 1000L makes the arithmetic long, so a large
        // timestamp does not overflow int when converted to milliseconds.
        int lastSyncTimestamp = DeviceAndSystemManager.getInstance().getLastSyncTimestamp();
        Calendar cl = Calendar.getInstance(Locale.ENGLISH);
        cl.setTimeInMillis(lastSyncTimestamp*1000L);
        // The calendar uses the device's default time zone, so the shown time is local. The
        // pattern gives output such as 05.03.2024 14:07.
        CharSequence dialogMessage = getString(R.string.last_sync_made_at) + " " + DateFormat.format("dd.MM.yyyy HH:mm", cl).toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(dialogTitle)
                .setMessage(dialogMessage)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        LogHelper.d(TAG, "dialog which = " + which);
                    }
                });


        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only the offline warning item is handled here; every other item goes to the superclass.
        if (id == R.id.action_offline_warning) {
            showOfflineAlertDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void fireAction(String prototype, int actionType){
    }

    /**
     * Callback for confirmation and login flows. askConfirmationDialog calls only success(), while
     * logWorkerIn, logWithPin and remoteCredentialAuth can call either method.
     */
    public interface WeldevelAction{

        void success();

        void failure();

    }
}
