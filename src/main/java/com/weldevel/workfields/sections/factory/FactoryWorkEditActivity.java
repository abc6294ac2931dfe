/*
 * Runs the factory work-edit screen, which has start/stop work and start/stop pause buttons and a
 * grid of desktop folders built from the device's factory folder layout. The buttons shown follow
 * the ongoing Workdone. onStart registers on the EventBus, builds the folder grid and sets button
 * and text state, and onStop unregisters. A folder click opens a list screen under a request code.
 * onActivityResult looks up the picked UUID and, in one Realm transaction, sets the entity on both
 * the ongoing Workdone and the session's active parameters bundle, then broadcasts the Workdone
 * change as a JsonDiff mutation. Every button action ends in goToMain, which posts
 * FactoryRequiresUpdateEvent and finishes.
 */
package com.weldevel.workfields.sections.factory;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.CostAccount;
import com.weldevel.core.model.Customer;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.FolderLayout;
import com.weldevel.core.model.MaintenanceUnit;
import com.weldevel.core.model.Project;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.core.model.Workobject;
import com.weldevel.core.model.Worktype;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.adapter.DesktopFolderAdapter;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.classes.TimeTickerClock;
import com.weldevel.workfields.classes.folder.DesktopFolderBundle;
import com.weldevel.workfields.classes.folder.DesktopFolderContentProvider;
import com.weldevel.workfields.classes.folder.FolderClickListener;
import com.weldevel.workfields.classes.folder.WeldevelFolder;
import com.weldevel.workfields.event.FactoryRequiresUpdateEvent;
import com.weldevel.workfields.event.WorkdoneStartedEvent;
import com.weldevel.workfields.lists.CostAccountListActivity;
import com.weldevel.workfields.lists.CustomerListActivity;
import com.weldevel.workfields.lists.MainFacilityListActivity;
import com.weldevel.workfields.lists.MaintenanceUnitListActivity;
import com.weldevel.workfields.lists.ProjectListActivity;
import com.weldevel.workfields.lists.SecondaryFacilityListActivity;
import com.weldevel.workfields.lists.WorkobjectListActivity;
import com.weldevel.workfields.lists.WorktypeListActivity;
import com.weldevel.workfields.manager.FolderManager;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.repository.CostAccountRepository;
import com.weldevel.workfields.repository.CustomerRepository;
import com.weldevel.workfields.repository.FacilityRepository;
import com.weldevel.workfields.repository.MaintenanceUnitRepository;
import com.weldevel.workfields.repository.ProjectRepository;
import com.weldevel.workfields.repository.WorkobjectRepository;
import com.weldevel.workfields.repository.WorktypeRepository;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements FolderClickListener because initRecyclerView passes this activity to
 * DesktopFolderAdapter, which reports folder clicks back through onFolderClick and
 * onFolderLongClick.
 */
public class FactoryWorkEditActivity extends FactoryBaseActivity implements FolderClickListener {
    public static String TAG = FactoryWorkEditActivity.class.getSimpleName();

    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView recyclerView;
    TextView runningClockText;
    TextView workPausedText;
    TextView workNotStartedText;
    Button editWorkButton;
    Button cancelDialogButton;
    Button stopPauseButton;
    Button startPauseButton;
    Button stopWorkButton;
    Button startWorkButton;
    /**
     * Worker properties of the logged worker, loaded in initRecyclerView and used for the folder
     * size. The field stays unset while initRecyclerView returns early for lack of a logged
     * worker.
     */
    protected WorkerProperties props;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_work_edit);
        runningClockText = findViewById(R.id.runningClockText);
        workPausedText = findViewById(R.id.workPausedText);
        workNotStartedText = findViewById(R.id.workNotStartedText);
        editWorkButton = findViewById(R.id.editWorkButton);
        cancelDialogButton = findViewById(R.id.cancelDialogButton);
        stopPauseButton = findViewById(R.id.stopPauseButton);
        startPauseButton = findViewById(R.id.startPauseButton);
        stopWorkButton = findViewById(R.id.stopWorkButton);
        startWorkButton = findViewById(R.id.startWorkButton);
        // The edit button is hidden on creation and gets no click listener in this class.
        editWorkButton.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means onMessageEvent only runs while the
        // screen is started. The two calls must stay paired, because EventBus rejects registering
        // the same subscriber twice.
        EventBus.getDefault().register(this);
        initRecyclerView();
        // Running this on every start recomputes the buttons after returning from a list screen or
        // another activity.
        handleButtonsAndTextState();
        LogHelper.d(TAG, "onStart called");
    }


    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Reads the ongoing Workdone once and picks one of three layouts: no work, work running (live
     * clock plus start-pause) or work paused (paused text plus stop-pause). The listeners set
     * afterwards capture that same ongoing object and worker, so each button acts on the state
     * found at this moment.
     */
    public void handleButtonsAndTextState() {
        final WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
        Workdone ongoing = workdoneManager.getOngoing();
        if (ongoing != null) {
            stopWorkButton.setBackgroundColor(Color.RED);
            workNotStartedText.setVisibility(View.GONE);
            // Paused work hides the clock and shows the paused text instead.
            if (ongoing.realmGet$is_paused() == true) {
                runningClockText.setVisibility(View.GONE);
                workPausedText.setVisibility(View.VISIBLE);
            } else {
                runningClockText.setVisibility(View.VISIBLE);
                workPausedText.setVisibility(View.GONE);
                // Binds the clock label to the Workdone's start timestamp with an HH:mm:ss pattern
                // and starts the shared ticker with 1000.
                TimeTickerClock.registerClock(runningClockText, "HH:mm:ss", ongoing.realmGet$start_timestamp());
                TimeTickerClock.start(1000);
            }
            startWorkButton.setVisibility(View.GONE);
            stopWorkButton.setVisibility(View.VISIBLE);
            // Exactly one pause button is visible, chosen by the same is_paused flag that picked
            // the clock or paused text above.
            if (ongoing.realmGet$is_paused() == true) {
                startPauseButton.setVisibility(View.GONE);
                stopPauseButton.setVisibility(View.VISIBLE);
            } else {
                startPauseButton.setVisibility(View.VISIBLE);
                stopPauseButton.setVisibility(View.GONE);
            }
        } else {
            // With no ongoing Workdone, only the start button and the not-started text remain
            // visible.
            runningClockText.setVisibility(View.GONE);
            workPausedText.setVisibility(View.GONE);
            workNotStartedText.setVisibility(View.VISIBLE);
            startWorkButton.setVisibility(View.VISIBLE);
            stopWorkButton.setVisibility(View.GONE);
            startPauseButton.setVisibility(View.GONE);
            stopPauseButton.setVisibility(View.GONE);
            startWorkButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        final Worker worker = SessionManager.getInstance().getLoggedWorker();
        cancelDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMain();
            }
        });
        stopWorkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stop button is only made visible in the branch where ongoing is non-null, so
                // this acts on the Workdone found when the state was computed.
                workdoneManager.stopWorkdone(ongoing);
                goToMain();
            }
        });
        startWorkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A roster item matching the current time stamp takes priority. Otherwise the work
                // starts from the active parameters bundle that onActivityResult fills from folder
                // picks.
                Rosteritem rosteritem = workdoneManager.getRosteritemForCurrentStamp(worker);
                if (rosteritem != null) {
                    workdoneManager.startWorkdone(worker, rosteritem);
                } else {
                    ActiveParametersBundle bundle = SessionManager.getInstance().getActiveParametersbundle();
                    workdoneManager.startWorkdone(worker, bundle);
                }
                goToMain();
            }
        });
        startPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workdoneManager.startPause(ongoing);
                goToMain();
            }
        });
        stopPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workdoneManager.stopPause(ongoing);
                goToMain();
            }
        });

    }


    /**
     * Posts FactoryRequiresUpdateEvent for any subscribers before finishing, so the screen
     * underneath can refresh after a work or pause change.
     */
    public void goToMain() {
        EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
        finish();
    }

    /**
     * Rebuilds the folder list from scratch on each call. It returns before touching the
     * RecyclerView when no worker is logged in, which leaves any earlier adapter in place.
     */
    protected void initRecyclerView() {
        LogHelper.d(TAG, "initRecyclerView fired ...");
        List<WeldevelFolder> folderList = new ArrayList();
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        if (worker == null) {
            return;
        }
        props = SessionManager.getInstance().getWorkerProperties(worker);
        props.realmGet$folder_column_count();
        LogHelper.d(TAG, " props.use_personal_folder_layout=" + props.realmGet$use_personal_folder_layout());
        // When no layout is returned, the loop is skipped and the grid still gets an adapter with
        // an empty folder list.
        FolderLayout folderLayout = FolderManager.getInstance().getOrCreateDeviceBasedFactoryLayout();

        if (folderLayout != null) {
            LogHelper.d(TAG, folderLayout.getTypeInfo());
            // Parses the layout's folder_content_json into the folders to show, in the order they
            // appear there.
            DesktopFolderBundle content = new DesktopFolderBundle(folderLayout.realmGet$folder_content_json());
            LogHelper.d(TAG, "folderLayout.folder_content_json =" + folderLayout.realmGet$folder_content_json());
            for (WeldevelFolder folder : content.getFolderList()) {
                // brigade folders are only shown to foremen
                if (folder.getFolderTypeName().equals("BRIGADE")) {
                    // A BRIGADE folder is added only for a worker with ROLE_FOREMAN. Every other
                    // folder type is added unconditionally.
                    if (worker.hasRole("ROLE_FOREMAN")) {
                        folderList.add(folder);
                    }
                } else {
                    folderList.add(folder);
                }
            }


        }

        LogHelper.d(TAG, "folderList.size() = " + folderList.size());
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // The grid always uses 5 columns here.
        layoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(layoutManager);
        DesktopFolderContentProvider provider = new DesktopFolderContentProvider(worker);
        // The content provider is built for the logged worker, and the folder size comes from that
        // worker's properties.
        mAdapter = new DesktopFolderAdapter(folderList, provider, this, props.realmGet$folder_size());
        recyclerView.setAdapter(mAdapter);
    }

    public void reloadFolders() {
        // Captures the scroll position before initRecyclerView swaps in a new layout manager and
        // adapter. Restoring it afterwards on the new layout manager keeps the grid from jumping
        // back to the top.
        Parcelable recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();
        initRecyclerView();
        mAdapter.notifyDataSetChanged();
        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }

    /**
     * Long clicks on folders have no effect on this screen.
     */
    @Override
    public void onFolderLongClick(WeldevelFolder folder) {
    }

    /**
     * The list screen's result comes back to onActivityResult under the same requestCode, which
     * decides which field is updated.
     */
    public void openList(int requestCode, Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onFolderClick(WeldevelFolder folder) {
        if (folder.getFolderTypeName().equals("WORKTYPE")) {
            openList(14, WorktypeListActivity.class);
        } else if (folder.getFolderTypeName().equals("PROJECT")) {
            openList(15, ProjectListActivity.class);
        } else if (folder.getFolderTypeName().equals("MAIN_FACILITY")) {
            openList(17, MainFacilityListActivity.class);
        } else if (folder.getFolderTypeName().equals("SECONDARY_FACILITY")) {
            openList(18, SecondaryFacilityListActivity.class);
        } else if (folder.getFolderTypeName().equals("CUSTOMER")) {
            openList(16, CustomerListActivity.class);
        } else if (folder.getFolderTypeName().equals("COSTACCOUNT")) {
            openList(19, CostAccountListActivity.class);
        } else if (folder.getFolderTypeName().equals("MAINTENANCE_UNIT")) {
            openList(20, MaintenanceUnitListActivity.class);
        } else if (folder.getFolderTypeName().equals("DEFAULT_WORKOBJECT")) {
            openList(22, WorkobjectListActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String uuid = null;
            if (data != null) {
                uuid = data.getStringExtra("UUID");
            }
            Workdone ongoing = WorkdoneManager.getInstance().getOngoing();
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            ActiveParametersBundle activeData = SessionManager.getInstance().getActiveParametersbundle();
            JsonDiff workdoneDiff = null;
            if (ongoing != null) {
                // The diff is created from the ongoing Workdone before the transaction changes it,
                // so it holds the state before the change. setObjectAfter later supplies the state
                // after it.
                workdoneDiff = new JsonDiff(ongoing, Workdone.class.getSimpleName());
            }
            Realm realm = WeldevelApp.getRealm();
            // A single transaction covers whichever branch runs. An unmatched request code still
            // opens and commits an empty transaction.
            realm.beginTransaction();
            if (requestCode == 14) {
                WorktypeRepository repo = new WorktypeRepository(worker);
                Worktype worktype = repo.getByUuid(uuid);
                if (ongoing != null) {
                    ongoing.realmSet$worktype(worktype);
                }
                // The active bundle is updated even without ongoing work, so the pick also applies
                // to the next work started from the bundle.
                activeData.realmSet$worktype(worktype);
            } else if (requestCode == 16) {
                CustomerRepository repo = new CustomerRepository(worker);
                Customer customer = repo.getByUuid(uuid);
                if (ongoing != null) {
                    ongoing.realmSet$customer(customer);
                }
                activeData.realmSet$customer(customer);
            } else if (requestCode == 15) {
                ProjectRepository repo = new ProjectRepository(worker);
                Project project = repo.getByUuid(uuid);
                if (ongoing != null) {
                    ongoing.realmSet$project(project);
                }
                activeData.realmSet$project(project);
            } else if (requestCode == 17) {
                // Main and secondary facilities are both looked up through FacilityRepository.
                // Only the field they are written to differs.
                FacilityRepository repo = new FacilityRepository(worker);
                Facility mainFacility = repo.getByUuid(uuid);
                if (ongoing != null) {
                    ongoing.realmSet$main_facility(mainFacility);
                }
                activeData.realmSet$main_facility(mainFacility);
            } else if (requestCode == 18) {
                FacilityRepository repo = new FacilityRepository(worker);
                Facility secondaryFacility = repo.getByUuid(uuid);
                if (ongoing != null) {
                    ongoing.realmSet$secondary_facility(secondaryFacility);
                }
                activeData.realmSet$secondary_facility(secondaryFacility);
            } else if (requestCode == 19) {
                CostAccountRepository repo = new CostAccountRepository(worker);
                CostAccount costAccount = repo.getByUuid(uuid);
                if (ongoing != null) {
                    ongoing.realmSet$cost_account(costAccount);
                }
                activeData.realmSet$cost_account(costAccount);
            } else if (requestCode == 20) {
                MaintenanceUnitRepository repo = new MaintenanceUnitRepository(worker);
                MaintenanceUnit maintenanceUnit = repo.getByUuid(uuid);
                if (ongoing != null) {
                    ongoing.realmSet$maintenance_unit(maintenanceUnit);
                }
                activeData.realmSet$maintenance_unit(maintenanceUnit);
            } else if (requestCode == 22) {
                WorkobjectRepository repo = new WorkobjectRepository(worker);
                Workobject workobject = repo.getByUuid(uuid);
                if (ongoing != null) {
                    ongoing.realmSet$workobject(workobject);
                }
                activeData.realmSet$workobject(workobject);
            }
            realm.commitTransaction();
            // A mutation request is sent only when a Workdone was ongoing. It is attributed to
            // that Workdone's own worker.
            if (ongoing != null && workdoneDiff != null) {
                workdoneDiff.setObjectAfter(ongoing);
                MutationRequestManager.getInstance().createAndBroadcastMutationRequest(workdoneDiff, ongoing.realmGet$worker());
            }
            LogHelper.d(TAG, "forResult, response requestCode=" + requestCode + ", uuid=" + uuid);
        }
    }

    @Subscribe
    public void onMessageEvent(WorkdoneStartedEvent event) {
        reloadFolders();
    }
}
