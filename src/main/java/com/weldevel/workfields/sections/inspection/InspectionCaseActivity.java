/*
 * Lists the logged-in worker's plan items that carry an inspection case, newest planned start
 * first, and routes the adapter's per-case actions. onCreate wires the toolbar, drawer, list and a
 * title that includes the worker's name. onStart rebuilds the list every time the screen becomes
 * visible, so changes made on the item screen show up on return. Finishing a case sets its flag in
 * a Realm transaction, broadcasts a JSON diff through MutationRequestManager, and then reloads the
 * list.
 */
package com.weldevel.workfields.sections.inspection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.InspectionCase;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.DrawerAwareActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.adapter.InspectionCaseAdapter;
import com.weldevel.workfields.classes.GenericEntityActionListener;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.repository.NfcTagRepository;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class InspectionCaseActivity extends DrawerAwareActivity implements GenericEntityActionListener {
    public static final String TAG = "BusJourneyFormActivity";

    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected TextView textFacility;

    protected JourneyForm journeyForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_case);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        initDrawer(toolbar);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        textFacility = (TextView) findViewById(R.id.facility_edit);

        String titleStr = getString(R.string.machine_inspections);

        // append name of worker in title
        Worker worker = SessionManager.getInstance().getLoggedWorker();

        if(worker != null) {
            titleStr += ", " + worker.getFullname();
        }

        setTitle(titleStr);
    }
    @Override
    protected void onStart() {
        super.onStart();
        initOrReloadView();
    }
    public void initOrReloadView() {
        Parcelable recyclerViewState;
        // The scroll state is saved before the adapter is swapped, because setting a new adapter
        // resets the list to the top; the restore call further down puts the position back.
        recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState(); //save recyclerview state

        Worker worker = SessionManager.getInstance().getLoggedWorker();

        NfcTagRepository nfcTagRepository = new NfcTagRepository(worker);
        nfcTagRepository.getList();

        recyclerView.setVisibility(View.VISIBLE);

        // A new adapter is built on each reload instead of notifying the old one, so it always
        // receives a fresh snapshot from getDataset.
        mAdapter = new InspectionCaseAdapter(getDataset(), this);
        recyclerView.setAdapter(mAdapter);

        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState); //restore recycler view state

    }

    /**
     * Generates data / returns datasource list
     * @return the dataset
     */
    public List<Planitem> getDataset() {

        // Stays empty when no worker is logged in, so the adapter gets an empty list rather than
        // null.
        List<Planitem> list = new ArrayList<>();

        Worker worker   = SessionManager.getInstance().getLoggedWorker();

        if(worker != null) {

            Realm   realm = WeldevelApp.getRealm();

            // Matches on the linked worker's uuid and keeps only plan items whose inspection_case
            // link is set; the latest planned start comes first.
            RealmResults<Planitem> planItems = realm.where(Planitem.class)
                    .isNotNull("inspection_case")
                    .equalTo("worker.uuid", worker.uuid)
                    .sort("planned_start_timestamp", Sort.DESCENDING)
                    .findAll();

            // Copies the matching managed objects into a plain list, so which rows are shown is
            // fixed until the next reload, although each row is still a live Realm object.
            list.addAll(planItems);
        }

        return list;
    }

    @Override
    public void fireAction(String action, int actionId) {

    }

    @Override
    public void fireAction(Object object, int actionId) {

        // The cast assumes the adapter passes an InspectionCase; any other object throws
        // ClassCastException.
        InspectionCase inspectionCase = (InspectionCase) object;

        // 24: open items, 28: finish, 30: show summary
        if(actionId == 24) {
            Intent intent = new Intent(this, InspectionCaseItemActivity.class);
            intent.putExtra("uuid", inspectionCase.uuid);
            startActivity(intent);

        } else if(actionId == 28) {
            setInspectionFinished(inspectionCase);
            initOrReloadView();

        } else if(actionId == 30) {
            openInspectionCaseSummaryDialog(inspectionCase);
        }
    }
    public void setInspectionFinished(InspectionCase inspectionCase) {

        Worker worker = SessionManager.getInstance().getLoggedWorker();
        // The diff is created before the transaction and completed by setObjectAfter after the
        // commit, so it spans the change to the finished flag and timestamp.
        JsonDiff jsonDiff = new JsonDiff(inspectionCase, "InspectionCase");

        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();

        inspectionCase.input_finished = true;
        inspectionCase.input_finished_at_timestamp = TimeUtils.getCurrentTimestamp();

        // The commit happens before the mutation request is built, so the broadcast describes data
        // already stored locally.
        realm.commitTransaction();

        jsonDiff.setObjectAfter(inspectionCase);

        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.back_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Back is handled by closing this screen; other menu items fall through to the
        // drawer-aware parent.
        if(item.getItemId() == R.id.action_back) {
            finish();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

}
