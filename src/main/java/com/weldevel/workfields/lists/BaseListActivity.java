/*
 * Hosts a list of work-related entities and turns the user's taps into changes to the session's
 * active work parameters. It puts a DefaultListFragment in R.id.fragment_placeholder, built from
 * an EntityListBuilder that defaults to a WorktypeListBuilder for the logged worker, and receives
 * that fragment's selection, action and search callbacks. A tap writes the chosen entity into the
 * ActiveParametersBundle. If a Workdone is ongoing, the user then chooses between stopping it and
 * starting a new one, or changing its parameter in place; a long tap clears the parameter instead.
 * Sort, relation and search changes are stored and then announced with an
 * EntityListRequiresUpdateEvent on EventBus so lists reload. Row actions star, edit, map, delete
 * or archive entities; delete and archive set flags inside Realm transactions and broadcast a
 * JsonDiff mutation request.
 */
package com.weldevel.workfields.lists;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.CostAccount;
import com.weldevel.core.model.Customer;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.MaintenanceUnit;
import com.weldevel.core.model.Project;
import com.weldevel.core.model.StarredEntity;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.core.model.Workobject;
import com.weldevel.core.model.Worktype;
import com.weldevel.workfields.DrawerAwareActivity;
import com.weldevel.workfields.MainActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.WeldevelBaseActivity;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.classes.WeldevelEntityActionListener;
import com.weldevel.workfields.classes.WeldevelEntitySelectionListener;
import com.weldevel.workfields.classes.WeldevelPreferenceDataStore;
import com.weldevel.workfields.classes.listbuilder.EntityAttributeStats;
import com.weldevel.workfields.classes.listbuilder.EntityListBuilder;
import com.weldevel.workfields.classes.listbuilder.WorktypeListBuilder;
import com.weldevel.workfields.event.EntityListRequiresUpdateEvent;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.sections.bus.FaultItemActivity;
import com.weldevel.workfields.sections.map.MapActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity that answers both list callbacks and SearchView queries itself. Its public non-final
 * methods, such as getEntityListBuilder, getFormType, getSelectedUuidList and onEntityDelete, give
 * the defaults used when they are not overridden.
 */
public class BaseListActivity extends DrawerAwareActivity implements
        WeldevelEntityActionListener, WeldevelEntitySelectionListener, SearchView.OnQueryTextListener  {
    /**
     * Log tag used by every LogHelper call in this class.
     */
    public static final String TAG = "BaseListActivity";

    /**
     * Entity whose edit form is open, set by onEntityEdit and read by getNameValue and
     * getAddressValue to prefill that form; it keeps its value after the form is saved.
     */
    protected WeldevelListableEntity editable;

    /**
     * Not assigned in this class; handleRelationsFab checks relationsFab for null before using it.
     */
    protected FloatingActionButton addFAB;
    protected FloatingActionButton relationsFab;

    /**
     * Created lazily by getEntityListBuilder; getEntityAttributeType reads this field directly and
     * so sees null until the getter has run once.
     */
    protected EntityListBuilder entityListBuilder;

    protected int isExtend = 1;

    /**
     * This class never assigns it, so getFragment hands each new fragment whatever value it holds,
     * which may be null.
     */
    protected WeldevelEntitySelectionListener weldevelEntitySelectionListener;


    /**
     * Shows a link icon when the logged worker's use_list_relations flag is true and a link-off
     * icon otherwise, so it must be called again after the flag changes, as saveUseRelation does.
     */
    public void handleRelationsFab() {
        if (this.relationsFab != null) {
            if ( SessionManager.getInstance().getLoggedWorkerProperties().realmGet$use_list_relations()) {
                relationsFab.setImageDrawable(getDrawable(R.drawable.ic_link_24px));
            } else {
                relationsFab.setImageDrawable(getDrawable(R.drawable.ic_link_off_24px));
            }
        }
    }

    /**
     * When the activity was started for a result, backing out reports RESULT_CANCELED with an
     * empty Intent; otherwise it goes to MainActivity through forwardToPage instead of popping to
     * the previous screen.
     */
    public void onBackPressed() {
        if (getCallingActivity() != null) {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        } else {
            forwardToPage(MainActivity.class);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Default gives a new empty list on each call, so nothing is marked as selected unless a
     * subclass returns UUIDs.
     */
    public List<String> getSelectedUuidList() {
        return new ArrayList<>();
    }

    /**
     * The first call builds a WorktypeListBuilder for the worker logged in at that moment; later
     * calls return the same builder even if the session changes.
     */
    public EntityListBuilder getEntityListBuilder() {
        if (this.entityListBuilder == null) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            this.entityListBuilder = new WorktypeListBuilder(worker);
        }
        return this.entityListBuilder;
    }

    /**
     * Builds a new DefaultListFragment on every call and wires it to the selection listener field,
     * to this activity for row actions, and to the shared list builder. setListView depends on
     * getting a fresh instance each time.
     */
    public Fragment getFragment() {
        LogHelper.d(TAG, "EntitySelectionListener .. getFragment() called");
        LogHelper.d(TAG, "EntitySelectionListener .. getFragment() weldevelEntitySelectionListener=" + weldevelEntitySelectionListener);

        /**
         * here we have the instances of EntitySelectionListener & WeldevelEntityActionListener
         */
        DefaultListFragment myFragment = new DefaultListFragment();
        myFragment.setWeldevelEntitySelectionListener(weldevelEntitySelectionListener);
        myFragment.setWeldevelEntityActionListener(this);

        myFragment.setEntityListBuilder(getEntityListBuilder());
        return myFragment;
    }

    /**
     * inflate menu & hook onText menu actions
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.entity_list_menu, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search)
                .getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        return true;
    }

    /**
     * Only the sort item is handled here; every other item goes to the superclass, which handles
     * items such as the drawer toggle.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_sort) {
            showSortOrderDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * SECOND CHANGE MODE HAVE APPLY WITHOUT CHANGING CURRENT WORK ==> RELATIONS
     */


    public void showRelationDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_list_relation_settings));

        final String[] choices = {
                getResources().getString(R.string.relations_on),
                getResources().getString(R.string.relations_off)
        };

        // Maps the stored flag to a row: true selects row 0 (relations on), false selects row 1
        // (relations off).
        int checkedItem = ! SessionManager.getInstance().getLoggedWorkerProperties().realmGet$use_list_relations()?1:0;
        // fall back to the first entry if out of range
        checkedItem = (checkedItem <= 1?checkedItem:0);

        builder.setSingleChoiceItems(choices, checkedItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                // Row 0 is the relations_on entry in choices, so it stores true; any other row
                // stores false.
                if (item == 0) {
                    // 0-indexed
                    saveUseRelation(true);
                } else {
                    saveUseRelation(false);
                }
            }
        });

        builder.setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }

        });

        AlertDialog relationDialog = builder.create();
        relationDialog.show();
    }

    /**
     * Stores the flag under the key "use_list_relations", redraws the relations FAB and asks every
     * list to reload.
     */
    public void saveUseRelation(boolean on) {
        new WeldevelPreferenceDataStore().putBoolean("use_list_relations", on);

        // refresh
        handleRelationsFab();
        // A null search text asks for a reload without a filter.
        EventBus.getDefault().post(new EntityListRequiresUpdateEvent(null));
    }

    /**
     * FIRST CHANGE MODE ==> SORT ORDERING
     */
    public void showSortOrderDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_sort));

        final String LIST_ORDER_ENTRIES[] = getResources().getStringArray(R.array.list_order_entries);

        // new version
        WorkerProperties workerProperties = SessionManager.getInstance().getLoggedWorkerProperties();
        int currentSetting = workerProperties.realmGet$list_sort_order();
        if (getEntityListBuilder() != null) {
            currentSetting = workerProperties.getListSortOrderForAttributeType(getEntityListBuilder().getEntityAttributeType());
        }

        // Example: with four entries, a stored value of 6 is above the last index 3 and falls back
        // to 0.
        currentSetting = (currentSetting > LIST_ORDER_ENTRIES.length - 1 ? 0 : currentSetting); // fall back to the first entry if out of range
        builder.setSingleChoiceItems(LIST_ORDER_ENTRIES, currentSetting, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                saveSortOrderPreference(item);
            }
        });

        builder.setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }

        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Saves the order in two places: as a global string preference under "list_order", for example
     * item 2 stored as "2", and, when the list has an attribute type, in the worker properties for
     * that type. It then posts a reload event in both cases.
     */
    public void saveSortOrderPreference(int item) {
        WeldevelPreferenceDataStore ds = new WeldevelPreferenceDataStore();
        ds.putString("list_order", String.valueOf(item));

        // new version
        int attType = -1;
        // attType stays -1 when there is no builder, which skips the per-type save below.
        if (getEntityListBuilder() != null)
            attType = getEntityListBuilder().getEntityAttributeType();

        if (attType > -1) {
            // each attribute type may have it's own sort order, saved in worker properties
            WorkerProperties workerProperties = SessionManager.getInstance().getLoggedWorkerProperties();
            if (workerProperties != null)
            {
                // Realm objects can only be changed inside a write transaction, so the setter is
                // wrapped in begin and commit.
                Realm mRealm = WeldevelApp.getRealm();
                mRealm.beginTransaction();
                workerProperties.setListSortOrderForAttributeType(attType, item);
                mRealm.commitTransaction();

                // Broadcasts the updated properties so other parts of the app see the new order
                // without reloading them.
                SessionManager.getInstance().broadcastLoggedWorkerProperties();
            }
        }

        // refresh
        EventBus.getDefault().post(new EntityListRequiresUpdateEvent(null));
    }

    /**
     * FIRST CHANGE MODE ==> SORT ORDERING
     */
    public void saveSortOrderPreference_old(int item) {
        WeldevelPreferenceDataStore ds = new WeldevelPreferenceDataStore();
        ds.putString("list_order", String.valueOf(item));

        // refresh
        EventBus.getDefault().post(new EntityListRequiresUpdateEvent(null));
    }

    /**
     * SEARCH
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        applyFilter(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Called on each text change, including a change to an empty string when the field is
        // cleared, so the list is refiltered or unfiltered on every keystroke.
        applyFilter(newText);
        return false;
    }

    /**
     * Does no filtering itself: the text travels in EntityListRequiresUpdateEvent to whatever
     * subscribes and rebuilds the list.
     */
    public void applyFilter(String search) {
        LogHelper.d(TAG, "applyFilter .. search=" + search);
        EventBus.getDefault().post(new EntityListRequiresUpdateEvent(search));
    }

    /**
     * Writes obj, or null when isUnchecked is true, into the bundle slot that matches obj's
     * runtime type, inside one Realm transaction. For any type not listed here, the transaction
     * commits with no change.
     */
    public void changeOnParameterBundle(WeldevelListableEntity obj, boolean isUnchecked) {
        WeldevelListableEntity selected = (isUnchecked?null:obj);   // null clears the parameter

        ActiveParametersBundle aptb = SessionManager.getInstance().getActiveParametersbundle();

        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();

        LogHelper.d(TAG, "onEntityClick getEntityAttributeType()" + getEntityAttributeType());

        // The type tests use obj rather than selected, because selected is null when clearing and
        // instanceof on null is always false.
        if (obj instanceof Worktype) {
            Worktype localObj = (Worktype) selected;
            aptb.realmSet$worktype(localObj);
        } else if (obj instanceof Customer) {
            Customer localObj = (Customer) selected;
            aptb.realmSet$customer(localObj);
        } else if (obj instanceof Project) {
            Project localObj = (Project) selected;
            aptb.realmSet$project(localObj);
        } else if (obj instanceof Facility) {
            Facility localObj = (Facility) selected;
            // A Facility can fill two slots. The list's attribute type picks the main slot; any
            // other type, including ATTRIBUTE_NONE before a builder exists, picks the secondary
            // slot.
            if (getEntityAttributeType() == EntityAttributeStats.ATTRIBUTE_MAIN_FACILITY) {
                aptb.realmSet$main_facility(localObj);
            } else {
                aptb.realmSet$secondary_facility(localObj);
            }
        } else if (obj instanceof CostAccount) {
            CostAccount localObj = (CostAccount) selected;
            aptb.realmSet$cost_account(localObj);
        } else if (obj instanceof Workobject) {
            Workobject localObj = (Workobject) selected;
            aptb.realmSet$workobject(localObj);
        } else if (obj instanceof MaintenanceUnit) {
            MaintenanceUnit localObj = (MaintenanceUnit) selected;
            aptb.realmSet$maintenance_unit(localObj);
        }
        realm.commitTransaction();
    }

    /**
     * Works like changeOnParameterBundle, but also writes the same value into the ongoing Workdone
     * when there is one. It then broadcasts that change as a mutation request and always opens
     * MainActivity afterwards.
     */
    public void changeOnOngoing(WeldevelListableEntity obj, boolean isUnchecked, Workdone ongoing) {
        WeldevelListableEntity selected = (isUnchecked?null:obj);   // null clears the parameter
        ActiveParametersBundle aptb = SessionManager.getInstance().getActiveParametersbundle();

        JsonDiff myDiff = null;
        // The JsonDiff is created before the write transaction so that it captures the Workdone's
        // state before the change.
        if (ongoing != null) {
            myDiff = new JsonDiff(ongoing, "Workdone");
        }

        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();

        LogHelper.d(TAG, "onEntityClick getEntityAttributeType()" + getEntityAttributeType());

        if (obj instanceof Worktype) {
            Worktype localObj = (Worktype) selected;
            if (ongoing != null) {
                ongoing.realmSet$worktype(localObj);
            }
            aptb.realmSet$worktype(localObj);
        } else if (obj instanceof Customer) {
            Customer localObj = (Customer) selected;
            if (ongoing != null) {
                ongoing.realmSet$customer(localObj);
            }
            aptb.realmSet$customer(localObj);
        } else if (obj instanceof Project) {
            Project localObj = (Project) selected;
            if (ongoing != null) {
                ongoing.realmSet$project(localObj);
            }
            aptb.realmSet$project(localObj);
        } else if (obj instanceof Facility) {
            Facility localObj = (Facility) selected;
            if (getEntityAttributeType() == EntityAttributeStats.ATTRIBUTE_MAIN_FACILITY) {
                if (ongoing != null) {
                    ongoing.realmSet$main_facility(localObj);
                }
                aptb.realmSet$main_facility(localObj);
            } else {
                if (ongoing != null) {
                    ongoing.realmSet$secondary_facility(localObj);
                }
                aptb.realmSet$secondary_facility(localObj);
            }
        } else if (obj instanceof CostAccount) {
            CostAccount localObj = (CostAccount) selected;
            if (ongoing != null) {
                ongoing.realmSet$cost_account(localObj);
            }
            aptb.realmSet$cost_account(localObj);
        } else if (obj instanceof Workobject) {
            Workobject localObj = (Workobject) selected;
            if (ongoing != null) {
                ongoing.realmSet$workobject(localObj);
            }
            aptb.realmSet$workobject(localObj);
        } else if (obj instanceof MaintenanceUnit) {
            MaintenanceUnit localObj = (MaintenanceUnit) selected;
            if (ongoing != null) {
                ongoing.realmSet$maintenance_unit(localObj);
            }
            aptb.realmSet$maintenance_unit(localObj);
        }
        realm.commitTransaction();

        // myDiff is non-null only when ongoing is non-null. The after state is recorded once the
        // commit is done, and the request is attributed to the worker who owns the Workdone.
        if (ongoing != null && myDiff != null) {
            myDiff.setObjectAfter(ongoing);

            // broadcast the change
            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(
                    myDiff,
                    ongoing.realmGet$worker());
        }

        // The user returns to MainActivity whether or not any work was ongoing.
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
    }

    /**
     * Asks what to do with the ongoing work, then acts only on the row checked when Confirm is
     * pressed. If no row is checked, getCheckedItemPosition returns ListView.INVALID_POSITION,
     * which matches neither branch, so Confirm only dismisses the dialog.
     */
    public void askChangeDialog(final WeldevelListableEntity obj, final boolean isUnchecked, final Workdone ongoing) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final String[] choices = {
                getString(R.string.msg_end_current_start_new_work),
                getString(R.string.msg_change_current_work_parameter)};

        builder.setTitle(getString(R.string.title_work_ongoing_i_like_to) + ":")
                .setSingleChoiceItems(choices, 2, null)
                .setNegativeButton(getString(R.string.close),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(getString(R.string.btn_confirm_selection),
                        new DialogInterface.OnClickListener() {
                            // onClick for positive button
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ListView lw = ((AlertDialog) dialog).getListView();
                                int checkedItem = lw.getCheckedItemPosition();

                                // 0-indexed
                                if (checkedItem == 0) {

                                    // store the UUID of the work being stopped
                                    String stopUuid = ongoing.realmGet$uuid();
                                    WorkdoneManager wdm = WorkdoneManager.getInstance();
                                    wdm.stopWorkdone(ongoing);

                                    // The new Workdone takes its parameters from the session
                                    // bundle, which the caller has already updated. That bundle
                                    // holds the tapped entity after a tap, or the cleared slot
                                    // after a long tap.
                                    Workdone justStarted = wdm.startWorkdone(
                                            SessionManager.getInstance().getLoggedWorker(),
                                            SessionManager.getInstance().getActiveParametersbundle());

                                    String startUuid = justStarted.realmGet$uuid();

                                    // MainActivity receives both UUIDs in the
                                    // START_DIALOG_WORKDONE and STOP_DIALOG_WORKDONE extras.
                                    Intent i = new Intent(getApplicationContext(), MainActivity.class);

                                    if (justStarted != null) {
                                        i.putExtra("START_DIALOG_WORKDONE", startUuid);
                                        i.putExtra("STOP_DIALOG_WORKDONE", stopUuid); // transfer stopped UUID too
                                    }

                                    startActivity(i);

                                } else if (checkedItem == 1) { // keep the current work
                                    changeOnOngoing(obj, isUnchecked, ongoing);
                                }
                            }
                        }).show();

    }

    /**
     * invoked when list item is single tapped ....
     */
    public void onEntityClick(WeldevelListableEntity obj) {
        if (getCallingActivity() != null) {
            LogHelper.d(TAG, "forResult ... getCallingActivity() != null ");
            Intent result = new Intent();
            result.putExtra("UUID", obj.getUuid());
            setResult(RESULT_OK, result);
            finish();
        } else {
            // The bundle must hold the new value before askChangeDialog runs, because starting new
            // work reads the bundle. changeOnOngoing later writes the same value again, which
            // leaves it unchanged.
            changeOnParameterBundle(obj, false);

            LogHelper.d(TAG, "onEntityClick");
            Workdone ongoing = WorkdoneManager.getInstance().getOngoing();

            if (ongoing != null) {
                askChangeDialog(obj, false, ongoing);
            } else {
                changeOnOngoing(obj, false, null);
            }
        }
    }

    /**
     * invoked when list item is long tapped ....
     */
    public void onEntityLongClick(WeldevelListableEntity obj) {
        LogHelper.d(TAG, "onEntityLongClick getEntityAttributeType()" + getEntityAttributeType());
        Workdone ongoing = WorkdoneManager.getInstance().getOngoing();

        changeOnParameterBundle(obj, true);
        if (ongoing != null) {
            askChangeDialog(obj, true, ongoing);
        } else {
            changeOnOngoing(obj, true, null);
        }
    }

    /**
     * After the edit form saves, the list is shown again through setListView. The params map is
     * only read here to log its "name" value.
     */
    public SimpleFormFragment.OnSaveListener getOnSaveListener() {
        return new SimpleFormFragment.OnSaveListener() {
            @Override
            public void onSave(Map params) {
                LogHelper.d(TAG, "onSave event ..." + params.get("name"));

                // revert & show list
                setListView();

                if (getEntityAttributeType() != EntityAttributeStats.ATTRIBUTE_CUSTOMER &&
                        getEntityAttributeType() == EntityAttributeStats.ATTRIBUTE_CUSTOMER) {
                }
            }
        };
    }

    /**
     * Replaces the placeholder with a freshly built list fragment and adds it to the back stack,
     * so Back returns to the fragment that was shown before, such as the edit form.
     */
    public void setListView() {
        FragmentTransaction fragmentTransact = getSupportFragmentManager().beginTransaction();
        fragmentTransact.replace(R.id.fragment_placeholder, getFragment());
        fragmentTransact.addToBackStack(null);
        fragmentTransact.commit();
    }

    /**
     * Dispatches on the action code. 3 opens the editor, 1 toggles the star, 10 opens the map for
     * a Workobject, 28 opens FaultItemActivity for a Facility, 5 deletes after confirmation and 4
     * archives after confirmation. Any other code does nothing.
     */
    public void onEntityAction(final WeldevelListableEntity currentEntity, int action) {

        if (action == 3) {
            onEntityEdit(currentEntity);
        } else    if (action == 1) {
            // this cmd will star / unstar entity
            LogHelper.d(TAG, "Constants.CMD_STAR_UNSTAR ... ");
            Realm realm = WeldevelApp.getRealm();

            // The lookup runs before the transaction; a star already existing for this UUID means
            // this tap removes it.
            StarredEntity starredEntity = realm.where(StarredEntity.class)
                    .equalTo("target_entity_uuid", currentEntity.getUuid())
                    .findFirst();

            realm.beginTransaction();
            if (starredEntity == null) {
                // Create and add the new entity
                starredEntity = realm.createObject(StarredEntity.class, UUID.randomUUID().toString());

                starredEntity.realmSet$target_entity_uuid(currentEntity.getUuid());
                // The same literal name is stored for every entity type, so starred entries can
                // only be matched by target_entity_uuid.
                starredEntity.realmSet$target_entity_name("WeldevelListableEntity");
                LogHelper.d(TAG, "Constants.CMD_STAR_UNSTAR ... creating new ");
            } else {
                starredEntity.deleteFromRealm();
                LogHelper.d(TAG, "Constants.CMD_STAR_UNSTAR ... deleting old ");
            }
            realm.commitTransaction();
            // Reload so the row's star state is redrawn.
            EventBus.getDefault().post(new EntityListRequiresUpdateEvent());


        } else
        // check if map icon was tapped
        if (action == 10) {
            LogHelper.d(TAG, "Constants.CMD_SHOW_IN_MAP");
            // Entities of other types are ignored for this action.
            if (currentEntity instanceof Workobject) {
                Intent i = new Intent(getApplicationContext(), MapActivity.class);
                i.putExtra("UUID", currentEntity.getUuid());
                startActivity(i);
            }

        } else // check if bus steering icon was tapped
        if (action == 28) {
            // Only a Facility opens the fault list, which receives the facility's UUID under
            // "facility_uuid".
            if (currentEntity instanceof Facility) {
                Intent i = new Intent(getApplicationContext(), FaultItemActivity.class);
                i.putExtra("facility_uuid", currentEntity.getUuid());
                startActivity(i);
            }

        } else // check if delete  icon was tapped
        if (action == 5) {
            LogHelper.d(TAG, "Constants.CMD_DELETE");

            // Nothing is deleted until the user confirms; failure, which covers declining, does
            // nothing.
            WeldevelBaseActivity.WeldevelAction talbotAction = new WeldevelBaseActivity.WeldevelAction() {
                @Override
                public void success() {
                    // do delete
                    onEntityDelete(currentEntity);
                }

                @Override
                public void failure() {
                }
            };
            askConfirmationDialog(getString(R.string.confirmation), getString(R.string.question_delete), talbotAction);
        } else // check if archive icon was tapped
        if (action == 4) {
            LogHelper.d(TAG, "Constants.CMD_ARCHIVE");

            // Archiving also waits for confirmation, and declining leaves the entity unchanged.
            WeldevelBaseActivity.WeldevelAction talbotAction = new WeldevelBaseActivity.WeldevelAction() {
                @Override
                public void success() {
                    // do archive
                    onEntityArchive(currentEntity);
                }

                @Override
                public void failure() {
                }
            };
            askConfirmationDialog(getString(R.string.confirmation), getString(R.string.question_archive), talbotAction);
        }
    }

    // can be overridden
    public void onEntityDelete(WeldevelListableEntity currentEntity) {
        LogHelper.d(TAG, "onEntityDelete ... ");

        Worker worker = SessionManager.getInstance().getLoggedWorker();

        JsonDiff myDiff = null;
        Realm realm = WeldevelApp.getRealm();

        if (currentEntity instanceof Customer) {
            WeldevelListableEntity entity = null;
            realm.beginTransaction();
            entity = (Customer) currentEntity;
            // The diff is taken inside the transaction but before the setter, so its before state
            // still has is_deleted unchanged.
            myDiff = new JsonDiff((Customer) entity, "Customer");
            ((Customer) entity).realmSet$is_deleted(true);
            realm.commitTransaction();
            myDiff.setObjectAfter((Customer) entity);
            LogHelper.d(TAG, "Customer obj.is_deleted = true;");
        } else if (currentEntity instanceof Worktype) {
            WeldevelListableEntity entity = null;
            realm.beginTransaction();
            entity = (Worktype) currentEntity;
            myDiff = new JsonDiff((Worktype) entity, "Worktype");
            ((Worktype) entity).realmSet$is_deleted(true);
            realm.commitTransaction();
            myDiff.setObjectAfter((Worktype) entity);
        } else if (currentEntity instanceof CostAccount) {
            WeldevelListableEntity entity = null;
            realm.beginTransaction();
            entity = (CostAccount) currentEntity;
            myDiff = new JsonDiff((CostAccount) entity, "CostAccount");
            ((CostAccount) entity).realmSet$is_deleted(true);
            realm.commitTransaction();
            myDiff.setObjectAfter((CostAccount) entity);
        } else if (currentEntity instanceof Facility) {
            WeldevelListableEntity entity = null;
            realm.beginTransaction();
            entity = (Facility) currentEntity;
            myDiff = new JsonDiff((Facility) entity, "Facility");
            ((Facility) entity).realmSet$is_deleted(true);
            realm.commitTransaction();
            myDiff.setObjectAfter((Facility) entity);
        } else if (currentEntity instanceof MaintenanceUnit) {
            WeldevelListableEntity entity = null;
            realm.beginTransaction();
            entity = (MaintenanceUnit) currentEntity;
            myDiff = new JsonDiff((MaintenanceUnit) entity, "MaintenanceUnit");
            ((MaintenanceUnit) entity).realmSet$is_deleted(true);
            realm.commitTransaction();
            myDiff.setObjectAfter((MaintenanceUnit) entity);
        } else if (currentEntity instanceof Project) {
            WeldevelListableEntity entity = null;
            realm.beginTransaction();
            entity = (Project) currentEntity;
            myDiff = new JsonDiff((Project) entity, "Project");
            ((Project) entity).realmSet$is_deleted(true);
            realm.commitTransaction();
            myDiff.setObjectAfter((Project) entity);
        } else if (currentEntity instanceof Workobject) {
            WeldevelListableEntity entity = null;
            realm.beginTransaction();
            entity = (Workobject) currentEntity;
            myDiff = new JsonDiff((Workobject) entity, "Workobject");
            ((Workobject) entity).realmSet$is_deleted(true);
            realm.commitTransaction();
            myDiff.setObjectAfter((Workobject) entity);
        }

        // The mutation request is attributed to the logged worker, not to any owner of the entity.
        if (myDiff != null)
        {
            // broadcast the change
            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(
                    myDiff,
                    worker);

            // reload
            EventBus.getDefault().post(new EntityListRequiresUpdateEvent());
        }
    }

    /**
     * Same pattern as onEntityDelete, but it sets is_archived instead: one transaction per type, a
     * before and after JsonDiff, then a broadcast under the logged worker and a reload. Unlisted
     * types do nothing.
     */
    public void onEntityArchive(WeldevelListableEntity currentEntity) {
        Worker worker = SessionManager.getInstance().getLoggedWorker();

        JsonDiff myDiff = null;
        Realm realm = WeldevelApp.getRealm();

        if (currentEntity instanceof Customer) {
            WeldevelListableEntity entity = null;
            realm.beginTransaction();
            entity = (Customer) currentEntity;
            myDiff = new JsonDiff((Customer) entity, "Customer");
            ((Customer) entity).realmSet$is_archived(true);
            realm.commitTransaction();
            myDiff.setObjectAfter((Customer) entity);
            LogHelper.d(TAG, "Customer obj.is_deleted = true;");
        } else if (currentEntity instanceof Worktype) {
            WeldevelListableEntity entity = null;
            realm.beginTransaction();
            entity = (Worktype) currentEntity;
            myDiff = new JsonDiff((Worktype) entity, "Worktype");
            ((Worktype) entity).realmSet$is_archived(true);
            realm.commitTransaction();
            myDiff.setObjectAfter((Worktype) entity);
        } else if (currentEntity instanceof CostAccount) {
            WeldevelListableEntity entity = null;
            realm.beginTransaction();
            entity = (CostAccount) currentEntity;
            myDiff = new JsonDiff((CostAccount) entity, "CostAccount");
            ((CostAccount) entity).realmSet$is_archived(true);
            realm.commitTransaction();
            myDiff.setObjectAfter((CostAccount) entity);
        } else if (currentEntity instanceof Facility) {
            WeldevelListableEntity entity = null;
            realm.beginTransaction();
            entity = (Facility) currentEntity;
            myDiff = new JsonDiff((Facility) entity, "Facility");
            ((Facility) entity).realmSet$is_archived(true);
            realm.commitTransaction();
            myDiff.setObjectAfter((Facility) entity);
        } else if (currentEntity instanceof MaintenanceUnit) {
            WeldevelListableEntity entity = null;
            realm.beginTransaction();
            entity = (MaintenanceUnit) currentEntity;
            myDiff = new JsonDiff((MaintenanceUnit) entity, "MaintenanceUnit");
            ((MaintenanceUnit) entity).realmSet$is_archived(true);
            realm.commitTransaction();
            myDiff.setObjectAfter((MaintenanceUnit) entity);
        } else if (currentEntity instanceof Project) {
            WeldevelListableEntity entity = null;
            realm.beginTransaction();
            entity = (Project) currentEntity;
            myDiff = new JsonDiff((Project) entity, "Project");
            ((Project) entity).realmSet$is_archived(true);
            realm.commitTransaction();
            myDiff.setObjectAfter((Project) entity);
        } else if (currentEntity instanceof Workobject) {
            WeldevelListableEntity entity = null;
            realm.beginTransaction();
            entity = (Workobject) currentEntity;
            myDiff = new JsonDiff((Workobject) entity, "Workobject");
            ((Workobject) entity).realmSet$is_archived(true);
            realm.commitTransaction();
            myDiff.setObjectAfter((Workobject) entity);
        }

        if (myDiff != null)
        {
            // broadcast the change
            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(
                    myDiff,
                    worker);

            // reload
            EventBus.getDefault().post(new EntityListRequiresUpdateEvent());

        }
    }

    /**
     * Returns the name of the entity being edited for the seven supported types, or null when
     * there is no such entity or its type is not one of them.
     */
    public String getNameValue() {
        if (editable != null) {
            if (editable instanceof Customer) {
                Customer cust = (Customer) editable;
                return cust.realmGet$name();
            } else if (editable instanceof Worktype) {
                Worktype localObj = (Worktype) editable;
                return localObj.realmGet$name();
            } else if (editable instanceof Project) {
                Project localObj = (Project) editable;
                return localObj.realmGet$name();
            } else if (editable instanceof Facility) {
                Facility localObj = (Facility) editable;
                return localObj.realmGet$name();
            } else if (editable instanceof MaintenanceUnit) {
                MaintenanceUnit localObj = (MaintenanceUnit) editable;
                return localObj.realmGet$name();
            } else if (editable instanceof Workobject) {
                Workobject localObj = (Workobject) editable;
                return localObj.realmGet$name();
            } else if (editable instanceof CostAccount) {
                CostAccount localObj = (CostAccount) editable;
                return localObj.realmGet$name();
            }
        }

        return null;
    }

    /**
     * Only a Workobject has an address; every other type, or no entity, gives null.
     */
    public String getAddressValue() {
        if (editable != null) {
            if (editable instanceof Workobject) {
                Workobject loc = (Workobject) editable;
                return loc.realmGet$location_address();
            }
        }

        return null;
    }

    // invoked for the edit action of a list item
    public void onEntityEdit(WeldevelListableEntity editable) {
        LogHelper.d(TAG, "onEntityEdit ... ");

        SimpleFormFragment fr = new SimpleFormFragment();

        fr.setFormType(getFormType());
        // The field must be set before the prefill calls, because getNameValue and getAddressValue
        // read the field rather than the parameter.
        this.editable = editable;
        if (this.editable != null) {
            fr.setNameValue(getNameValue());
            fr.setAddressValue(getAddressValue());
        }
        fr.setOnSaveListener(getOnSaveListener());

        setFragmentActive(fr);
    }

    /**
     * Same transaction as setListView, but with any fragment; adding it to the back stack lets
     * Back return to the list.
     */
    public void setFragmentActive(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransact = fragmentManager.beginTransaction();
        fragmentTransact.replace(R.id.fragment_placeholder, fragment);
        fragmentTransact.addToBackStack(null);
        fragmentTransact.commit();
    }

    /**
     * Reads the field rather than calling getEntityListBuilder, so it never creates the builder
     * and gives ATTRIBUTE_NONE until the builder has been created.
     */
    public int getEntityAttributeType() {
        if (this.entityListBuilder != null) {
            return this.entityListBuilder.getEntityAttributeType();
        }

        return EntityAttributeStats.ATTRIBUTE_NONE;
    }

    /**
     * Default form type passed to SimpleFormFragment.setFormType by onEntityEdit.
     */
    public int getFormType() {
        return 1;
    }

    /**
     * Default gives no title.
     */
    public String getListTitleString() {
        return null;
    }
}
