/*
 * Shows the main desktop screen: a clock card for the ongoing work record and a grid of folder
 * tiles built from the logged worker's folder layout. On start the fragment registers on the
 * default EventBus, builds the grid with initRecyclerView and syncs the clock with handleClock; on
 * stop it unregisters, so events reach it only while started. Each event rebuilds the grid through
 * reloadFolders and redraws the clock. Folder clicks open the activity picked by
 * getClassForFolder, gated by ongoing-work and journey-form checks. Long clicks clear the matching
 * field of the active parameters bundle. The props field is filled by initRecyclerView and later
 * read by getFolderView.
 */
package com.weldevel.workfields;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.FolderLayout;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.workfields.adapter.DesktopFolderAdapter;
import com.weldevel.workfields.classes.TimeTickerClock;
import com.weldevel.workfields.classes.WorkdoneActionListener;
import com.weldevel.workfields.classes.folder.DesktopFolderBundle;
import com.weldevel.workfields.classes.folder.DesktopFolderContentProvider;
import com.weldevel.workfields.classes.folder.FolderClickListener;
import com.weldevel.workfields.classes.folder.WeldevelFolder;
import com.weldevel.workfields.event.FolderLayoutChangedEvent;
import com.weldevel.workfields.event.OngoingWorkdoneChangedEvent;
import com.weldevel.workfields.event.WorkdoneStartedEvent;
import com.weldevel.workfields.lists.AgrifieldWorkobjectTabbedListActivity;
import com.weldevel.workfields.lists.CostAccountListActivity;
import com.weldevel.workfields.lists.CustomerListActivity;
import com.weldevel.workfields.lists.FacilitiesTabbedListActivity;
import com.weldevel.workfields.lists.MainFacilityListActivity;
import com.weldevel.workfields.lists.MaintenanceUnitListActivity;
import com.weldevel.workfields.lists.ProjectListActivity;
import com.weldevel.workfields.lists.SecondaryFacilityListActivity;
import com.weldevel.workfields.lists.WorkobjectListActivity;
import com.weldevel.workfields.lists.WorktypeListActivity;
import com.weldevel.workfields.manager.DeviceAndSystemManager;
import com.weldevel.workfields.manager.FolderManager;
import com.weldevel.workfields.manager.JourneyManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.sections.bus.BusJourneyFormItemActivity;
import com.weldevel.workfields.sections.bus.FacilityDetailsActivity;
import com.weldevel.workfields.sections.bus.FaultItemActivity;
import com.weldevel.workfields.sections.bus.NotificationActivity;
import com.weldevel.workfields.sections.fuelfilling.FuelFillingActivity;
import com.weldevel.workfields.sections.inspection.InspectionCaseItemActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DesktopFragment extends Fragment implements FolderClickListener {

    public static String TAG = "DesktopFragment";

    /**
     * Grid view, layout manager and adapter are all replaced each time initRecyclerView runs, so
     * they point at the latest folder list.
     */
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView.Adapter mAdapter;
    protected String searchQuery;

    private TextView clock;
    private CardView clockContainer;
    /**
     * Properties of the logged worker, set by initRecyclerView; getFolderView reads the column
     * count from it, so it must run after a grid build.
     */
    private WorkerProperties props;


    public DesktopFragment() {
    }

    public static DesktopFragment newInstance() {
        return new DesktopFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering here and unregistering in onStop keeps the subscriptions tied to the visible
        // lifetime; getView() is already set because onCreateView runs before onStart.
        EventBus.getDefault().register(this);
        initRecyclerView(getView());
        handleClock();

        LogHelper.d(TAG, "onStart called");
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_desktop, container, false);

        clock = (TextView) rootView.findViewById(R.id.time_ticker_clock_view);
        clockContainer = (CardView) rootView.findViewById(R.id.clock_container_cardview);
        RelativeLayout timeTickerLayout = (RelativeLayout) rootView.findViewById(R.id.time_ticker_layout);

        // System-wide display height in pixels; on screens taller than 1000 px the clock area gets
        // a 600 px minimum height.
        int mScreenHeight = DesktopFragment.getScreenHeight();
        LogHelper.d(TAG, "screenHeight=" + mScreenHeight);
        if (mScreenHeight > 1000) {
            timeTickerLayout.setMinimumHeight(600);
        }

        // A tap starts or stops work only after a confirmation dialog.
        clockContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmStartStop();
            }
        });

        // A long press toggles pause with no confirmation; the host activity must implement
        // WorkdoneActionListener or the cast throws ClassCastException.
        clockContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                WorkdoneActionListener listener = (WorkdoneActionListener) getActivity();
                listener.fireWorkdoneAction(WorkdoneActionListener.ACTION_TOGGLE_PAUSE);
                LogHelper.d(TAG, "clockContainer.setOnLongClickListener ...");
                return true;
            }
        });
        return rootView;
    }

    /**
     * Asks the host WeldevelBaseActivity to confirm, wording the question as stop when a work
     * record is ongoing and as start otherwise; the same toggle action serves both cases.
     */
    public void confirmStartStop() {
        WeldevelBaseActivity.WeldevelAction action = new WeldevelBaseActivity.WeldevelAction() {
            @Override
            public void success() {
                // Only a confirmed answer fires the toggle; failure does nothing.
                WorkdoneActionListener listener = (WorkdoneActionListener) getActivity();
                listener.fireWorkdoneAction(WorkdoneActionListener.ACTION_TOGGLE_ONGOING);
            }

            @Override
            public void failure() {
            }
        };

        if(WorkdoneManager.getInstance().getOngoing() != null) {
            ((WeldevelBaseActivity)getActivity()).askConfirmationDialog(getString(R.string.question_stop_work), null, action);
        } else {
            ((WeldevelBaseActivity)getActivity()).askConfirmationDialog(getString(R.string.question_start_work), null, action);
        }
    }

    /**
     * Builds the folder list for the logged worker and installs a fresh grid layout manager and
     * adapter. With no logged worker it returns before touching the view, leaving the current grid
     * in place. With no folder layout the adapter still gets an empty list.
     */
    protected void initRecyclerView(View view) {
        LogHelper.d(TAG, "initRecyclerView fired ...");

        List<WeldevelFolder> folderList = new ArrayList<>();

        Worker worker = SessionManager.getInstance().getLoggedWorker();

        if(worker == null) {
            return;
        }

        Workdone ongoingWorkdone = WorkdoneManager.getInstance().getOngoing();

        props = SessionManager.getInstance().getWorkerProperties(worker);
        // A column count of zero or below falls back to 2 columns.
        int columnCount = props.realmGet$folder_column_count() > 0 ? props.realmGet$folder_column_count() : 2;
        LogHelper.d(TAG, " props.use_personal_folder_layout=" + props.realmGet$use_personal_folder_layout());

        FolderLayout folderLayout = null;
        FolderLayout result = FolderManager.getInstance().getActiveFolderLayout(worker);

        // When the device usage pattern is 3, the bus folder layout replaces the active one, even
        // if the bus lookup returns null.
        if(DeviceAndSystemManager.getInstance().getDeviceUsagePattern() == 3) {
            result = FolderManager.getInstance().getBusFolderLayout(worker);
        }

        if(result != null) {
            folderLayout = result;
        }

        if(folderLayout != null) {
            LogHelper.d(TAG, folderLayout.getTypeInfo());
            DesktopFolderBundle desktopFolderBundle = new DesktopFolderBundle(folderLayout.realmGet$folder_content_json());
            LogHelper.d(TAG, "folderLayout.folder_content_json =" + folderLayout.realmGet$folder_content_json());
            List<WeldevelFolder> folders = desktopFolderBundle.getFolderList();

            for(WeldevelFolder folder : folders) {

                // BRIGADE folders appear only for workers holding ROLE_FOREMAN; every other folder
                // type is kept.
                if(folder.getFolderTypeName().equals("BRIGADE")) {
                    if(worker.hasRole("ROLE_FOREMAN")) {
                        folderList.add(folder);
                    }
                } else {
                    folderList.add(folder);
                }
            }

            // An INSPECTION folder is appended only while the ongoing work record's plan item has
            // an inspection case; its order equals the list size, so it sorts last, e.g. 5 folders
            // give order 5.
            if (ongoingWorkdone != null
                    && ongoingWorkdone.realmGet$planitem() != null
                    && ongoingWorkdone.realmGet$planitem().realmGet$inspection_case() != null) {
                WeldevelFolder inspectionFolder = new WeldevelFolder();
                inspectionFolder.setFolderTypeName("INSPECTION");
                inspectionFolder.setFolderOrder(folderList.size());
                inspectionFolder.setFolderTypeTranslationKey("folder_inspection");

                folderList.add(inspectionFolder);
            }
        }

        LogHelper.d(TAG, "folderList.size() = " + folderList.size());

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // A new GridLayoutManager is made on every call, which is why reloadFolders saves state
        // from the old one first.
        layoutManager = new GridLayoutManager(getActivity(), columnCount);
        recyclerView.setLayoutManager(layoutManager);

        DesktopFolderContentProvider contentProvider = new DesktopFolderContentProvider(worker);
        mAdapter = new DesktopFolderAdapter(folderList, contentProvider, this, props.realmGet$folder_size());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Rebuilds the grid while keeping the scroll position: the old layout manager's state is saved
     * before initRecyclerView swaps in a new one, then restored into the new manager.
     */
    public void reloadFolders() {
        Parcelable recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();

        initRecyclerView(getView());
        mAdapter.notifyDataSetChanged();

        // Restore state
        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }

    /**
     * Draws folder tiles into a FlexboxLayout instead of the grid. It reads the first FolderLayout
     * stored in Realm for the worker's uuid and adds one getFolderView tile per folder. The old
     * tiles are removed first so repeated calls do not stack them.
     */
    public void drawFolderLayout_delete(View rootView) {
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        if(worker == null) {
            return;
        }

        FlexboxLayout flexboxLayout = (FlexboxLayout) rootView.findViewById(R.id.id_flexbox_demo);
        flexboxLayout.removeAllViewsInLayout();

        FolderLayout folderLayout;

        Realm realm = WeldevelApp.getRealm();
        folderLayout = realm.where(FolderLayout.class).equalTo("worker.uuid",worker.realmGet$uuid()).findFirst();

        if(folderLayout != null) {
            DesktopFolderBundle desktopFolderBundle = new DesktopFolderBundle(folderLayout.realmGet$folder_content_json());
            List<WeldevelFolder> folders = desktopFolderBundle.getFolderList();

            for(WeldevelFolder folder : folders) {
                flexboxLayout.addView(getFolderView(folder));
            }
        }
    }

    /**
     * A started work record updates the clock before rebuilding folders, so the INSPECTION folder
     * can appear.
     */
    @Subscribe
    public void onMessageEvent(WorkdoneStartedEvent event){
        LogHelper.d(TAG, "onMessageEvent .. WorkdoneStartedEvent ");
        handleClock();
        reloadFolders();
    }

    @Subscribe
    public void onMessageEvent(OngoingWorkdoneChangedEvent event){
        reloadFolders();
        Workdone workdone = WorkdoneManager.getInstance().getWorkdoneByUuid(event.getUuid());
        handleClock(workdone);
    }

    @Subscribe
    public void onMessageEvent(FolderLayoutChangedEvent event) {
        reloadFolders();
        handleClock();
    }

    private void handleClock() {
        Workdone workdone = WorkdoneManager.getInstance().getOngoing();
        handleClock(workdone);
    }

    /**
     * Draws the clock card for a work record. A record counts as running only when it is non-null
     * and its stop timestamp is 0; anything else shows the stopped gray card with the START label.
     */
    private void handleClock(Workdone workdone) {
        if(workdone != null && workdone.realmGet$stop_timestamp() == 0) {

            // More than 28800 seconds (8 hours) of work, not counting pauses, turns the card to
            // the warning color.
            if(workdone.getDurationWithoutPauses() > (60 * 60 * 8)) { // 8x60x60 - sec
                clockContainer.setCardBackgroundColor(getResources().getColor(R.color.colorWarning));
            } else {
                clockContainer.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }

            if(workdone.realmGet$is_paused()) {

                LogHelper.d(TAG, "workdone.getDuration()=" + workdone.getDuration());

                // While paused, the clock base is set to now minus the recorded duration and the
                // ticker is stopped after showing it, so the face stays frozen at the elapsed
                // time. Example: duration 3600 at now 10000 gives base 6400.
                TimeTickerClock.registerClock(clock, "HH:mm:ss", TimeUtils.getCurrentTimestamp() - workdone.getDuration());
                TimeTickerClock.showClockDisplay();
                TimeTickerClock.stop();

                // The paused card blinks by fading alpha 0 to 1 over 500 ms, reversing forever
                // until clearAnimation is called.
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(500); //You can manage the blinking time with this parameter
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                clockContainer.startAnimation(anim);

            } else {
                // While running, the base is the start timestamp shifted forward by the total
                // paused time, e.g. start 1000 with 300 paused gives 1300; the ticker then updates
                // every 1000 ms.
                TimeTickerClock.registerClock(clock, "HH:mm:ss", workdone.realmGet$start_timestamp() + workdone.realmGet$pause_total_duration() );
                clockContainer.clearAnimation();
                TimeTickerClock.start(1000);
            }
        } else {
            // The blink animation is cleared so a card stopped from the paused state does not keep
            // flashing.
            clockContainer.clearAnimation();
            clockContainer.setCardBackgroundColor(getResources().getColor(R.color.colorStoppedGray));

            TimeTickerClock.stop();
            clock.setText(getString(R.string.start).toUpperCase());
        }
    }

    /**
     * Both screen helpers read system-wide display metrics in pixels, not the size of this
     * fragment's window.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Opens the activity for a clicked folder after two gates. With no ongoing work record, the
     * ADDITIONAL, AGRI_MATERIAL_USAGE, PRODUCTION and DEFAULT_MATERIAL_USAGE folders are refused
     * with a message. On usage pattern 3 with no active journey form, FAULT_INFO, JOURNEY_FORM,
     * TECHNICAL_INFO and FUEL_FILLING are refused.
     */
    @Override
    public void onFolderClick(WeldevelFolder folder) {
        String folderTypeName = folder.getFolderTypeName();
        LogHelper.d(TAG, "openListView for FOLDER: " + folderTypeName);

        Workdone ongoingWorkdone = WorkdoneManager.getInstance().getOngoing();
        if(ongoingWorkdone == null) {
            // open these folders only if theres a started job ...
            if(folderTypeName.equals("ADDITIONAL") ||
                    folderTypeName.equals("AGRI_MATERIAL_USAGE") ||
                        folderTypeName.equals("PRODUCTION") ||
                            folderTypeName.equals("DEFAULT_MATERIAL_USAGE")) {
                Message.failure(getContext(), getString(R.string.not_allowed_in_case_missed_ongoing));
                return;
            }
        }

        if(DeviceAndSystemManager.getInstance().getDeviceUsagePattern() == 3) {
            if (JourneyManager.getInstance().getActiveJourneyForm() == null) {
                if (folderTypeName.equals("FAULT_INFO")
                        || folderTypeName.equals("JOURNEY_FORM")
                        || folderTypeName.equals("TECHNICAL_INFO")
                        || folderTypeName.equals("FUEL_FILLING")) {
                    Message.failure(getContext(), getString(R.string.please_start_journey_form));
                    return;
                }
            }
        }

        Intent intent = new Intent(getContext(), getClassForFolder(folderTypeName));
        // The inspection activity receives the inspection case uuid under the "uuid" extra, only
        // when the ongoing record still has that case; otherwise it starts with no extra.
        if (folderTypeName.equals("INSPECTION")
                && ongoingWorkdone != null
                && ongoingWorkdone.realmGet$planitem() != null
                && ongoingWorkdone.realmGet$planitem().realmGet$inspection_case() != null) {
            intent.putExtra("uuid", ongoingWorkdone.realmGet$planitem().realmGet$inspection_case().realmGet$uuid());
        }
        startActivity(intent);
    }

    /**
     * Clears one selected parameter of the active parameters bundle, which is only allowed with no
     * ongoing work record. The folder type picks the field; DEFAULT_WORKOBJECT and
     * AGRIFIELD_WORKOBJECT both clear the work object.
     */
    @Override
    public void onFolderLongClick(WeldevelFolder folder) {

        String folderTypeName = folder.getFolderTypeName();
        Workdone ongoingWorkdone = WorkdoneManager.getInstance().getOngoing();

        if(ongoingWorkdone == null) {
            ActiveParametersBundle bundle = SessionManager.getInstance().getActiveParametersbundle();

            Realm realm = WeldevelApp.getRealm();
            // Field writes on the Realm bundle must happen inside a transaction; it is committed
            // even when the folder type matched nothing.
            realm.beginTransaction();

            boolean isChangeDone = false;

            if (folderTypeName.equals("WORKTYPE")) {
                bundle.realmSet$worktype(null);
                isChangeDone = true;
            } else if (folderTypeName.equals("MAIN_FACILITY")) {
                bundle.realmSet$main_facility(null);
                isChangeDone = true;
            } else if (folderTypeName.equals("SECONDARY_FACILITY")) {
                bundle.realmSet$secondary_facility(null);
                isChangeDone = true;
            } else if (folderTypeName.equals("PROJECT")) {
                bundle.realmSet$project(null);
                isChangeDone = true;
            } else if (folderTypeName.equals("CUSTOMER")) {
                bundle.realmSet$customer(null);
                isChangeDone = true;
            } else if (folderTypeName.equals("DEFAULT_WORKOBJECT")) {
                bundle.realmSet$workobject(null);
                isChangeDone = true;
            } else if (folderTypeName.equals("AGRIFIELD_WORKOBJECT")) {
                bundle.realmSet$workobject(null);
                isChangeDone = true;
            } else if (folderTypeName.equals("MAINTENANCE_UNIT")) {
                bundle.realmSet$maintenance_unit(null);
                isChangeDone = true;
            } else if (folderTypeName.equals("COSTACCOUNT")) {
                bundle.realmSet$cost_account(null);
                isChangeDone = true;
            }

            realm.commitTransaction();

            // Only a real change reloads folders and shows the success message; other folder types
            // do nothing visible.
            if (isChangeDone) {
                reloadFolders();
                Message.success(getContext(), getString(R.string.default_success_msg));
            }
        } else {
            Message.failure(getContext(), getString(R.string.not_allowed_in_case_of_ongoing));
        }
    }

    /**
     * Maps a folder type name to its activity class. FAULT_INFO and MACHINE_FAULT share
     * FaultItemActivity. Any unknown name falls back to MainFacilityListActivity. A null name
     * throws NullPointerException on the first equals call.
     */
    public Class getClassForFolder(String folderTypeName) {

        if (folderTypeName.equals("WORKTYPE")) {
            return WorktypeListActivity.class;
        }

        if (folderTypeName.equals("PROJECT")) {
            return ProjectListActivity.class;
        }

        if (folderTypeName.equals("MAIN_FACILITY")) {
            return MainFacilityListActivity.class;
        }

        if (folderTypeName.equals("SECONDARY_FACILITY")) {
            return SecondaryFacilityListActivity.class;
        }

        if (folderTypeName.equals("MAINTENANCE_UNIT")) {
            return MaintenanceUnitListActivity.class;
        }

        if (folderTypeName.equals("CUSTOMER")) {
            return CustomerListActivity.class;
        }

        if (folderTypeName.equals("COSTACCOUNT")) {
            return CostAccountListActivity.class;
        }

        if (folderTypeName.equals("ADDITIONAL")) {
            return AdditionalActivity.class;
        }

        if (folderTypeName.equals("DEFAULT_MATERIAL_USAGE")) {
            return DefaultMaterialUsageActivity.class;
        }

        if (folderTypeName.equals("AGRI_MATERIAL_USAGE")) {
            return AgriMaterialUsageActivity.class;
        }

        if (folderTypeName.equals("DEFAULT_WORKOBJECT")) {
            return WorkobjectListActivity.class;
        }

        if (folderTypeName.equals("AGRIFIELD_WORKOBJECT")) {
            return AgrifieldWorkobjectTabbedListActivity.class;
        }

        if (folderTypeName.equals("BRIGADE")) {
            return BrigadeActivity.class;
        }

        if (folderTypeName.equals("FACILITIES")) {
            return FacilitiesTabbedListActivity.class;
        }

        if (folderTypeName.equals("PRODUCTION")) {
            return ProductionActivity.class;
        }

        if (folderTypeName.equals("JOURNEY_FORM")) {
            return BusJourneyFormItemActivity.class;
        }

        if (folderTypeName.equals("FAULT_INFO")) {
            return FaultItemActivity.class;
        }

        if (folderTypeName.equals("MACHINE_FAULT")) {
            return FaultItemActivity.class;
        }

        if (folderTypeName.equals("FUEL_FILLING")) {
            return FuelFillingActivity.class;
        }

        if (folderTypeName.equals("MESSAGES")) {
            return NotificationActivity.class;
        }

        if (folderTypeName.equals("TECHNICAL_INFO")) {
            return FacilityDetailsActivity.class;
        }

        if (folderTypeName.equals("INSPECTION")) {
            return InspectionCaseItemActivity.class;
        }

        return MainFacilityListActivity.class;
    }

    public void openListView(String folderTypeName) {
        LogHelper.d(TAG, "openListView for FOLDER: " + folderTypeName);
        startActivity(new Intent(getContext(), getClassForFolder(folderTypeName)));
    }

    /**
     * Builds one standalone tile for the FlexboxLayout path. The title opens the folder's list
     * view on click. The content shows the bundle's value for this folder type, or "-" when there
     * is none, and the title turns green (#43a047) when a value is set and gray (#999999)
     * otherwise.
     */
    public View getFolderView(WeldevelFolder folder) {

        final String folderTypeName = folder.getFolderTypeName();

        View folderItem = getLayoutInflater().inflate(R.layout.folder_item, null);
        final TextView folderTitle = folderItem.findViewById(R.id.folder_title);
        folderTitle.setText(folder.getTitle());

        folderTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openListView(folderTypeName);
            }
        });

        final TextView folderContent = folderItem.findViewById(R.id.folder_content);
        folderContent.setText(folder.getFolderContent());

        ActiveParametersBundle bundle = SessionManager.getInstance().getActiveParametersbundle();
        String valueByFolderTypeName = bundle.getValueByFolderTypeName(folderTypeName);

        String color = "#999999";
        String value = valueByFolderTypeName;
        if (value == null) {
            value = "-";
        } else {
            color = "#43a047";
        }
        folderContent.setText(value);

        folderTitle.setBackgroundColor(Color.parseColor(color));

        getActivity().getWindowManager().getDefaultDisplay();

        int screenWidth = getScreenWidth();

        // The column count uses the same fallback to 2 as initRecyclerView; props must already be
        // set.
        int columnCount = 2;
        if(props.realmGet$folder_column_count()>0) {
            columnCount = props.realmGet$folder_column_count();
        }

        // Tile width is the screen width split over the columns minus 32 px, height fixed at 220
        // px: a 1080 px screen with 2 columns gives 540 − 32 = 508 px.
        int itemWidth = (screenWidth / columnCount);
        final ViewGroup.MarginLayoutParams layoutParams =
                new ViewGroup.MarginLayoutParams(itemWidth - 32, 220);
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
        params.setMargins(4, 4, 4, 4);

        folderItem.setLayoutParams(layoutParams);

        return folderItem;
    }
}
