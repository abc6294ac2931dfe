/*
 * Shows the items of one inspection case, chosen by the "uuid" intent extra. The worker can mark
 * each item as in order or not in order, or edit its description. Once every item is handled, the
 * screen asks whether to finish the case. Each edit follows the same steps: build a JsonDiff of
 * the object, change it inside a Realm transaction, call setObjectAfter, broadcast a mutation
 * request, then reload the list. The case is loaded once in onCreate, while the list and header
 * are rebuilt both at the end of onCreate and in onResume.
 */
package com.weldevel.workfields.sections.inspection;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.InspectionCase;
import com.weldevel.core.model.InspectionCaseItem;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.DrawerAwareActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.WeldevelBaseActivity;
import com.weldevel.workfields.adapter.InspectionCaseItemAdapter;
import com.weldevel.workfields.classes.GenericEntityActionListener;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class InspectionCaseItemActivity extends DrawerAwareActivity implements GenericEntityActionListener {
    public static final String TAG = "InspectionCaseItemActivity";

    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected TextView textFacility, textInspectionTemplate;

    /**
     * Managed Realm object, or null when the extra is missing or has no match. checkIfAllDone uses
     * it without a null check; it relies on items only existing when getDataset has a case to
     * query.
     */
    protected InspectionCase inspectionCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_case_item);

        Intent intent = getIntent();

        String inspectionCaseUuid = intent.getStringExtra("uuid");

        LogHelper.d(TAG, "InspectionCaseItemActivity onCreate... uuid=" + inspectionCaseUuid);

        // Without a uuid the case stays null, so the list is empty and the header texts are never
        // set.
        if(inspectionCaseUuid != null) {
            Realm realm = WeldevelApp.getRealm();
            // If several rows share the uuid, the one with the highest id is used.
            inspectionCase =  realm.where(InspectionCase.class)
                    .equalTo("uuid", inspectionCaseUuid)
                    .sort("id", Sort.DESCENDING)
                    .findFirst();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        initDrawer(toolbar);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        textFacility = (TextView) findViewById(R.id.facility_edit);
        textInspectionTemplate = (TextView) findViewById(R.id.inspection_template_edit);

        setTitle(R.string.inspection);


        initOrReloadView();
    }

    @Override
    public void onResume() {
        super.onResume();
        initOrReloadView();
    }

    @Override
    public void fireAction(String action, int actionId) {

    }

    public void initOrReloadView() {

        Worker worker = SessionManager.getInstance().getLoggedWorker();

        // Passed to the adapter as the case's finished state; it is false when there is no case.
        boolean isFinished = false;

        if(inspectionCase != null) {
            isFinished = inspectionCase.input_finished;
        }

        // The layout state is saved and restored around the adapter swap so the scroll position
        // survives each reload.
        Parcelable recyclerViewState;
        recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState(); //save recycler view state

        recyclerView.setVisibility(View.VISIBLE);

        mAdapter = new InspectionCaseItemAdapter(getDataset(), this, isFinished);
        recyclerView.setAdapter(mAdapter);

        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState); //restore recycler view state


        // The header is filled only when a case exists, and "-" stands in for a missing facility
        // or template.
        if(inspectionCase != null) {
            if(inspectionCase.facility != null) {
                textFacility.setText(inspectionCase.facility.getDisplayName());
            } else {
                textFacility.setText("-");
            }

            if(inspectionCase.inspection_template != null) {
                textInspectionTemplate.setText(inspectionCase.inspection_template.name);
            } else {
                textInspectionTemplate.setText("-");
            }
        }
    }

    public List<InspectionCaseItem> getDataset() {

        List<InspectionCaseItem> list = new ArrayList<>();

        Worker worker   = SessionManager.getInstance().getLoggedWorker();

        if(inspectionCase == null) {
            return list;
        }

        Realm   realm = WeldevelApp.getRealm();

        // Items are matched on the stored inspection_case_uuid field rather than through a link,
        // and are not sorted, so they appear in the order Realm returns them.
        RealmResults<InspectionCaseItem> inspectionCaseItems = realm.where(InspectionCaseItem.class)
                .equalTo("inspection_case_uuid", inspectionCase.uuid)
                .findAll();

        for(InspectionCaseItem inspectionCaseItem : inspectionCaseItems) {
            list.add(inspectionCaseItem);
        }

        return list;
    }
    @Override
    public void fireAction(Object object, int actionId) {

        InspectionCaseItem inspectionCaseItem = (InspectionCaseItem) object;

        // 26: in order, 25: not in order, 29: edit description
        if(actionId == 26) {
            setInspectionCaseItemStatus(inspectionCaseItem, true);
            initOrReloadView();

            // This runs after the reload, so the confirmation dialog opens over the refreshed
            // list.
            checkIfAllDone(inspectionCase);

        } else if(actionId == 25) {
            setInspectionCaseItemStatus(inspectionCaseItem, false);
            initOrReloadView();

            checkIfAllDone(inspectionCase);

        } else if(actionId == 29) {
            openDescriptionDialog(inspectionCaseItem);
        }
    }
    /**
     * Same steps as in the case list screen: the diff is opened before the transaction and closed
     * after the commit, so the broadcast covers the finished flag and its timestamp.
     */
    public void setInspectionFinished(InspectionCase inspectionCase) {

        Worker worker = SessionManager.getInstance().getLoggedWorker();
        JsonDiff jsonDiff = new JsonDiff(inspectionCase, "InspectionCase");

        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();

        inspectionCase.input_finished = true;
        inspectionCase.input_finished_at_timestamp = TimeUtils.getCurrentTimestamp();

        realm.commitTransaction();

        jsonDiff.setObjectAfter(inspectionCase);

        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

    }
    public void checkIfAllDone(InspectionCase inspectionCase) {

        // Example: with 5 of 5 items handled the dialog opens, and with 4 of 5 nothing happens.
        // The finished flag is not checked here, so the question comes up after every status
        // change once all items are handled.
        if(inspectionCase.getHandledItemCount() == inspectionCase.getTotalItemCount()) {

            // Confirming finishes the case and reloads, so the new adapter receives isFinished
            // true; declining leaves the case open.
            WeldevelBaseActivity.WeldevelAction weldevelAction = new WeldevelBaseActivity.WeldevelAction() {
                @Override
                public void success() {
                    setInspectionFinished(inspectionCase);
                    initOrReloadView();
                }

                @Override
                public void failure() {
                    // pass
                }
            };

            String title = this.getString(R.string.confirmation);
            String msg = this.getString(R.string.question_set_inspection_finished);

            // The answer arrives through the success or failure callback above, not as a return
            // value.
            askConfirmationDialog(title, msg, weldevelAction);
        }
    }
    /**
     * The item is marked handled whichever way it is judged, and the validation timestamp is
     * overwritten each time it is judged again.
     */
    protected void setInspectionCaseItemStatus(InspectionCaseItem inspectionCaseItem, boolean isInOrder) {

        Worker worker = SessionManager.getInstance().getLoggedWorker();

        JsonDiff jsonDiff = new JsonDiff(inspectionCaseItem, "InspectionCaseItem");

        Realm   realm = WeldevelApp.getRealm();
        realm.beginTransaction();

        inspectionCaseItem.is_handled = true;
        inspectionCaseItem.is_in_order = isInOrder;
        inspectionCaseItem.validate_time_timestamp = TimeUtils.getCurrentTimestamp();

        realm.commitTransaction();

        jsonDiff.setObjectAfter(inspectionCaseItem);

        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.back_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_back) {
            finish();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }
    protected void openDescriptionDialog(InspectionCaseItem inspectionCaseItem) {

        // The field is prefilled with the current description; Cancel discards whatever was typed.
        final EditText txtEdit = new EditText(this);
        txtEdit.setText(inspectionCaseItem.description);

        String titleStr = getString(R.string.description);

        new AlertDialog.Builder(this)
                .setTitle(titleStr)
                .setView(txtEdit)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        String value = txtEdit.getText().toString();

                        // setDescription stores the text and broadcasts a mutation request even
                        // when the text was not changed.
                        setDescription(inspectionCaseItem, value);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // pass
            }
        }).show();
    }
    public void setDescription(InspectionCaseItem inspectionCaseItem, String description) {

        Worker worker = SessionManager.getInstance().getLoggedWorker();

        JsonDiff jsonDiff = new JsonDiff(inspectionCaseItem, "InspectionCaseItem");

        Realm   realm = WeldevelApp.getRealm();
        realm.beginTransaction();

        inspectionCaseItem.description = description;
        realm.commitTransaction();

        jsonDiff.setObjectAfter(inspectionCaseItem);

        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

        // A reload is needed here because the description path does not go through fireAction,
        // which is where status changes trigger their reload.
        initOrReloadView();
    }
}
