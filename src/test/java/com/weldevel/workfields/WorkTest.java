/*
 * End-to-end Robolectric tests that drive the desktop activity through taps, long presses, dialogs
 * and menu items to start, pause, stop, edit and photograph works and to choose their parameters.
 * They then check both the local Realm objects and the rows the server returns. Each test logs in
 * and passes the activity through idle, so no earlier work is still going, and ends with acked,
 * which waits until no mutation request with id 0 is left. The static helpers at the bottom wrap
 * repeated steps, such as finding a desktop tile by folder type, walking from tile to list to row
 * and back to the desktop, and typing into or reading dialog fields. Every test runs on a 400dp by
 * 3000dp screen.
 */
package com.weldevel.workfields;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.Fileitem;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worktype;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.adapter.DesktopFolderAdapter;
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
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.sections.bus.FaultItemActivity;
import com.weldevel.workfields.sections.done.DoneFragment;
import com.weldevel.workfields.sections.folder.FolderActivity;
import com.weldevel.workfields.sections.settings.SettingsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

import io.realm.Realm;

/** Works: start, pause, stop and edit them, choose their parameters, photos. */
@Config(qualifiers = "w400dp-h3000dp")
public class WorkTest extends AppTest {

    /**
     * Starts a work on a chosen tractor and answers its checklist, then pauses and resumes it by
     * long-pressing the clock. It stops the work with a reading six hours higher and checks the
     * server's Workdone, Facility and newest InspectionCase rows.
     */
    @Test
    public void startPauseAndStopAWorkFromTheDesktop() throws Exception {
        MainActivity main = pick(idle(loginAs("worker", "worker123")), "MAIN_FACILITY", MainFacilityListActivity.class, "John Deere 6155R");
        // Read before the start, because the start dialog's prefilled value and the stop reading
        // are both compared with it; if it is 1200.0, the stop field gets "1206.0" and both the
        // Workdone stop hour and the facility's last value must be 1206.0.
        double hours = bundle().realmGet$main_facility().realmGet$enginehours_last_value();
        main.findViewById(R.id.fab_startstop).performClick();
        // The test keeps this reference and later reads its pause flag and fields, so the object
        // must reflect changes made after this line.
        Workdone work = WorkdoneManager.getInstance().getOngoing();
        assertEquals("John Deere 6155R", work.realmGet$main_facility().realmGet$name());
        // the tractor's daily inspection checklist: oil and tyres in order, lights not
        tapListItem(0);
        tapListItem(1);
        // The checklist answers are confirmed with the positive button; which items ended up in
        // order is checked on the server row at the end.
        answer(DialogInterface.BUTTON_POSITIVE);
        // Looked up by its fragment tag once the checklist is confirmed; its engine-hours field
        // must already hold the machine's last value.
        Dialog start = dialog(main, "WorkdoneStartDialog");
        assertEquals(String.valueOf(hours), text(start, R.id.dialog_enginehours_start));
        type(start, R.id.dialog_description_start, "North field, first pass");
        press(start, DialogInterface.BUTTON_POSITIVE);
        View clock = main.findViewById(R.id.clock_container_cardview);
        // Each long click on the clock card toggles the pause flag, so two long clicks bring the
        // work back to running.
        clock.performLongClick();
        assertTrue(work.realmGet$is_paused());
        clock.performLongClick();
        assertFalse(work.realmGet$is_paused());
        // A plain click on the clock asks whether to stop; the positive answer opens the stop
        // dialog.
        clock.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Dialog stop = dialog(main, "WorkdoneStopDialog");
        type(stop, R.id.dialog_enginehours_stop, String.valueOf(hours + 6));
        press(stop, DialogInterface.BUTTON_POSITIVE);
        // Once stopped, the ticker shows the uppercase "start" label again, which marks the
        // desktop as idle.
        assertEquals(main.getString(R.string.start).toUpperCase(), ((TextView) main.findViewById(R.id.time_ticker_clock_view)).getText());
        acked();
        // Server rows are read only after acked, so every queued change has been acknowledged
        // first.
        JSONObject row = serverRow("Workdone", work.realmGet$uuid());
        assertTrue(row.getInt("stop_timestamp") > 0);
        assertEquals("North field, first pass", row.getString("description"));
        assertEquals(hours + 6, row.getDouble("main_facility_stop_hour"), 0.0);
        // The pause and resume above must have left a non-empty pause record.
        assertFalse(row.getString("pause_str").isEmpty());
        assertEquals(hours + 6, serverRow("Facility", work.realmGet$main_facility().realmGet$uuid()).getDouble("enginehours_last_value"), 0.0);
        // The last element of the returned array is taken as the case this work just created.
        JSONObject inspection = serverRows("InspectionCase").getJSONObject(serverRows("InspectionCase").length() - 1);
        JSONArray items = inspection.getJSONArray("inspection_case_items");
        // The case holds three items, though only two list taps were made.
        assertEquals(3, items.length());
        assertTrue(items.getJSONObject(1).getBoolean("is_in_order"));
        assertFalse(items.getJSONObject(2).getBoolean("is_in_order"));
    }

    /**
     * Chooses the work type and field from desktop tiles, then starts a work. It changes the
     * running work in place and then ends it by starting a new one. Finally it fills the other
     * tiles and checks what the server stored for both works.
     */
    @Test
    public void chooseTheWorkParametersFromTheDesktopTiles() throws Exception {
        MainActivity main = idle(loginAs("worker", "worker123"));
        // with the list relations on, the fields offered are those related to the work type
        tile(main, "WORKTYPE");
        WorktypeListActivity worktypes = follow(WorktypeListActivity.class);
        // The relations button opens a choice list, and item 0 is taken before a row is chosen.
        worktypes.findViewById(R.id.fab_relations).performClick();
        tapListItem(0);
        row(worktypes, "Ploughing").performClick();
        main = follow(MainActivity.class);
        // Choosing a row returns to the desktop, whose visible text must now include the chosen
        // name.
        assertTrue(screenText(main).contains("Ploughing"));
        tile(main, "AGRIFIELD_WORKOBJECT");
        Activity fields = follow(AgrifieldWorkobjectTabbedListActivity.class);
        row(fields, "North field").performClick();
        // The unrelated field must not be listed, because the relations are still on.
        gone(fields, "South field");
        main = follow(MainActivity.class);
        main.findViewById(R.id.fab_startstop).performClick();
        Workdone first = WorkdoneManager.getInstance().getOngoing();
        assertEquals("Ploughing", first.realmGet$worktype().realmGet$name());
        assertEquals("North field", first.realmGet$workobject().realmGet$name());
        // with a work going: change the current one
        main = pick(main, "WORKTYPE", WorktypeListActivity.class, "Harvesting", 1);
        assertEquals("Harvesting", first.realmGet$worktype().realmGet$name());
        // end the current one and start a new one
        main = pick(main, "CUSTOMER", CustomerListActivity.class, "Hill Farm", 0);
        Workdone second = WorkdoneManager.getInstance().getOngoing();
        assertTrue(first.realmGet$stop_timestamp() > 0);
        assertEquals("Hill Farm", second.realmGet$customer().realmGet$name());
        assertEquals("Harvesting", second.realmGet$worktype().realmGet$name());
        // The start dialog of the new work is fetched and left unfilled before the stop dialog of
        // the ended work is handled.
        dialog(main, "WorkdoneStartDialog");
        // the stopped work was on a field: hectares and "field finished" are asked
        Dialog stop = dialog(main, "WorkdoneStopDialog");
        // The hectare field and the finished box are filled because the ended work was on a field.
        type(stop, R.id.dialog_hectares_served, "4.5");
        ((CheckBox) stop.findViewById(R.id.checkbox_agrifield_finished)).setChecked(true);
        press(stop, DialogInterface.BUTTON_POSITIVE);
        // the other tiles of the company's desktop
        main = pick(main, "PROJECT", ProjectListActivity.class, "Spring sowing", 1);
        main = pick(main, "SECONDARY_FACILITY", SecondaryFacilityListActivity.class, "Trailer 14 t", 1);
        main = pick(main, "COSTACCOUNT", CostAccountListActivity.class, "4010 Field work", 1);
        assertEquals("4010 Field work", second.realmGet$cost_account().realmGet$name());
        // idle stops second, so its stop is queued before acked waits.
        idle(main);
        acked();
        JSONObject firstRow = serverRow("Workdone", first.realmGet$uuid());
        assertEquals(4.5, firstRow.getDouble("hectares_served"), 0.0);
        assertTrue(firstRow.getBoolean("is_agrifield_finished"));
        // Expected to be the server's id of the work type that the change-current pick set on
        // first, which is Harvesting.
        assertEquals("40000000-0000-4000-8000-000000000003", firstRow.getJSONObject("worktype").getString("uuid"));
        assertEquals("41000000-0000-4000-8000-000000000002", serverRow("Workdone", second.realmGet$uuid()).getJSONObject("customer").getString("uuid"));
    }

    /**
     * Enters a work by hand through the plus form, then reopens it from the Done tab to change its
     * description. It opens the materials screen and checks the server row.
     */
    @Test
    public void editAWorkAfterwards() throws Exception {
        MainActivity main = idle(loginAs("worker", "worker123"));
        // the mini-FAB's "+": a work entered by hand
        main.findViewById(R.id.fab_startstop).performLongClick();
        main.findViewById(R.id.fab1_plus).performClick();
        WorkdoneEditActivity edit = follow(WorkdoneEditActivity.class);
        ((EditText) edit.findViewById(R.id.dialog_description_stop)).setText("Fence repair");
        // Saving through the action bar menu must finish the form when the input is valid.
        shadowOf(edit).clickMenuItem(R.id.action_save);
        assertTrue(edit.isFinishing());
        // The saved work is read straight from the form's editable field.
        Workdone work = edit.editable;
        // the "work finished" box starts from the work, so saving keeps it finished
        assertFalse(work.realmGet$is_unfinished());
        // the Done tab: more -> edit opens AdditionalActivity
        main = launch();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(0);
        // On the Done tab, at page 0, the start/stop button is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.fab_startstop).getVisibility());
        RecyclerView done = fragment(main, DoneFragment.class).getView().findViewById(R.id.recycler_view);
        View row = done.getChildAt(0);
        // The first row of the Done list must be the work just entered.
        assertTrue(((TextView) row.findViewById(R.id.work_details)).getText().toString().contains("Fence repair"));
        contextMenu(row.findViewById(R.id.btn_more)).performIdentifierAction(3, 0);
        AdditionalActivity additional = follow(AdditionalActivity.class);
        assertEquals("Fence repair", ((EditText) additional.findViewById(R.id.description)).getText().toString());
        ((EditText) additional.findViewById(R.id.description)).setText("Fence repair, north side");
        additional.findViewById(R.id.btn_add_materials).performClick();
        // The materials screen receives the work's uuid as its WORKDONE_UUID extra.
        assertEquals(work.realmGet$uuid(), follow(DefaultMaterialUsageActivity.class).getIntent().getStringExtra("WORKDONE_UUID"));
        // back from the materials
        shadowOf(additional).clickMenuItem(R.id.action_save);
        // Saving the additional screen returns to the desktop.
        follow(MainActivity.class);
        acked();
        JSONObject row2 = serverRow("Workdone", work.realmGet$uuid());
        // Entered through the plus form, so the server marks it as a manual entry.
        assertTrue(row2.getBoolean("is_manual_entry"));
        assertEquals("Fence repair, north side", row2.getString("description"));
    }

    /**
     * Takes a cancelled shot and then a real one for a running work. It waits for the file upload
     * on a sync started from the settings and reads the bytes back. It then removes the photo from
     * the finished work's edit screen.
     */
    @Test
    public void aPhotoOfTheWorkGoesUpOnTheNextSync() throws Exception {
        MainActivity main = idle(loginAs("worker", "worker123"));
        cameraApp();
        main.findViewById(R.id.fab_startstop).performClick();
        Workdone work = WorkdoneManager.getInstance().getOngoing();
        // a shot the camera app cancels leaves nothing behind
        main.findViewById(R.id.fab_camera).performClick();
        // The camera button sets photoFile before starting the capture; the reference is kept to
        // check that the cancelled file is deleted.
        File cancelled = main.photoFile;
        // The result is delivered for the very intent the activity started, with RESULT_CANCELED
        // and no data.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(cancelled.exists());
        assertTrue(work.realmGet$workdone_pictures().isEmpty());
        main.findViewById(R.id.fab_camera).performClick();
        // the camera app (the host's part) writes the picture where the app asked and answers OK
        Intent shot = shadowOf(main).getNextStartedActivityForResult().intent;
        // The capture intent must name an output target; the test writes into photoFile, so that
        // file is where the activity expects the picture.
        assertNotNull(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        byte[] picture = "JPEG picture of the field".getBytes(StandardCharsets.UTF_8);
        // The bytes are written before the OK result is delivered, so the file exists when the
        // activity handles the result.
        Files.write(main.photoFile.toPath(), picture);
        shadowOf(main).receiveResult(shot, Activity.RESULT_OK, null);
        // One picture is now attached, and its file item is typed as JPEG.
        Fileitem photo = work.realmGet$workdone_pictures().get(0).realmGet$fileitem();
        assertEquals("image/jpeg", photo.realmGet$mime_type());
        acked();
        // The first sync already sends the picture's file item with the work row.
        assertEquals(photo.realmGet$uuid(), serverRow("Workdone", work.realmGet$uuid()).getJSONArray("workdone_pictures").getJSONObject(0).getJSONObject("fileitem").getString("uuid"));
        // a minute later (a sync runs at most once a minute) the user runs the sync from the settings
        Realm realm = RealmForWeldevel.getRealm();
        realm.beginTransaction();
        // Realm writes need an open transaction; a zero last-sync timestamp lets the manual sync
        // below run at once.
        DeviceAndSystemManager.getInstance().getSystemProperties().setLast_sync_timestamp(0);
        realm.commitTransaction();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = follow(SettingsActivity.class);
        fragment(settings, PreferenceFragmentCompat.class).findPreference("run_sync").performClick();
        // Polled until the file item gets a storage path, which marks the upload as finished.
        waitFor("the upload", () -> photo.realmGet$storage_path() != null);
        String apikey = SessionManager.getInstance().getLoggedWorker().realmGet$apikey();
        // The file is fetched back with the worker's apikey and compared byte for byte through a
        // UTF-8 round trip, which holds because the picture bytes are plain ASCII text.
        assertArrayEquals(picture, callServer("GET", "https://app.example/api/file/" + photo.realmGet$uuid() + "?apikey=" + apikey, null)
                .getBytes(StandardCharsets.UTF_8));
        // the finished work's photo list (Done tab, edit): tapping a photo removes it on this device
        idle(main);
        // A fresh launch is needed to reach the Done tab, and the list is polled because its rows
        // may bind later.
        main = launch();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(0);
        RecyclerView done = fragment(main, DoneFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor("the finished work", () -> done.getChildCount() > 0);
        contextMenu(done.getChildAt(0).findViewById(R.id.btn_more)).performIdentifierAction(3, 0);
        AdditionalActivity additional = follow(AdditionalActivity.class);
        ViewGroup photos = additional.findViewById(R.id.photo_layout);
        // Two children: child 1 is the photo the test taps later, and child 0 is another view of
        // the layout.
        assertEquals(2, photos.getChildCount());
        // back from another screen the photo still shows once
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(additional);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(additional);
        assertEquals(2, photos.getChildCount());
        photos.getChildAt(1).performClick();
        // The removal is confirmed, and afterwards the work holds no pictures.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(work.realmGet$workdone_pictures().isEmpty());
        acked();
    }

    /**
     * Sets the worker's desktop to three columns and switches to a personal layout. It turns one
     * tile off and three on, picks a value through each new tile, and goes back to the company
     * layout. It checks that none of these layout changes queued a FolderLayout request.
     */
    @Test
    public void desktopFolders() throws Exception {
        MainActivity main = idle(loginAs("worker", "worker123"));
        shadowOf(main).clickMenuItem(R.id.action_folders);
        Dialog options = dialog(main, "FolderOptionsDialog");
        // A worker may not edit the company layout, so its edit button is disabled; the admin test
        // below shows it enabled.
        assertFalse(options.findViewById(R.id.btn_edit_default).isEnabled());
        options.findViewById(R.id.radioButton3).performClick();
        RecyclerView tiles = fragment(main, DesktopFragment.class).getView().findViewById(R.id.recycler_view);
        // The three-column option must change the desktop grid's span count at once.
        assertEquals(3, ((GridLayoutManager) tiles.getLayoutManager()).getSpanCount());
        options.findViewById(R.id.layoutRadiobuttonPersonal).performClick();
        options.findViewById(R.id.btn_edit_personal).performClick();
        // the personal layout starts as a copy of the company's: the customer tile off, three others on
        FolderActivity folders = follow(FolderActivity.class);
        RecyclerView types = folders.findViewById(R.id.recycler_view);
        for (String type : new String[]{"CUSTOMER", "MAINTENANCE_UNIT", "DEFAULT_WORKOBJECT", "FACILITIES"}) {
            int position = 0;
            // Linear search for the type's position in the dataset; a missing type runs past the
            // end and throws.
            while (!folders.getDataset().get(position).realmGet$name().equals(type)) {
                position++;
            }
            int at = position;
            // The holder only exists once its row is bound, so the list is scrolled to the
            // position and polled before the click.
            types.scrollToPosition(at);
            waitFor(type, () -> types.findViewHolderForAdapterPosition(at) != null);
            types.findViewHolderForAdapterPosition(at).itemView.performClick();
        }
        // back to the desktop: the system stops the folder screen
        folders.onBackPressed();
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(folders);
        main = launch();
        // The customer tile was turned off, so its label is missing from the desktop text.
        assertFalse(screenText(main).contains(main.getString(R.string.folder_customer)));
        main = pick(main, "MAINTENANCE_UNIT", MaintenanceUnitListActivity.class, "Grain dryer");
        main = pick(main, "DEFAULT_WORKOBJECT", WorkobjectListActivity.class, "Machine hall");
        main = pick(main, "FACILITIES", FacilitiesTabbedListActivity.class, "Valtra T175");
        assertEquals("Grain dryer", bundle().realmGet$maintenance_unit().realmGet$name());
        assertEquals("Machine hall", bundle().realmGet$workobject().realmGet$name());
        // The facilities list, picked through the FACILITIES tile, sets the bundle's main
        // facility.
        assertEquals("Valtra T175", bundle().realmGet$main_facility().realmGet$name());
        shadowOf(main).clickMenuItem(R.id.action_folders);
        dialog(main, "FolderOptionsDialog").findViewById(R.id.layoutRadiobuttonDefault).performClick();
        // folder size 1 shows the small button on the tile, which opens the folder too
        tileView(main, "CUSTOMER").findViewById(R.id.folder_button_small).performClick();
        follow(CustomerListActivity.class);
        // Asserts that none of the layout edits above queued a FolderLayout mutation request.
        assertTrue(RealmForWeldevel.getRealm().where(MutationRequest.class).equalTo("target_entity_name", "FolderLayout").findAll().isEmpty());
    }

    /**
     * As admin, opens the company layout editor. It adds, stars, filters, archives and deletes
     * work types and changes the list sort, then checks the server rows.
     */
    @Test
    public void adminKeepsTheParameterLists() throws Exception {
        MainActivity main = idle(loginAs("admin", "admin123"));
        shadowOf(main).clickMenuItem(R.id.action_folders);
        dialog(main, "FolderOptionsDialog").findViewById(R.id.btn_edit_default).performClick();
        // The admin's edit button opens the folder editor with FOLDER_LAYOUT_TYPE 1, and 0 is the
        // fallback when the extra is absent.
        assertEquals(1, follow(FolderActivity.class).getIntent().getIntExtra("FOLDER_LAYOUT_TYPE", 0));
        main = launch();
        tile(main, "WORKTYPE");
        WorktypeListActivity list = follow(WorktypeListActivity.class);
        // The nanoTime suffix keeps repeated runs from colliding with a name already added.
        String archived = add(list, "Mowing " + System.nanoTime());
        String deleted = add(list, "Baling " + System.nanoTime());
        // a star stays on this device and brings the row to the top
        int requests = RealmForWeldevel.getRealm().where(MutationRequest.class).findAll().size();
        row(list, "Spraying").findViewById(R.id.btn_star).performClick();
        // The second row call waits for the row again after the list reorders.
        row(list, "Spraying");
        assertTrue(((TextView) ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.entity_text)).getText().toString().startsWith("Spraying"));
        assertEquals(requests, RealmForWeldevel.getRealm().where(MutationRequest.class).findAll().size());
        // The query filters rows by the typed text, so Spraying goes while Harvesting stays; an
        // empty query restores the full list.
        list.onQueryTextChange("harv");
        gone(list, "Spraying");
        row(list, "Harvesting");
        list.onQueryTextChange("");
        // Action 4 and then action 5, each confirmed; the server rows later show the first as
        // archived and the second as deleted.
        contextMenu(row(list, archived).findViewById(R.id.edit_entity)).performIdentifierAction(4, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        contextMenu(row(list, deleted).findViewById(R.id.edit_entity)).performIdentifierAction(5, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        gone(list, archived);
        gone(list, deleted);
        // sort by use: kept in the worker's properties
        shadowOf(list).clickMenuItem(R.id.action_sort);
        // Sort option 2 is chosen from the list shown by the sort menu; the check below looks for
        // an entry with value 2 in the stored sort JSON.
        tapListItem(2);
        acked();
        assertTrue(serverRow("Worktype", uuidOf(archived)).getBoolean("is_archived"));
        assertTrue(serverRow("Worktype", uuidOf(deleted)).getBoolean("is_deleted"));
        assertTrue(serverRow("WorkerProperties", SessionManager.getInstance().getLoggedWorker().realmGet$uuid()).getString("list_sort_config_json").contains("\"3\":2"));
    }

    /**
     * Checks the refusals: the additional tile with no work going, and clearing a parameter while
     * a work goes. It also checks the list actions a plain worker lacks and a manual start after
     * the stop.
     */
    @Test
    public void whatTheDesktopAndTheListsRefuse() throws Exception {
        MainActivity main = idle(loginAs("worker", "worker123"));
        tile(main, "ADDITIONAL");
        // With no work going, the ADDITIONAL tile only shows this toast.
        assertEquals(main.getString(R.string.not_allowed_in_case_missed_ongoing), ShadowToast.getTextOfLatestToast());
        // a long press clears a parameter, but not while a work goes
        main = pick(main, "WORKTYPE", WorktypeListActivity.class, "Spraying");
        // When no work is going, a long press on a tile clears that parameter from the bundle.
        tileView(main, "WORKTYPE").performLongClick();
        assertNull(bundle().realmGet$worktype());
        // Starts a work, and choice 1 then sets Spraying on it, so the next long press meets a
        // running work.
        main.findViewById(R.id.fab_startstop).performClick();
        main = pick(main, "WORKTYPE", WorktypeListActivity.class, "Spraying", 1);
        tileView(main, "WORKTYPE").performLongClick();
        assertEquals(main.getString(R.string.not_allowed_in_case_of_ongoing), ShadowToast.getTextOfLatestToast());
        assertEquals("Spraying", bundle().realmGet$worktype().realmGet$name());
        // without ROLE_ADMIN or ROLE_POWERUSER: no add button, no edit, archive or delete
        tile(main, "CUSTOMER");
        CustomerListActivity list = follow(CustomerListActivity.class);
        assertEquals(View.GONE, list.findViewById(R.id.fab_add).getVisibility());
        Menu menu = contextMenu(row(list, "Hill Farm").findViewById(R.id.edit_entity));
        // For a worker the row menu keeps item 1 but lacks items 4 and 5, which the admin test
        // uses to archive and delete.
        assertNotNull(menu.findItem(1));
        assertNull(menu.findItem(4));
        assertNull(menu.findItem(5));
        // the adding form of an instant work refuses a start after its stop
        main = launch();
        main.findViewById(R.id.fab_startstop).performLongClick();
        main.findViewById(R.id.fab1_plus).performClick();
        WorkdoneEditActivity edit = follow(WorkdoneEditActivity.class);
        edit.findViewById(R.id.btn_start_date).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Setting the start date to tomorrow makes the start later than the stop.
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so the date listener runs before the save.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(edit).clickMenuItem(R.id.action_save);
        // The save is refused, so the form stays open and shows the start-after-stop toast.
        assertFalse(edit.isFinishing());
        assertEquals(edit.getString(R.string.start_gt_than_stop), ShadowToast.getTextOfLatestToast());
        // Stops the work started above, so nothing is left going for acked and later tests.
        idle(main);
        acked();
    }

    /**
     * Stops one work with all readings empty, then another through the stop-with-fault button. It
     * checks that the machine's last engine hours stayed the same and that the fault screen opens
     * for the second work.
     */
    @Test
    public void stoppingWithEmptyReadingsOrWithAFault() throws Exception {
        MainActivity main = pick(idle(loginAs("worker", "worker123")), "MAIN_FACILITY", MainFacilityListActivity.class, "Valtra T175");
        double hours = bundle().realmGet$main_facility().realmGet$enginehours_last_value();
        main.findViewById(R.id.fab_startstop).performClick();
        // One confirmation is answered after each start tap on this machine.
        answer(DialogInterface.BUTTON_POSITIVE);
        Workdone first = WorkdoneManager.getInstance().getOngoing();
        main.findViewById(R.id.fab_startstop).performLongClick();
        // The mini button started by the long press stops the work through the stop dialog.
        main.findViewById(R.id.fab2_startstop).performClick();
        // nothing is required: an empty reading stops the work and leaves the machine's last value
        Dialog stop = dialog(main, "WorkdoneStopDialog");
        assertFalse(stop.findViewById(R.id.dialog_fuel_stop).isShown());
        assertFalse(stop.findViewById(R.id.dialog_distance_reported).isShown());
        // For this machine the fuel and distance fields are hidden, and the engine-hours field
        // starts empty.
        assertEquals("", text(stop, R.id.dialog_enginehours_stop));
        // An empty reading is accepted, and the work is still stopped.
        press(stop, DialogInterface.BUTTON_POSITIVE);
        assertTrue(first.realmGet$stop_timestamp() > 0);
        // stop with a fault: the work stops and the machine's faults open for it
        main.findViewById(R.id.fab_startstop).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Workdone second = WorkdoneManager.getInstance().getOngoing();
        main.findViewById(R.id.fab_startstop).performLongClick();
        main.findViewById(R.id.fab2_stop_with_fault).performClick();
        // The stop with a fault is confirmed, and the stop time is then polled rather than read at
        // once.
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("the work stopped", () -> second.realmGet$stop_timestamp() > 0);
        // The fault screen receives the stopped work's uuid as workdone_uuid.
        assertEquals(second.realmGet$uuid(), follow(FaultItemActivity.class).getIntent().getStringExtra("workdone_uuid"));
        acked();
        // Neither the empty reading nor the fault stop changed the value read before the first
        // start.
        assertEquals(hours, serverRow("Facility", first.realmGet$main_facility().realmGet$uuid()).getDouble("enginehours_last_value"), 0.0);
        assertTrue(serverRow("Workdone", first.realmGet$uuid()).getInt("stop_timestamp") > 0);
    }

    // ---- helpers ----

    /** The logged worker's active parameters. */
    static ActiveParametersBundle bundle() {
        return SessionManager.getInstance().getActiveParametersbundle();
    }

    /** Stops a work left going on the server by an earlier test, so the desktop starts idle. */
    static MainActivity idle(MainActivity main) {
        // Only stops when a work is going; otherwise the activity is returned untouched. Idling
        // the main looper runs the tasks the stop posted.
        if (WorkdoneManager.getInstance().getOngoing() != null) {
            main.startStop();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    /** Adds an entity with the list's add button and form; hands back its name. */
    static String add(Activity list, String name) {
        list.findViewById(R.id.fab_add).performClick();
        // The main looper is idled so the form's views exist before the name is set.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) list.findViewById(R.id.name)).setText(name);
        list.findViewById(R.id.btn_save).performClick();
        // Waits until the new row shows before handing back the name.
        row(list, name);
        return name;
    }

    static String uuidOf(String worktype) {
        // Realm's findFirst gives null when no work type has this exact name, which then throws
        // here.
        return RealmForWeldevel.getRealm().where(Worktype.class).equalTo("name", worktype).findFirst().realmGet$uuid();
    }

    /** Waits until the list no longer shows a row. */
    static void gone(Activity list, String name) {
        // Searches the whole window, so rows inside the list and anywhere else on the screen both
        // count.
        waitFor(name + " gone", () -> rowOrNull(list.getWindow().getDecorView(), name) == null);
    }

    /** Taps the desktop tile of a folder type. */
    static void tile(MainActivity main, String folderType) {
        tileView(main, folderType).performClick();
    }

    /**
     * Polls the desktop grid until an attached tile holds the given folder type; only children
     * currently laid out are checked, and the last match wins.
     */
    static View tileView(MainActivity main, String folderType) {
        RecyclerView tiles = fragment(main, DesktopFragment.class).getView().findViewById(R.id.recycler_view);
        // A one-element array lets the lambda hand the found view back, since lambdas can capture
        // only effectively final locals.
        View[] found = new View[1];
        waitFor("tile " + folderType, () -> {
            for (int i = 0; i < tiles.getChildCount(); i++) {
                if (((DesktopFolderAdapter.ViewHolder) tiles.getChildViewHolder(tiles.getChildAt(i))).weldevelFolder.getFolderTypeName().equals(folderType)) {
                    found[0] = tiles.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Desktop tile -> list -> row; with a work going, answers "end current and start new" (0) or "change current" (1). */
    static MainActivity pick(MainActivity main, String folderType, Class<? extends Activity> listType, String name, int... choice) {
        tile(main, folderType);
        Activity list = follow(listType);
        row(list, name).performClick();
        // The choice is tapped in the list dialog, and the positive button then confirms it.
        if (choice.length > 0) {
            tapListItem(choice[0]);
            answer(DialogInterface.BUTTON_POSITIVE);
        }
        return follow(MainActivity.class);
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Waits until the server stand-in has acknowledged every mutation request of the device. */
    static void acked() {
        // A request counts as pending while its id is 0, so this waits until no such request is
        // left.
        waitFor("mutation requests acknowledged", () -> RealmForWeldevel.getRealm().where(MutationRequest.class).equalTo("id", 0).findAll().isEmpty());
    }
}
