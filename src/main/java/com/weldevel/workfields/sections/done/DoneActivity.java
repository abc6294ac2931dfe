package com.weldevel.workfields.sections.done;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.SearchView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.helper.SigningSettings;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.model.SignedDocument;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.AdditionalActivity;
import com.weldevel.workfields.DrawerAwareActivity;
import com.weldevel.workfields.MainActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.classes.WorkdoneActionListener;
import com.weldevel.workfields.event.OngoingWorkdoneChangedEvent;
import com.weldevel.workfields.event.TodoAndDoneEntityListRequiresUpdateEvent;
import com.weldevel.workfields.event.WorkdoneStoppedEvent;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.repository.SignedDocumentRepository;
import com.weldevel.workfields.sections.signing.SigningActivity;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the finished works of the logged worker (drawer "finished works"). The row actions
 * of DoneAdapter are handled here as MainActivity handles them on its Done tab.
 */
public class DoneActivity extends DrawerAwareActivity implements WorkdoneActionListener,
    SearchView.OnQueryTextListener {

    public static final String TAG = "DoneActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment casts this activity to WorkdoneActionListener when it builds its adapter.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // commit only schedules the transaction, so the fragment_placeholder container set up by
        // setContentView below is in place when the transaction runs.
        Fragment frag = new DoneFragment();
        ft.replace(R.id.fragment_placeholder, frag);
        ft.commit();
        setContentView(R.layout.activity_done);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The search view comes from the action_search item of search_only_menu, so that item must
        // use a SearchView as its action view for the cast below.
        inflater.inflate(R.menu.search_only_menu, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) searchItem.getActionView();
        // Ties the view to this activity's searchable configuration.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        applyFilter(query);
        // Returning false leaves the SearchView's own submit handling in place; the filtering has
        // already been requested above.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        applyFilter(query);
        // Each keystroke filters, so clearing the search box posts an empty query and the full
        // list comes back.
        return false;
    }

    public void applyFilter(String query) {
        LogHelper.d(TAG, "applyFilter .. search=" + query);
        // The fragment stores this query and rebuilds its list from Realm with it.
        EventBus.getDefault().post(new TodoAndDoneEntityListRequiresUpdateEvent(query));
    }

    @Override
    public void fireWorkdoneAction(int actionCode) {
        // Resolves to the ongoing workdone, which is null when nothing is running.
        fireWorkdoneAction(WorkdoneManager.getInstance().getOngoing(), actionCode);
    }

    @Override
    public void fireWorkdoneAction(String uuid, int actionCode) {
        // Looks the workdone up by uuid and passes it on to the dispatch below.
        fireWorkdoneAction(WorkdoneManager.getInstance().getWorkdoneByUuid(uuid), actionCode);
    }

    @Override
    public void fireWorkdoneAction(Workdone workdone, int actionCode) {

        // Action codes that match no branch are ignored.
        if (actionCode == ACTION_START_OVER) {
            WorkdoneManager wmanager = WorkdoneManager.getInstance();
            // Only one workdone may be ongoing: a restart goes ahead only when none is, otherwise
            // the user sees msg_already_ongoing_work and stays on this page.
            if (wmanager.getOngoing() == null) {
                Workdone ongoing = wmanager.startWorkdone(SessionManager.getInstance().getActiveWorker(), workdone);
                // The event carries the new uuid, or null when startWorkdone returned nothing;
                // MainActivity is opened in both cases.
                EventBus.getDefault().post(new OngoingWorkdoneChangedEvent(ongoing != null ? ongoing.realmGet$uuid() : null));
                forwardToPage(MainActivity.class);
            } else {
                Message.failure(this, getString(R.string.msg_already_ongoing_work));
            }
        } else if (actionCode == ACTION_EDIT) {
            Intent intent = new Intent(this, AdditionalActivity.class);
            // AdditionalActivity receives the workdone's uuid under the extra "uuid".
            intent.putExtra("uuid", workdone.realmGet$uuid());
            startActivity(intent);
        } else if (actionCode == ACTION_ADD_INFO) {
            openAddInfoDialog(workdone);
        } else if (actionCode == ACTION_SHOW_PLAN_INFO) {
            // Without a workdone or its plan item there is nothing to summarise, so the action is
            // skipped.
            if (workdone != null && workdone.realmGet$planitem() != null) {
                openPlanSummaryDialog(workdone.realmGet$planitem());
            }
        } else if (actionCode == ACTION_ADD_COST) {
            if (workdone != null) {
                openAddCostDialog(workdone);
            }
        } else if (actionCode == ACTION_ADD_SIGNATURE) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            // Signing works on a SignedDocument. An existing draft for this workdone is reused, or
            // a new one is created with the signing settings read from the default preferences.
            SignedDocument current = new SignedDocumentRepository(worker).getOrCreateDraft(workdone,
                    new SigningSettings(PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext())));

            Intent intent = new Intent(this, SigningActivity.class);
            // The extra is the document's uuid, not the workdone's, unlike ACTION_EDIT.
            intent.putExtra("uuid", current.realmGet$uuid());
            startActivity(intent);
        } else if (actionCode == ACTION_VIEW) {
            // Read-only view: the dialog shows the full summary, and its OK button only closes it.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.work)
                    .setMessage(SummaryBuilder.getFullSummary(workdone))
                    .setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
                    })
                    .show();
        }
    }

    protected void openAddCostDialog(Workdone workdone) {
        EditText editText = new EditText(this);
        // Numeric keyboard with a decimal point and no minus sign.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // A cost of zero or null is shown as an empty field rather than as "0".
        editText.setText(ConversionHelper.zeroAndNullToEmpty(workdone.realmGet$cost()));
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.add_cost_dialog_title))
                .setView(editText)
                .setPositiveButton(R.string.save, (dialog, whichButton) -> {
                    // The text is converted with stringToDouble and saved through WorkdoneManager;
                    // this dialog posts no list event itself.
                    double cost = ConversionHelper.stringToDouble(editText.getText().toString());
                    WorkdoneManager.getInstance().setWorkdoneCost(workdone, cost);
                })
                .setNegativeButton(R.string.close, (dialog, whichButton) -> {
                })
                .show();
    }

    protected void openAddInfoDialog(Workdone workdone) {
        EditText et = new EditText(this);
        // The dialog edits the existing extended description, and saving writes the whole text
        // back.
        et.setText(workdone.realmGet$description_extended());
        new AlertDialog.Builder(this)
                .setTitle(getText(R.string.additional_info))
                .setView(et)
                .setPositiveButton(R.string.save, (dialog, whichButton) -> {
                    saveExtended(workdone, et.getText().toString());
                })
                .setNegativeButton(R.string.close, (dialog, whichButton) -> {
                })
                .show();
    }

    protected void saveExtended(Workdone workdone, String mdText) {
        // The diff helper must be built before the change so it captures the old state;
        // setObjectAfter below records the new one.
        JsonDiff helper = new JsonDiff(workdone, "Workdone");

        Realm realm = WeldevelApp.getRealm();
        // The managed Realm object can only be changed inside a write transaction.
        realm.beginTransaction();
        workdone.realmSet$description_extended(mdText);
        realm.commitTransaction();

        // Taken after the commit, so the after-state includes the new text.
        helper.setObjectAfter(workdone);

        Worker worker = SessionManager.getInstance().getLoggedWorker();
        // The before/after diff is sent as a mutation request in the logged worker's name.
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(helper, worker);
        Message.success(getApplicationContext(), getString(R.string.default_success_msg));

        // makes the list show the new text
        EventBus.getDefault().post(new WorkdoneStoppedEvent());
    }
}
