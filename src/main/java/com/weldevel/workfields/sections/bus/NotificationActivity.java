/*
 * Lists the logged-in worker's non-deleted notifications, newest first, and lets a row mark one as
 * read. Marking stamps opened_at_timestamp inside a Realm transaction, records the change in a
 * JsonDiff, passes it to MutationRequestManager and then rebuilds the list. initOrReloadView
 * always builds a fresh NotificationAdapter from getDataset, so the list reflects the current
 * Realm state.
 */
package com.weldevel.workfields.sections.bus;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.Notification;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.DrawerAwareActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.adapter.NotificationAdapter;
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

/**
 * Notifications overview
 * with mark as read action
 */
public class NotificationActivity extends DrawerAwareActivity implements GenericEntityActionListener {

    public final static String TAG = "NotificationActivity";

    protected RecyclerView                   recyclerView;
    protected RecyclerView.Adapter           mAdapter;
    protected RecyclerView.LayoutManager     layoutManager;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        recyclerView = (RecyclerView) findViewById( R.id.recycler_view );
        recyclerView.setHasFixedSize( true );

        layoutManager = new LinearLayoutManager( getApplicationContext() );
        recyclerView.setLayoutManager( layoutManager );

        // The layout manager is set before this first fill, which runs once here and again after
        // every mark-as-read.
        initOrReloadView();
    }

    public void initOrReloadView() {
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        NfcTagRepository repository = new NfcTagRepository( worker );
        repository.getList();
        recyclerView.setVisibility( View.VISIBLE );


        // The new adapter replaces the old one, so a notification just marked shows its new state.
        mAdapter = new NotificationAdapter( getDataset(), NotificationActivity.this );
        recyclerView.setAdapter( mAdapter );
    }

    /**
     * Needs a logged-in worker, because its uuid is read without a null check.
     */
    public List<Notification> getDataset() {
        List<Notification> dataset = new ArrayList<>();

        Worker worker = SessionManager.getInstance().getLoggedWorker();
        // Sorting before findAll returns the results newest first, and the copy below keeps that
        // order.
        RealmResults<Notification> list = WeldevelApp.getRealm().where(Notification.class)
                .equalTo("to_worker.uuid", worker.getUuid())
                .equalTo("is_deleted", false)
                .sort("created_at_timestamp", Sort.DESCENDING)
                .findAll();
        ;

        for (Notification notification : list) {
            dataset.add(notification);
        }

        LogHelper.d(TAG, "notification size=" + list.size() );

        return dataset;
    }



    // implements fn from GenericEntityActionListener
    @Override
    public void fireAction( Object object, int actionID ) {
        // The object must be a Notification; any other type throws ClassCastException.
        Notification notification = (Notification) object;
        if (actionID == 14 ) {
            LogHelper.d(TAG, "Mark as read fired ...");
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            // The JsonDiff is built from the notification before the timestamp changes.
            // setObjectAfter gets the same object after the change, inside the same transaction.
            JsonDiff jsonDiff = new JsonDiff( notification, Notification.class.getSimpleName() );

            Realm realm = WeldevelApp.getRealm();
            realm.beginTransaction();
            notification.setOpened_at_timestamp( TimeUtils.getCurrentTimestamp() );
            jsonDiff.setObjectAfter( notification );
            realm.commitTransaction();

            // Runs after the commit, so the new opened timestamp is already stored when the
            // mutation request is created.
            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

            // Rebuilds the list so the marked row shows its new state.
            initOrReloadView();
        }
    }
    // implements fn from GenericEntityActionListener
    @Override
    public void fireAction( String objectUuid, int actionID ) {}
}
