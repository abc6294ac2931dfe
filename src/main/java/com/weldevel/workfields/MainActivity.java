package com.weldevel.workfields;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.helper.SigningSettings;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.helper.Utils;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.InspectionCase;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.SignedDocument;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Workobject;
import com.weldevel.workfields.classes.GenericEntityActionListener;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.classes.WorkdoneActionListener;
import com.weldevel.workfields.event.ForceLogoutEvent;
import com.weldevel.workfields.event.OngoingWorkdoneChangedEvent;
import com.weldevel.workfields.event.OpenStartDialogEvent;
import com.weldevel.workfields.event.OpenStopDialogEvent;
import com.weldevel.workfields.event.SyncFailureEvent;
import com.weldevel.workfields.event.TodoAndDoneEntityListRequiresUpdateEvent;
import com.weldevel.workfields.event.WorkdoneStartedEvent;
import com.weldevel.workfields.event.WorkdoneStoppedEvent;
import com.weldevel.workfields.manager.BackgroundGeolocationManager;
import com.weldevel.workfields.manager.DeviceAndSystemManager;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.PeriodicTaskManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.repository.SignedDocumentRepository;
import com.weldevel.workfields.repository.WorkdoneRepository;
import com.weldevel.workfields.repository.WorkobjectRepository;
import com.weldevel.workfields.sections.bus.FaultItemActivity;
import com.weldevel.workfields.sections.bus.JourneyFormFragment;
import com.weldevel.workfields.sections.done.DoneFragment;
import com.weldevel.workfields.sections.factory.FactoryFrontpageActivity;
import com.weldevel.workfields.sections.inspection.InspectionCaseItemActivity;
import com.weldevel.workfields.sections.settings.SettingsActivity;
import com.weldevel.workfields.sections.signing.SigningActivity;
import com.weldevel.workfields.sections.todo.TodoFragment;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Gets workdone actions through the WorkdoneActionListener callbacks and search text through
 * SearchView.OnQueryTextListener, so both arrive in the same handlers as the button clicks.
 */
public class MainActivity extends CameraAwareActivity
        implements  WorkdoneActionListener, GenericEntityActionListener, SearchView.OnQueryTextListener {

    public static final String TAG = "MainActivity";
    public static final String WORK_TAG = "SyncWork";

    /**
     * True while the secondary buttons (fab1Plus, fab2Startstop and maybe stopWithFaultFAB) are
     * shown. A long press on startStopFAB toggles it, and closeMainFab resets it before each
     * secondary action runs.
     */
    private boolean isMainFabOpen = false;

    private FloatingActionButton startStopFAB;
    private FloatingActionButton fabToFactory;
    private FloatingActionButton cameraFAB;

    private FloatingActionButton stopWithFaultFAB;

    private FloatingActionButton fab1Plus;
    private FloatingActionButton fab2Startstop;

    private ViewPager viewPager;

    private AppBarConfiguration mAppBarConfiguration;
    SectionsPagerAdapter sectionsPagerAdapter;

    /**
     * Usage pattern read in onCreate, or -1 before then. onRestart compares the current pattern
     * against it to decide whether the tab set must be rebuilt.
     */
    private int lastInitForDevicePattern = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.d(TAG,"lifecycle, onCreate XYZ, apiUrl=https://app.fieldservice.example/api/");

        // Routes the launch intent through the same geofencing check as intents delivered later,
        // so a geofence extra present at launch also prompts to start work.
        onNewIntent(getIntent());

        setContentView(R.layout.activity_main);

        // Recorded because SectionsPagerAdapter picks fragments by usage pattern. A later change
        // is only applied by the restart in onRestart.
        lastInitForDevicePattern = DeviceAndSystemManager.getInstance().getDeviceUsagePattern();

        Toolbar toolbar = findViewById(R.id.toolbar);

        initDrawer(toolbar);

        startStopFAB = (FloatingActionButton) findViewById(R.id.fab_startstop);
        cameraFAB = (FloatingActionButton) findViewById(R.id.fab_camera);
        fabToFactory = (FloatingActionButton) findViewById(R.id.fab_tofactory);
        stopWithFaultFAB = (FloatingActionButton) findViewById(R.id.fab2_stop_with_fault);

        fab2Startstop = (FloatingActionButton) findViewById(R.id.fab2_startstop);

        fab1Plus = (FloatingActionButton) findViewById(R.id.fab1_plus);
        // Each secondary button first collapses the expanded menu, so the extra buttons never stay
        // visible after an action.
        fab1Plus.setOnClickListener(view -> {
            closeMainFab();
            addInstantWorkdone();
        });

        fab2Startstop.setOnClickListener(view -> {
            closeMainFab();
            startStop();
        });

        stopWithFaultFAB.setOnClickListener( (view) -> {
            // The ongoing work is captured at click time, before the confirmation. success() uses
            // this captured instance rather than re-reading it.
            final Workdone ongoing = WorkdoneManager.getInstance().getOngoing();
            closeMainFab();

            WeldevelAction action = new WeldevelAction() {
                @Override
                public void success() {
                    // Same condition that decides in openMainFab whether this button is visible.
                    // startStop takes its stop branch here, which either ends the work or opens
                    // the unfinished-inspection dialog, and the fault screen opens in both cases
                    // with its add dialog requested.
                    if(ongoing != null && ongoing.realmGet$main_facility() != null) {
                        startStop();

                        Intent intent = new Intent(getApplicationContext(), FaultItemActivity.class);
                        intent.putExtra("workdone_uuid", ongoing.realmGet$uuid());
                        intent.putExtra("open_add_dialog", true);
                        startActivity(intent);
                    }
                }

                @Override
                public void failure() {

                }
            };

            askConfirmationDialog(getString(R.string.confirmation),
                    getString(R.string.confirm_stop_with_fault), action);

        });

        startStopFAB.setOnClickListener((view) -> {
            closeMainFab();
            startStop();
        });

        // Returning true consumes the long press, so the plain click listener does not also fire
        // and toggle the work state.
        startStopFAB.setOnLongClickListener((view) -> {
            if (isMainFabOpen) {
                closeMainFab();
            } else {
                openMainFab();
            }
            return true;
        });

        cameraFAB.setOnClickListener((view) -> {
            addImageToOngoing();
        });

        // The adapter's fragment choice and tab titles depend on the usage pattern, so it is built
        // after lastInitForDevicePattern has been recorded.
        sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());

        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);

        TabLayout tabs = findViewById(R.id.tabs);

        tabs.setupWithViewPager(viewPager);

        // The desktop tab (index 1) is the home position. togglePause, start-over and
        // WorkdoneStartedEvent all return to it.
        viewPager.setCurrentItem(1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // Menu groups and button visibility depend on the selected tab. The menu is
                // rebuilt through onCreateOptionsMenu and the buttons through handleFab.
                invalidateOptionsMenu();
                handleFab();
            }
            @Override
            public void onPageScrollStateChanged(int i) {
        }
        });

        // Needed because setCurrentItem(1) ran before this listener was added, so onPageSelected
        // never fired for the first page.
        handleFab();

        LogHelper.d(TAG, "getDeviceUUID=" + DeviceAndSystemManager.getInstance().getDeviceUUID());

        final Intent intent = getIntent();
        // The extra is removed from the activity's own intent. The restart in onRestart relaunches
        // with getIntent(), so that relaunch does run the periodic sync.
        if(intent.getBooleanExtra("SKIP_SYNC", false)) {
            intent.removeExtra("SKIP_SYNC");
            LogHelper.d(TAG, "SKIP_SYNC true");
        } else {
            LogHelper.d(TAG, "SKIP_SYNC false");
            PeriodicTaskManager.getInstance().executePeriodicSync();
        }

        // The uuid is looked up among the logged worker's workdones, and the dialog only opens
        // when it resolves. The extra is removed either way so a relaunch with the same intent
        // does not reopen the dialog.
        String sDialog = intent.getStringExtra("START_DIALOG_WORKDONE");
        if(sDialog != null) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            Workdone wd = new WorkdoneRepository(worker).getByUuid(sDialog);
            if(wd != null) {
                openWorkdoneStartDialog(wd);
            }
            intent.removeExtra("START_DIALOG_WORKDONE");
        }

        String sStopDialog = intent.getStringExtra("STOP_DIALOG_WORKDONE");
        if(sStopDialog != null) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            Workdone wd = new WorkdoneRepository(worker).getByUuid(sStopDialog);
            if(wd != null) {
                openWorkdoneStopDialog(wd);
            }
            intent.removeExtra("STOP_DIALOG_WORKDONE");
        }

        // The last position is refreshed only once the background geolocation dialog has been
        // handled.
        if(DeviceAndSystemManager.isBackgroundGeoDialogHandled()) {
            BackgroundGeolocationManager.getInstance().updateLastPosition();
        }
    }

    private void openFactoryFrontpage(View view) {
        Intent intent = new Intent(this, FactoryFrontpageActivity.class);
        this.startActivity(intent);
    }

    /**
     * Handles the "geofencing" extra, a Workobject uuid. A prompt is shown only when a worker is
     * logged in, the uuid resolves to a workobject and no work is ongoing; a null or unknown uuid
     * does nothing.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String geofence_uuid = intent.getStringExtra("geofencing");
        LogHelper.d(TAG, "geofencing="+geofence_uuid);
        if(geofence_uuid != null) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            if(worker != null) {
                WorkobjectRepository repo = new WorkobjectRepository(worker);
                final Workobject workobject = repo.getByUuid(geofence_uuid);
                WeldevelAction action = new WeldevelAction() {
                    @Override
                    public void success() {
                        // The ongoing state is re-checked on confirmation because work may have
                        // started while the dialog was open. Then the workobject is set on the
                        // active parameter bundle inside a write transaction, which Realm requires
                        // for managed objects, and work starts from that bundle.
                        Workdone ongoing = WorkdoneManager.getInstance().getOngoing();
                        if (ongoing == null) {
                            ActiveParametersBundle bundle = SessionManager.getInstance().getActiveParametersbundle();
                            Realm realm = WeldevelApp.getRealm();
                            realm.beginTransaction();
                            bundle.realmSet$workobject(workobject);
                            realm.commitTransaction();
                            ongoing = WorkdoneManager.getInstance().startWorkdone(worker, bundle);
                            if (ongoing != null) {
                                EventBus.getDefault().post(new OngoingWorkdoneChangedEvent(ongoing.realmGet$uuid()));
                            }
                        }
                    }

                    @Override
                    public void failure() {

                    }
                };
                // For example, entering a geofence while work is already running shows no prompt,
                // because this check fails before the dialog is built.
                if(workobject != null && WorkdoneManager.getInstance().getOngoing() == null) {
                    String info = getString(R.string.workobject) + ": " + workobject.getDisplayName();
                    askConfirmationDialog(getString(R.string.question_start_new_work), info, action);
                }
            }
        }
    }

    /**
     * Always shows the start/stop and plus buttons. The stop-with-fault button appears only when
     * the ongoing workdone has a main facility, matching the check its click handler repeats.
     */
    protected void openMainFab() {
        fab2Startstop.setVisibility(View.VISIBLE);
        fab1Plus.setVisibility(View.VISIBLE);
        fab2Startstop.setClickable(true);
        fab1Plus.setClickable(true);

        Workdone ongoing = WorkdoneManager.getInstance().getOngoing();
        if(ongoing != null && ongoing.realmGet$main_facility() != null) {
            stopWithFaultFAB.setVisibility(View.VISIBLE);
            stopWithFaultFAB.setClickable(true);
        } else {
            stopWithFaultFAB.setVisibility(View.INVISIBLE);
            stopWithFaultFAB.setClickable(false);
        }

        isMainFabOpen = true;
    }
    /**
     * Uses INVISIBLE rather than GONE, so the hidden buttons keep their layout space.
     */
    protected void closeMainFab() {
        fab2Startstop.setVisibility(View.INVISIBLE);
        fab1Plus.setVisibility(View.INVISIBLE);
        fab2Startstop.setClickable(false);
        fab1Plus.setClickable(false);
        isMainFabOpen = false;

        stopWithFaultFAB.setVisibility(View.INVISIBLE);
        stopWithFaultFAB.setClickable(false);
    }

    /**
     * notifyDataSetChanged refreshes the tab count and titles. With the default getItemPosition of
     * PagerAdapter, fragments that already exist are kept rather than recreated.
     */
    protected void reloadTabs() {
        LogHelper.d(TAG, "reloadTabs() called ");

        this.sectionsPagerAdapter.notifyDataSetChanged();
        this.viewPager.invalidate();
    }

    /**
     * Decides button state by tab. Tab 0 hides the camera and shows start/stop only to
     * ROLE_POWERUSER or ROLE_ADMIN. Tab 1 shows start/stop, and shows the camera unless the stored
     * DEVICE_USAGE_PATTERN is 1. Tab 2 hides both and returns early. The shared block after that
     * recolours the buttons from the ongoing state. The logged worker is read at the start of each
     * call.
     */
    final void handleFab() {

        Worker worker = SessionManager.getInstance().getLoggedWorker();
        int currentPos = viewPager.getCurrentItem();

        if(currentPos == 0) {
            cameraFAB.setVisibility(View.GONE);
            if(worker.hasRole("ROLE_POWERUSER") || worker.hasRole("ROLE_ADMIN")) {
                startStopFAB.setVisibility(View.VISIBLE);
                startStopFAB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            } else {
                startStopFAB.setVisibility(View.GONE);
            }
        } else if(currentPos == 1) {
            // Reads the preference directly, defaulting to 0, which keeps the camera visible when
            // nothing is stored.
            if(PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext()).getInt("DEVICE_USAGE_PATTERN", 0) == 1) {
                cameraFAB.setVisibility(View.GONE);
            } else {
                cameraFAB.setVisibility(View.VISIBLE);
            }

            startStopFAB.setVisibility(View.VISIBLE);
        } else if(currentPos == 2) {
            cameraFAB.setVisibility(View.GONE);
            startStopFAB.setVisibility(View.GONE);
            return;  // Do not change the state!
        }


        // On tab 0 this overrides the primary tint set above, so a poweruser sees a red stop
        // button whenever work is ongoing. The camera button is enabled only while work is
        // ongoing.
        if (WorkdoneManager.getInstance().getOngoing() != null) {
            startStopFAB.setImageResource(R.drawable.ic_stop_24px);
            startStopFAB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.darkRed)));

            fab2Startstop.setImageResource(R.drawable.ic_stop_24px);
            fab2Startstop.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.darkRed)));

            cameraFAB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            cameraFAB.setEnabled(true);
        } else {
            startStopFAB.setImageResource(R.drawable.ic_play_arrow_24px);
            startStopFAB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));

            fab2Startstop.setImageResource(R.drawable.ic_play_arrow_24px);
            fab2Startstop.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));

            cameraFAB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.darkGray)));
            cameraFAB.setEnabled(false);
        }
    }

    /**
     * Does nothing when no work is ongoing. Otherwise it flips the paused flag through
     * WorkdoneManager, announces the change, refreshes the buttons and returns to the desktop tab.
     */
    public void togglePause() {
        WorkdoneManager manager = WorkdoneManager.getInstance();
        Workdone ongoing = manager.getOngoing();
        if (ongoing != null) {
            if (ongoing.realmGet$is_paused()) {
                manager.stopPause(ongoing);
            } else {
                manager.startPause(ongoing);
            }
            EventBus.getDefault().post(new OngoingWorkdoneChangedEvent(ongoing.realmGet$uuid()));
            handleFab();
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Creates a workdone from the active worker and parameter bundle and opens its editor by uuid.
     * No OngoingWorkdoneChangedEvent is posted here.
     */
    public void addInstantWorkdone() {
        WorkdoneManager manager = WorkdoneManager.getInstance();
        SessionManager sManager = SessionManager.getInstance();

        Workdone workdone = manager.addInstantWorkdone(sManager.getActiveWorker(), sManager.getActiveParametersbundle());
        Intent intent = new Intent(this, WorkdoneEditActivity.class);
        intent.putExtra("uuid", workdone.realmGet$uuid());
        this.startActivity(intent);
    }

    /**
     * Toggles the ongoing work. With nothing ongoing it starts work from the session's active
     * worker and bundle. Otherwise it stops the work, unless an attached inspection case is
     * unfinished. The buttons are refreshed at the end in every case.
     */
    public void startStop() {
        WorkdoneManager manager = WorkdoneManager.getInstance();
        Workdone ongoing = manager.getOngoing();
        SessionManager sManager = SessionManager.getInstance();

        if (ongoing == null) {
            // startWorkdone may return null, and the event is then posted with a null uuid, the
            // same value used after a stop.
            Workdone wd = manager.startWorkdone(sManager.getActiveWorker(), sManager.getActiveParametersbundle());

            String uuid = wd != null ? wd.realmGet$uuid() : null;
            EventBus.getDefault().post(new OngoingWorkdoneChangedEvent(uuid));

            LogHelper.d(TAG, "ongoing == null, starting new");

            // A started workdone tied to a main facility opens the machine daily inspection dialog
            // for that facility.
            if(wd != null && wd.realmGet$main_facility() != null) {
                openMachineDailyInspectionDialog(wd.realmGet$main_facility());
            }
        } else {

            LogHelper.d(TAG, "ongoing != null, ending current one");

            boolean proceed = true;
            Planitem planitem = ongoing.realmGet$planitem();

            // For example, an inspection case with 5 items of which 3 are handled sets proceed to
            // false and opens the dialog instead of stopping. With 5 of 5 handled the work stops
            // directly, and so does work with no planitem or no inspection case.
            if(planitem != null) {
                if(planitem.realmGet$inspection_case() != null) {
                    InspectionCase ic = planitem.realmGet$inspection_case();

                    if(ic.getTotalItemCount() != ic.getHandledItemCount()) {
                        proceed = false;
                        openWorkEndWithUndoneinspectionDialog(ongoing, ic);
                    }
                }
            }

            if(proceed) {
                manager.stopWorkdone(ongoing);
                EventBus.getDefault().post(new OngoingWorkdoneChangedEvent(null));
            }
        }
        handleFab();

    }

    /**
     * The positive button stops the work even though the inspection is unfinished. The negative
     * button opens the inspection case by uuid and leaves the work ongoing, so the buttons are not
     * refreshed on that path.
     */
    public void openWorkEndWithUndoneinspectionDialog(Workdone worknow, InspectionCase ic) {
        String message = this.getString(R.string.alert_undone_inspection);

        new AlertDialog.Builder(this)
                .setTitle(R.string.inspection)
                .setMessage(message)

                .setPositiveButton(R.string.btn_stop_work, (dialog, whichButton) -> {
                    WorkdoneManager manager = WorkdoneManager.getInstance();
                    manager.stopWorkdone(worknow);
                    EventBus.getDefault().post(new OngoingWorkdoneChangedEvent(null));
                    handleFab();
                })

                .setNegativeButton(R.string.btn_go_finish_inspection, (dialog, whichButton) -> {
                    Intent intent = new Intent(getApplicationContext(), InspectionCaseItemActivity.class);
                    intent.putExtra("uuid", ic.realmGet$uuid());
                    startActivity(intent);
                })
                .show();
    }

    // Event handling here
    @Subscribe
    public void onMessageEvent(OpenStartDialogEvent event) {
        this.openWorkdoneStartDialog(event.getWorkdone());
    }
    /**
     * Rebuilding the menu reruns doOfflineCheck in onCreateOptionsMenu after a sync failure.
     */
    @Subscribe
    public void onMessageEvent(SyncFailureEvent event) {
        invalidateOptionsMenu();
    }
    @Subscribe
    public void onMessageEvent(OpenStopDialogEvent event) {
        this.openWorkdoneStopDialog(event.getWorkdone());
    }
    @Subscribe
    public void onMessageEvent(WorkdoneStartedEvent event) {
        viewPager.setCurrentItem(1);
    }

    @Subscribe
    public void onMessageEvent(ForceLogoutEvent event) {
        this.doLogoutAndGoLoginPage();
    }

    /**
     * Pairs with the register call in onStart. Events posted while the activity is stopped are not
     * delivered to it.
     */
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * When the usage pattern changed while the activity was stopped, it finishes and relaunches
     * itself with the same intent, so SectionsPagerAdapter rebuilds its tabs for the new pattern.
     * Extras removed in onCreate are absent from that relaunch.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        LogHelper.d(TAG, "called onRestart()");
        int currentPattern = DeviceAndSystemManager.getInstance().getDeviceUsagePattern();
        if(lastInitForDevicePattern != currentPattern)  {
            LogHelper.d(TAG, "called onRestart() and pattern changed");
            finish();
            startActivity(getIntent());
        }
    }

    /**
     * Runs on every return to the foreground. It registers for events before refreshing the
     * buttons and tabs, then sends the Firebase token and checks GPS.
     */
    @Override
    protected void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);

        LogHelper.d(TAG, "MainActivity onStart called KKMMM");

        handleFab();
        reloadTabs();

        init();

        LogHelper.d(TAG, "Realm.getGlobalInstanceCount .. ="+Realm.getGlobalInstanceCount(Realm.getDefaultConfiguration())+", getUsedMemorySize=" + Utils.getUsedMemorySize());
        showLang("onStart()");


        BackgroundGeolocationManager.getInstance().ensureGps();
    }

    @Override
    public void onResume() {
        super.onResume();
        showLang("onResume()");
    }

    /**
     * The uuid and no-workdone overloads both resolve a Workdone and delegate to the
     * three-argument version. Here the ongoing work is used, which may be null.
     */
    @Override
    public void fireWorkdoneAction(int actionCode) {
        fireWorkdoneAction(WorkdoneManager.getInstance().getOngoing(), actionCode);
    }

    @Override
    public void fireWorkdoneAction(String uuid, int actionCode) {
        Workdone workdone = WorkdoneManager.getInstance().getWorkdoneByUuid(uuid);
        fireWorkdoneAction(workdone, actionCode);
    }

    @Override
    public void fireWorkdoneAction(Workdone workdone, int actionCode) {

        // Start-over uses the given workdone as a template. If work is already ongoing it only
        // shows a failure message, but it still posts the existing ongoing uuid and moves to the
        // desktop tab.
        if (actionCode == ACTION_START_OVER) { // start from template workdone
            WorkdoneManager wmanager = WorkdoneManager.getInstance();
            Workdone ongoing = wmanager.getOngoing();
            SessionManager sManager = SessionManager.getInstance();

            if (ongoing == null) {

                ongoing = wmanager.startWorkdone(sManager.getActiveWorker(), workdone);
                LogHelper.d(TAG, "ongoing == null, starting new from template workdone ");
            } else {
                Message.failure(this, this.getString(R.string.msg_already_ongoing_work));
            }

            String uuid = ongoing != null ? ongoing.realmGet$uuid() : null;
            EventBus.getDefault().post(new OngoingWorkdoneChangedEvent(uuid));
            handleFab();
            viewPager.setCurrentItem(1);
    }  else if (actionCode == ACTION_TOGGLE_ONGOING) { // toggle start / stop
            startStop();
        } else if (actionCode == ACTION_EDIT) { // workdone properties
            // Opens AdditionalActivity for the workdone by uuid.
            Intent intent = new Intent(this, AdditionalActivity.class);
            intent.putExtra("uuid", workdone.realmGet$uuid());
            this.startActivity(intent);
        } else if (actionCode == ACTION_ADD_INFO) { // additional info
            openAddInfoDialog(workdone);
        } else if (actionCode == ACTION_SHOW_PLAN_INFO) { // plan item summary
            if(workdone != null && workdone.realmGet$planitem() != null) {
                openPlanSummaryDialog(workdone.realmGet$planitem());
            }
        } else if (actionCode == ACTION_ADD_COST) { // cost
            if(workdone != null) {
                openAddCostDialog(workdone);
            }
        } else if (actionCode == ACTION_ADD_PHOTO) { // take picture
            this.dispatchTakePictureIntent();
        } else if (actionCode == ACTION_ADD_SIGNATURE) { // signed document from workdone

            // Reuses or creates a draft SignedDocument for the workdone, configured from
            // SigningSettings built over the default shared preferences, then opens the signing
            // screen on the draft's uuid.
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            SignedDocumentRepository repo = new SignedDocumentRepository(worker);
            SignedDocument current = repo.getOrCreateDraft(workdone, new SigningSettings(PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext())));

            Intent intent = new Intent(this, SigningActivity.class);
            intent.putExtra("uuid", current.realmGet$uuid());
            this.startActivity(intent);
        } else if (actionCode == ACTION_TOGGLE_PAUSE) { // pause
            this.togglePause();
        } else if(actionCode == ACTION_VIEW) { // work info
            // Shows a read-only summary built by SummaryBuilder. OK only closes the dialog.
            String summary = SummaryBuilder.getFullSummary(workdone);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.work)
                    .setMessage(summary)
                    .setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
                    })
                    .show();
        }
    }

    /**
     * The field accepts decimal numbers and is prefilled through
     * ConversionHelper.zeroAndNullToEmpty. On save the text is parsed with
     * ConversionHelper.stringToDouble and stored through WorkdoneManager. Cancel discards the
     * input.
     */
    protected void openAddCostDialog(Workdone workdone) {
        EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setText(ConversionHelper.zeroAndNullToEmpty(workdone.realmGet$cost()));
        String title = getString(R.string.add_cost_dialog_title);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("Save", (dialog, whichButton) -> {
                    double cost = ConversionHelper.stringToDouble(editText.getText().toString());
                    WorkdoneManager.getInstance().setWorkdoneCost(workdone, cost);
                })
                .setNegativeButton("Cancel", (dialog, whichButton) -> {
                })
                .show();
    }

    /**
     * Edits description_extended in a free-text field. Save goes through saveExtended, so the
     * change is also queued as a mutation request.
     */
    public void openAddInfoDialog(Workdone workdone) {
        EditText et = new EditText(this);
        et.setText(workdone.realmGet$description_extended());
        new AlertDialog.Builder(this)
                .setTitle(getText(R.string.additional_info))
                .setView(et)
                .setPositiveButton(R.string.save, (dialog, whichButton) -> {
                    String newValue = et.getText().toString();
                    saveExtended(workdone, newValue);
                })
                .setNegativeButton(R.string.close, (dialog, whichButton) -> {
                    // nop
                })
                .show();
    }

    /**
     * The JsonDiff snapshot is taken before the write transaction, so it records the old value.
     * setObjectAfter runs after commit to capture the new one, and the diff is then sent for the
     * logged worker. The final WorkdoneStoppedEvent post is what notifies subscribers after the
     * save.
     */
    public void saveExtended(Workdone workdone, String mdText) {
        JsonDiff helper = new JsonDiff(workdone, "Workdone");

        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        workdone.realmSet$description_extended(mdText);
        realm.commitTransaction();

        helper.setObjectAfter(workdone);

        MutationRequestManager mrm = MutationRequestManager.getInstance();
        Worker worker = SessionManager.getInstance().getLoggedWorker();

        mrm.createAndBroadcastMutationRequest(helper, worker);
        Message.success(this.getApplicationContext(), this.getString(R.string.default_success_msg));

        EventBus.getDefault().post(new WorkdoneStoppedEvent());
    }

    /**
     * Logs each intent extra, then requests the Firebase instance token asynchronously. The token
     * is sent only if a worker is logged in when the callback runs, not when the request was made.
     */
    private void init() {

        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                LogHelper.d(TAG, "Firebase msg key=: " + key + " Value: " + value);
            }
        }

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(instanceIdResult -> {
                    String newToken = instanceIdResult.getToken();
                    LogHelper.d(TAG, "Firebase token received");
                    if(SessionManager.getInstance().getLoggedWorker() != null) {
                        String worker_uuid = SessionManager.getInstance().getLoggedWorker().realmGet$uuid();
                        DeviceAndSystemManager.getInstance().setAndBroadcastFirebaseToken(newToken, worker_uuid);
                    }
                });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        doOfflineCheck(menu);

        // Falls back to tab 1 when the pager is not built yet. The desktop tab shows
        // group_desktop; the other tabs show group_side.
        int loc = viewPager != null ? viewPager.getCurrentItem() : 1;
        if(loc == 1) {
            menu.setGroupVisible(R.id.group_side, false);
            menu.setGroupVisible(R.id.group_desktop, true);
        } else {
            menu.setGroupVisible(R.id.group_side, true);
            menu.setGroupVisible(R.id.group_desktop, false);
        }

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Connects the search action's SearchView to this activity's searchable configuration and
        // routes query text to the listener methods below.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);

        return true;
    }


    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    /**
     * Handles settings, folders and logout. Any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            this.startActivity(new Intent(this.getApplicationContext(), SettingsActivity.class));
            return true;
        } else if (id == R.id.action_folders) {
            this.openFolderOptionsDialog();
            return true;
        } else if (id == R.id.nav_logout) {
            this.doLogoutAndGoLoginPage();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Submit and every text change both post a filter update. Returning false leaves SearchView to
     * run its default handling as well.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        applyFilter(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        applyFilter(newText);
        return false;
    }

    public void applyFilter(String keywords) {
        LogHelper.d(TAG, "applyFilter .. search="+keywords);
        EventBus.getDefault().post(new TodoAndDoneEntityListRequiresUpdateEvent(keywords));
    }




    /**
     * Supplies three pages whose titles come from TAB_TITLES by position, so the title array
     * length is also the page count.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        @StringRes
        private  int[] TAB_TITLES = new int[]{R.string.tab_done, R.string.tab_desktop, R.string.tab_todo};
        private final Context mContext;

        public SectionsPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            mContext = context;
            LogHelper.d(TAG, "SectionsPagerAdapter constructor");

            if(DeviceAndSystemManager.getInstance().getDeviceUsagePattern() == 3) {
                //JOurney usage pattern
                TAB_TITLES = new int[]{R.string.tab_done, R.string.tab_desktop, R.string.tab_todo};
            }
        }

        @Override
        public Fragment getItem(int position) {
            if(position == 0) {
                if(DeviceAndSystemManager.getInstance().getDeviceUsagePattern() == 3) {
                    return new JourneyFormFragment(-1);
                }
                return new DoneFragment();
            } else if(position == 2) {
                if(DeviceAndSystemManager.getInstance().getDeviceUsagePattern() == 3) {
                    return new JourneyFormFragment(2);
                }
                return new TodoFragment();
            }
            return new DesktopFragment();
        }

        /**
         * Indexes TAB_TITLES directly, so a position outside 0 to 2 would have no title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            LogHelper.d(TAG, "getPageTitle " + position);
            return MainActivity.this.getBaseContext().getResources().getString(TAB_TITLES[position]);
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }
}
