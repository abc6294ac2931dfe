/*
 * Base list screen: it sets up the layout and drawer, picks the object that handles entity
 * selection, places the list fragment, and wires an add button and a relations button. Selection
 * handling comes from a factory when the launching Intent carries a positive SELECTION_LISTENER
 * type, passed along with the EDITABLE_UUID extra; otherwise the activity handles selections
 * itself. The add button calls onEntityEdit with null and is hidden unless the logged worker has
 * ROLE_ADMIN or ROLE_POWERUSER. In this document, subclasses supply the list builder, the title
 * and the save handling.
 */
package com.weldevel.workfields.lists;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.R;
import com.weldevel.workfields.classes.WeldevelEntityActionListener;
import com.weldevel.workfields.classes.WeldevelEntitySelectionListener;
import com.weldevel.workfields.manager.SessionManager;

public class DefaultListActivity extends BaseListActivity implements WeldevelEntityActionListener, WeldevelEntitySelectionListener, SearchView.OnQueryTextListener {

    public static final String TAG = "DefaultListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_simple_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        initDrawer(toolbar);
        // if weldevelEntitySelectionListener is set via Intent, use the callback
        // that was instantiated by Intent Extra.
        // else set current Activity as weldevelEntitySelectionListener to bind
        // callback functions to this activity.

        Intent mIntent = getIntent();
        // A missing extra reads as 0, which keeps this activity as the listener; any value above 0
        // goes to the factory.
        final int selectionListenerType = mIntent.getIntExtra("SELECTION_LISTENER", 0);
        LogHelper.d(TAG, "EntitySelectionListener .. onCreate() called");
        if (selectionListenerType>0) {
            WeldevelEntitySelectionListenerFactory listenerFactory = new WeldevelEntitySelectionListenerFactory();
            final String editableUuid = mIntent.getStringExtra("EDITABLE_UUID");
            // EDITABLE_UUID is null when the Intent has no such extra, and it is handed to the
            // factory as is.
            weldevelEntitySelectionListener = listenerFactory.getWeldevelEntitySelectionListener(selectionListenerType, editableUuid);
        } else {
            weldevelEntitySelectionListener = this;
        }
        LogHelper.d(TAG, "EntitySelectionListener .. onCreate() weldevelEntitySelectionListener=" +
                weldevelEntitySelectionListener);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the placeholder instead of adding a second
        // list on top.
        transaction.replace(R.id.fragment_placeholder, getFragment());
        transaction.commit();

        addFAB = (FloatingActionButton) findViewById(R.id.fab_add);
        addFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogHelper.d(TAG, " addFAB.setOnClickListener ...");
                onEntityEdit(null);
            }
        });

        relationsFab = (FloatingActionButton) findViewById(R.id.fab_relations);
        relationsFab.setVisibility(View.VISIBLE);
        handleRelationsFab();
        relationsFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRelationDialog();
            }
        });

        // getListTitleString is called twice, so a subclass must return the same title from both
        // calls.
        if (getListTitleString() != null) {
            setTitle(getListTitleString());
        }
        // If the user has not the role admin or poweruser, hide the add fab button.
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        boolean isAdminFab = false;
        boolean isPowerUserFab = false;
        if (worker.hasRole("ROLE_ADMIN")) {
            LogHelper.d(TAG, "no ROLE_ADMIN");
            isAdminFab = true;
        }
        if (worker.hasRole("ROLE_POWERUSER")) {
            LogHelper.d(TAG, "no ROLE_POWERUSER");
            isPowerUserFab = true;
        }
        // Either role alone keeps the add button visible: a worker with only ROLE_POWERUSER still
        // sees it, while a worker with neither role does not.
        if (!isAdminFab && !isPowerUserFab) {
            addFAB.setVisibility(View.GONE);
        }

    }

}
