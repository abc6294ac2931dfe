/*
 * Lists the items of the logged-in worker's newest non-deleted journey form. onCreate sets up the
 * toolbar and a linear RecyclerView, then initOrReloadView builds a fresh JourneyFormItemAdapter
 * from getDataset. The same rebuild runs whenever a JourneyRequiresUpdateEvent arrives, and the
 * activity receives events only between onStart and onStop. getDataset looks the form up once and
 * caches it in journeyForm, so later reloads re-query only its items. fireAction with an object
 * opens another instance of this activity with the form's uuid.
 */
package com.weldevel.workfields.sections.bus;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.JourneyFormItem;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.DrawerAwareActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.adapter.JourneyFormItemAdapter;
import com.weldevel.workfields.classes.GenericEntityActionListener;
import com.weldevel.workfields.event.JourneyRequiresUpdateEvent;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.repository.NfcTagRepository;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BusJourneyFormActivity extends DrawerAwareActivity implements GenericEntityActionListener {

    public static final String TAG = "BusJourneyFormActivity";

    protected RecyclerView recyclerView;

    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected TextView textFacility;
    /**
     * Stays null until a matching form is found; if none exists, every reload queries again.
     */
    protected JourneyForm journeyForm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bus_journey_form);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        textFacility = findViewById(R.id.facility_edit);

        initOrReloadView();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration in onStart is balanced by unregistering in onStop, so reloads never run
        // while the activity is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Builds or refreshes the list of journey form items.
     */
    public void initOrReloadView() {
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        new NfcTagRepository(worker).getList();
        recyclerView.setVisibility(View.VISIBLE);
        // A new adapter is created on each reload rather than updating the old one, so the list
        // always reflects a fresh query.
        mAdapter = new JourneyFormItemAdapter(getDataset(), this);
        recyclerView.setAdapter(mAdapter);
    }

    public List<JourneyFormItem> getDataset() {

        List<JourneyFormItem> journeyFormItems = new ArrayList<>();

        // A worker must be logged in; a null worker fails as soon as the form lookup or the title
        // needs it.
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        if (journeyForm == null) {
            // Descending id with findFirst picks the highest id. Example: forms with ids 3 and 7
            // give 7.
            journeyForm = WeldevelApp.getRealm().where(JourneyForm.class)
                    .equalTo("worker.uuid", worker.getUuid())
                    .equalTo("is_deleted", false)
                    .sort("id", Sort.DESCENDING)
                    .findFirst();
        }

        LogHelper.d(TAG, "journeyForm = " + journeyForm);
        // No form yields an empty list, so the adapter shows nothing.
        if (journeyForm == null)
            return journeyFormItems;


        // The title changes only when the form has a facility; otherwise the previous title stays.
        if (journeyForm.getFacility() != null) {
            setTitle(worker.getFullname() + ", " + journeyForm.getFacility().getName());
        }

        // Items come in ascending start time, oldest first.
        List<JourneyFormItem> journeyFormItemList = WeldevelApp.getRealm().where(JourneyFormItem.class)
                .equalTo("journey_form.uuid", journeyForm.getUuid())
                .equalTo("is_deleted", false)
                .sort("start_timestamp", Sort.ASCENDING)
                .findAll();

        for(JourneyFormItem journeyFormItem : journeyFormItemList){
            journeyFormItems.add(journeyFormItem);
        }

        return journeyFormItems;
    }

    @Override
    public void fireAction(Object entity, int position) {

        // The entity must be a JourneyForm; any other type makes this cast throw.
        JourneyForm journeyForm = (JourneyForm)entity;

        Intent i = new Intent(BusJourneyFormActivity.this, BusJourneyFormActivity.class);
        i.putExtra("uuid", journeyForm.getUuid());

        startActivity(i);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflator = getMenuInflater();
        inflator.inflate(R.menu.journey_form_list_menu, menu);
        doOfflineCheck(menu);
        return true;
    }

    /**
     * EventBus's default mode calls this on the posting thread, and the reload touches views, so
     * events must be posted from the main thread.
     */
    @Subscribe
    public void onMessageEvent(JourneyRequiresUpdateEvent journeyRequiresUpdateEvent) {

        LogHelper.d(TAG, "onMessageEvent( JourneyRequiresUpdateEvent event )");
        initOrReloadView();

    }

    /**
     * String entities are ignored.
     */
    @Override
    public void fireAction(String entity, int position) {
    }
}
