/*
 * Base list screen for selectable entities. onCreate reads the selection extras, onStart builds
 * the RecyclerView and the add button once, and subclasses supply rows through getDataset and
 * store edits through saveItem. The adapter gets this activity as both its action listener and its
 * selection listener. A tap stores the entity into the active parameters bundle inside a Realm
 * transaction, a long tap clears the matching slot, and both then open MainActivity. Editing runs
 * through editableEntity: onEntityEdit sets it, showEditDialog fills the input from it and passes
 * its uuid to saveItem, and subclasses call removeEditable and reloadList afterwards.
 */
package com.weldevel.workfields.obsolete;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.CostAccount;
import com.weldevel.core.model.Customer;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.Project;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.Worktype;
import com.weldevel.workfields.DrawerAwareActivity;
import com.weldevel.workfields.MainActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.adapter.WeldevelListableEntityAdapter;
import com.weldevel.workfields.classes.WeldevelEntityActionListener;
import com.weldevel.workfields.classes.WeldevelEntitySelectionListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Class is used as a base class for many entity related list activities: list it's own material categories, material types, vehicles etc.
 */


public class DefaultListActivityOld extends DrawerAwareActivity implements WeldevelEntityActionListener, WeldevelEntitySelectionListener {

    public static String TAG = "DefaultListActivity";
    /**
     * Set from the launching intent's extras in handleExtras; stays null when the intent has no
     * extras.
     */
    protected String entityName;
    protected String searchQuery;
    /**
     * The entity being edited. When it is set, the dialog shows its name and saveItem gets its
     * uuid; when it is null, saving creates a new item. Closing the dialog does not clear it; only
     * removeEditable does.
     */
    protected WeldevelListableEntity editableEntity;

    protected RecyclerView recyclerView;
    /**
     * Replaced by a new adapter on each reloadList, so do not keep references to an older
     * instance.
     */
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView.LayoutManager layoutManager;

    protected String selectedUuid;
    public FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_list);
        // Extras are read in onCreate, so selectedUuid and entityName are set before onStart
        // builds the list.
        handleExtras();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The null checks build the list and the button only on the first start. Later starts keep
        // the existing adapter, so data changed elsewhere shows only after reloadList.
        if (recyclerView == null)
            initRecyclerView();

        if (fab == null)
            initFab();
    }


    public void initFab() {
        // The layout set in onCreate must contain fabPlus; a null result fails at the toString
        // call in the log line below.
        fab = (FloatingActionButton) findViewById(R.id.fabPlus);

        LogHelper.d(TAG, "FAB on olemas" + fab.toString());

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With editableEntity null the dialog creates a new item; if an earlier edit left
                // it set, the same entity is edited again.
                showEditDialog();
                LogHelper.d(TAG, "fab.setOnClickListener ... ");
            }
        });
    }


    /* Reads the selection extras and removes them from the intent */
    protected void handleExtras() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            selectedUuid = extras.getString("selectedUuid");
            entityName = extras.getString("entityName");
            // Removing the extras after reading them keeps the same intent from carrying the
            // selection into a later read.
            intent.removeExtra("selectedUuid");
            intent.removeExtra("entityName");
            intent.removeExtra("entityName");
        }
    }

    protected void initRecyclerView() {
        recyclerView = findViewById(R.id.my_recycler_view);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // specify an adapter
        mAdapter = new WeldevelListableEntityAdapter(getDataset(), this, this);
        // getDataset is first called while building this adapter, so a subclass's data source must
        // be ready by the first onStart.
        recyclerView.setAdapter(mAdapter);
    }

    public void showEditDialog() {
        final EditText input = new EditText(this);
        if (editableEntity != null) {
            input.setText(editableEntity.getDisplayName());
        }

        new AlertDialog.Builder(this)
                .setTitle("Insert new item").setView(input)
                .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // editableEntity is read when Save is pressed, not when the dialog opens.
                        // Its uuid decides whether saveItem updates an existing row or creates one
                        // (null uuid).
                        if (editableEntity != null) {
                            saveItem(input.getText().toString(), editableEntity.getUuid());
                        } else {
                            saveItem(input.getText().toString(), null);
                        }
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                         // Cancel leaves editableEntity as it is, so a pending
                                         // edit target stays set.
                                         public void onClick(DialogInterface dialog, int whichButton) {
                                             // Do nothing.
                                         }
                                     }
        ).show();
    }

    protected void removeEditable() {
        // Subclasses call this after saving so that the next add-button dialog starts empty and
        // creates a new item.
        editableEntity = null;
    }

    /* Overridden on inheriting classes ... */
    protected void saveItem(String itemName, String uuid) {
    }

    /* Instead full reload, maybe we could sync and update only affected items? Just a thought ... */
    protected void reloadList() {
        // Rebuilds the adapter from a fresh getDataset instead of updating rows in place.
        // recyclerView must already exist, which onStart ensures.
        mAdapter = new WeldevelListableEntityAdapter(getDataset(), this, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /* Overridden on inheriting classes ... */
    protected List<WeldevelListableEntity> getDataset() {
        // The default empty list makes the base screen show no rows until a subclass overrides
        // this.
        return new ArrayList<WeldevelListableEntity>();
    }

    /* Sets the clicked entity as active parameter */
    @Override
    public void onEntityClick(WeldevelListableEntity entity) {
        ActiveParametersBundle activeParametersBundle = getActiveParametersBundle();
        Realm realm = getRealm();
        // The bundle's setters change a Realm-managed object, so they run between beginTransaction
        // and commitTransaction.
        realm.beginTransaction();

        // Only the first matching type is stored. An entity of any other type commits an empty
        // transaction and still moves forward.
        if (entity instanceof Worktype) {
            activeParametersBundle.realmSet$worktype((Worktype) entity);
        } else if (entity instanceof Project) {
            activeParametersBundle.realmSet$project((Project) entity);
        } else if (entity instanceof Facility) {
            activeParametersBundle.realmSet$main_facility((Facility) entity);
        } else if (entity instanceof Customer) {
            activeParametersBundle.realmSet$customer((Customer) entity);
        } else if (entity instanceof CostAccount) {
            activeParametersBundle.realmSet$cost_account((CostAccount) entity);
        }
        realm.commitTransaction();
        // Navigation happens after the commit, so MainActivity reads the updated bundle.
        moveForward();
    }


    @Override
    public void onEntityLongClick(WeldevelListableEntity entity) {
        /* Remove previous value if it's registered */
        ActiveParametersBundle activeParametersBundle = getActiveParametersBundle();
        Realm realm = getRealm();
        realm.beginTransaction();

        // Clears the slot for the entity's type without checking that the stored value is this
        // entity. For example, a long tap on any Project removes whichever project is active.
        if (entity instanceof Worktype) {
            activeParametersBundle.realmSet$worktype(null);
        } else if (entity instanceof Project) {
            activeParametersBundle.realmSet$project(null);
        } else if (entity instanceof Facility) {
            activeParametersBundle.realmSet$main_facility(null);
        } else if (entity instanceof Customer) {
            activeParametersBundle.realmSet$customer(null);
        } else if (entity instanceof CostAccount) {
            activeParametersBundle.realmSet$cost_account(null);
        }
        realm.commitTransaction();
        moveForward();
    }

    /**
     * Actions from the adapter are ignored here.
     */
    public void onEntityAction(WeldevelListableEntity entity, int action) {
    }

    public void onEntityEdit(WeldevelListableEntity entity) {
        // Sets the edit target before opening the dialog so that it shows the name and Save
        // updates this entity's uuid.
        editableEntity = entity;
        showEditDialog();
    }

    public void moveForward() {
        // This activity is not finished, so under default launch flags it stays on the back stack.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

}
