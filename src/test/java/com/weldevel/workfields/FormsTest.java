/*
 * Robolectric tests that drive the app's bus journey form, fault reporting, fuel filling,
 * transport and inspection screens through real activities, then check both what the screens show
 * and the rows that reach the server. Each test logs in, clicks views, menu entries and dialog
 * buttons, then polls the server through waitForServer until a row with the expected fields
 * appears, so asynchronous syncing cannot race the assertions. startJourney, journeyMenu and
 * endJourney share one order: log in as the driver, open today's form's menu on the pager's third
 * tab, start the journey there, and end it later from the journey form tile. link reads the uuid
 * of a nested relation in a server row, and takePicture answers a camera request by writing a file
 * where the request points.
 */
package com.weldevel.workfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.Faultitem;
import com.weldevel.core.model.FuelFilling;
import com.weldevel.workfields.lists.AgrifieldWorkobjectTabbedListActivity;
import com.weldevel.workfields.lists.FuelListActivity;
import com.weldevel.workfields.lists.MainFacilityListActivity;
import com.weldevel.workfields.lists.MaterialTabbedListActivity;
import com.weldevel.workfields.manager.JourneyManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.sections.bus.BusJourneyFormItemActivity;
import com.weldevel.workfields.sections.bus.FacilityDetailsActivity;
import com.weldevel.workfields.sections.bus.FaultItemActivity;
import com.weldevel.workfields.sections.bus.JourneyFormInfoActivity;
import com.weldevel.workfields.sections.fuelfilling.FuelFillingActivity;
import com.weldevel.workfields.sections.inspection.InspectionCaseActivity;
import com.weldevel.workfields.sections.inspection.InspectionCaseItemActivity;
import com.weldevel.workfields.sections.todo.TodoActivity;
import com.weldevel.workfields.sections.transport.TransportActivity;
import com.weldevel.workfields.sections.transport.TransportFormActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.Predicate;

import io.realm.Realm;

/**
 * From the launcher: the bus company's journey forms, machine faults, fuel filling,
 * transport and inspection cases. A tall screen, so that whole lists show.
 */
@Config(qualifiers = "h2000dp")
public class FormsTest extends AppTest {

    /**
     * Uuid of the form whose menu journeyMenu opens; tests compare it with the active journey form
     * and with a filling's journey_form link.
     */
    static final String TODAY_FORM = "80000000-0000-4000-8000-000000000001";
    /**
     * Uuid of the journey's bus, expected as the Workdone's main_facility and as the facility of
     * faults and fillings; its plate shows as BUS001.
     */
    static final String BUS = "33000000-0000-4000-8000-000000000005";

    @Test
    public void driverRunsAJourneyForm() {
        MainActivity main = startJourney();
        assertEquals(TODAY_FORM, JourneyManager.getInstance().getActiveJourneyForm().realmGet$uuid());
        // With uuid null any row may match, so the open Workdone is picked by its bus link and a
        // stop_timestamp of 0; its uuid is kept to check the close at the end.
        JsonObject work = waitForServer("Workdone", null, w -> BUS.equals(link(w, "main_facility")) && w.get("stop_timestamp").getAsInt() == 0);

        journeyMenu(main).performIdentifierAction(21, 0);   // start odometer
        answer("412355");
        journeyMenu(main).performIdentifierAction(24, 0);   // driver notes
        answer("Mirror loose");
        // The has check comes first because get returns null until the field has synced, and
        // getAsDouble on that null would throw inside the check.
        waitForServer("JourneyForm", TODAY_FORM, f -> f.has("start_odometer") && f.get("start_odometer").getAsDouble() == 412355
                && "Mirror loose".equals(f.get("driver_notes").getAsString()));

        journeyMenu(main).performIdentifierAction(17, 0);   // details: the form's items
        BusJourneyFormItemActivity items = follow(BusJourneyFormItemActivity.class);
        View charter = row(items, "Charter trip");
        ContextMenu itemMenu = contextMenu(charter);   // a tap on the item opens its menu
        // The two entries are joined with ||, so the assertion fails if either one is enabled.
        assertFalse(itemMenu.findItem(26).isEnabled() || itemMenu.findItem(27).isEnabled());   // odometer from the last position: offered disabled
        charter.findViewById(R.id.planned_mileage_edit).performClick();
        answer("171.5");
        // The exact == works because 171.5 is exactly representable as a double; the value typed
        // into planned_mileage_edit is stored as reported_mileage.
        waitForServer("JourneyFormItem", "81000000-0000-4000-8000-000000000002", i -> i.has("reported_mileage") && i.get("reported_mileage").getAsDouble() == 171.5);

        charter.findViewById(R.id.text_viewmore).performClick();
        JourneyFormInfoActivity info = follow(JourneyFormInfoActivity.class);
        String shown = screenText(info);
        // Passing the screen text as the message makes a failure print everything the screen
        // showed.
        assertTrue(shown, shown.contains("City School") && shown.contains("Carl Manager (\uD83D\uDCDE +3725550101)") && shown.contains("40 pupils"));
        find(info.getWindow().getDecorView(), "Carl Manager").performClick();
        // Clicking the contact's name starts an activity whose data is a tel: URI of the number
        // shown beside it; getNextStartedActivity takes that intent from the shadow's queue.
        assertEquals("tel:+3725550101", shadowOf(info).getNextStartedActivity().getDataString());
        back();

        // clickMenuItem fires the options menu item of the items screen directly, without opening
        // the menu.
        shadowOf(items).clickMenuItem(R.id.action_machine_details);
        assertTrue(screenText(follow(FacilityDetailsActivity.class)).contains("Volvo"));
        back();

        // Ending from the items screen returns to MainActivity and clears the active form; the
        // Workdone saved above then gets a stop_timestamp above 0.
        items.findViewById(R.id.text_item_startstop).performClick();   // end the journey
        follow(MainActivity.class);
        assertNull(JourneyManager.getInstance().getActiveJourneyForm());
        waitForServer("Workdone", work.get("uuid").getAsString(), w -> w.get("stop_timestamp").getAsInt() > 0);
    }

    @Test
    public void driverStopsWithAFaultAndAddsItsPhoto() {
        MainActivity main = startJourney();
        JsonObject work = waitForServer("Workdone", null, w -> BUS.equals(link(w, "main_facility")) && w.get("stop_timestamp").getAsInt() == 0);
        // A long click on the start/stop button reveals the stop-with-fault button, and the
        // positive answer confirms stopping.
        main.findViewById(R.id.fab_startstop).performLongClick();
        main.findViewById(R.id.fab2_stop_with_fault).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        FaultItemActivity faults = follow(FaultItemActivity.class);   // its add dialog opens at once
        // The time suffix makes the description unique, so the search with uuid null can only
        // match the row from this run.
        String description = "Windscreen cracked " + System.currentTimeMillis();
        ((RadioButton) latestDialog().findViewById(R.id.radio_value_critical)).setChecked(true);
        answer(description);
        JsonObject fault = waitForServer("Faultitem", null, f -> description.equals(f.get("fault_description").getAsString()));
        // The critical radio button is stored as severity 3.
        assertEquals(3, fault.get("severity").getAsInt());
        assertEquals(BUS, link(fault, "facility"));
        // The fault points to the Workdone being stopped through a plain workdone_uuid string
        // rather than a nested object, so link is not used here.
        assertEquals(work.get("uuid").getAsString(), fault.get("workdone_uuid").getAsString());
        waitForServer("Workdone", work.get("uuid").getAsString(), w -> w.get("stop_timestamp").getAsInt() > 0);
        // its position: the location stand-in's licence check refuses, so the fault keeps none
        Faultitem local = WeldevelApp.getRealm().where(Faultitem.class).equalTo("uuid", fault.get("uuid").getAsString()).findFirst();
        // Both the local Realm row and the server row are checked, and neither holds a reporting
        // location.
        assertNull(local.realmGet$fault_reporting_location());
        assertFalse(fault.has("fault_reporting_location"));

        cameraApp();
        // The add image button starts the camera for a result, which takePicture then answers.
        row(faults, description).findViewById(R.id.btn_add_image).performClick();
        takePicture(faults);
        // Exactly one picture must be attached after the single shot.
        waitForServer("Faultitem", fault.get("uuid").getAsString(), f -> f.has("faultitem_pictures") && f.getAsJsonArray("faultitem_pictures").size() == 1);
        back();

        // The fault tile opens here, unlike in busScreensKeepTheirRules where no journey is
        // started.
        row(main, main.getString(R.string.folder_fault_info)).performClick();   // the journey's bus: its faults
        assertTrue(screenText(follow(FaultItemActivity.class)).contains(description));
        back();
        endJourney(main);
    }

    @Test
    public void driverAddsAFuelFillingToTheJourneyForm() {
        // No journey is started here; the fuel entry of today's form menu still links the filling
        // to TODAY_FORM.
        MainActivity main = loginAs("driver", "driver123");
        journeyMenu(main).performIdentifierAction(18, 0);
        FuelFillingActivity fuel = follow(FuelFillingActivity.class);
        assertTrue(screenText(fuel).contains("Volvo 9700"));   // the form's bus
        fuel.findViewById(R.id.fuel_button).performClick();
        row(followForResult(FuelListActivity.class), "Diesel").performClick();
        back();
        type(fuel, R.id.fuel_add_kilometers, "412388");
        // Engine hours are typed even as 0; busScreensKeepTheirRules shows that leaving this field
        // empty blocks saving.
        type(fuel, R.id.fuel_add_enginehours, "0");
        type(fuel, R.id.fuel_add_amount, "183.25");
        type(fuel, R.id.balance_amount, "40");
        fuel.findViewById(R.id.btn_save_fuelfilling).performClick();
        // 183.25 is 183 plus a quarter, exactly representable, so the == check is reliable.
        JsonObject filling = waitForServer("FuelFilling", null, f -> f.get("amount").getAsDouble() == 183.25);
        assertEquals(TODAY_FORM, link(filling, "journey_form"));
        assertEquals(BUS, link(filling, "facility"));
        assertEquals("55000000-0000-4000-8000-000000000002", link(filling, "fuel"));
        assertEquals(412388, filling.get("kilometers").getAsInt());
        // The list row shows the amount with an L suffix.
        row(fuel, "183.25L");   // back on the list
    }

    @Test
    public void busScreensKeepTheirRules() {
        MainActivity main = loginAs("driver", "driver123");
        // the first tab holds the past forms, also when the screen is made again (e.g. turned)
        main = recreate();
        // The tag follows the FragmentPagerAdapter naming, view pager id plus position, so
        // position 0 gives the first tab's fragment.
        Fragment pastForms = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        waitFor("yesterday's form", () -> rowOrNull(pastForms.getView(), "#JF-0001") != null);
        // Today's form, #JF-0002, is not on the past forms tab.
        assertNull(rowOrNull(pastForms.getView(), "#JF-0002"));

        // with no journey started, the journey's tiles refuse
        for (int tile : new int[]{R.string.folder_fault_info, R.string.folder_journey_form, R.string.folder_fuel_filling, R.string.folder_technical_info}) {
            row(main, main.getString(tile)).performClick();
            assertEquals(main.getString(R.string.please_start_journey_form), ShadowToast.getTextOfLatestToast());
            // The application's shadow has no started activity queued, so the tile opened nothing.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }

        // faults from the drawer: with no bus known, adding one asks for the bus first
        drawer(main, R.id.nav_machine_faults);
        FaultItemActivity faults = follow(FaultItemActivity.class);
        shadowOf(faults).clickMenuItem(R.id.action_add);
        row(followForResult(MainFacilityListActivity.class), "Volvo 9700").performClick();
        back();
        // The title joins the fault tile's label with the chosen bus's plate.
        assertEquals(main.getString(R.string.folder_fault_info) + ", BUS001", faults.getTitle().toString());

        // a fuel filling from the drawer, not tied to a journey; a filling with an empty figure is not saved, and the driver is told
        back();
        drawer(main, R.id.nav_fuel_filling);
        FuelFillingActivity fuel = follow(FuelFillingActivity.class);
        fuel.findViewById(R.id.fab_add).performClick();
        // The form's views appear only after the add button has been tapped, so the facility
        // button is polled for first.
        waitFor("the fuel form", () -> fuel.findViewById(R.id.facility_button) != null);
        fuel.findViewById(R.id.facility_button).performClick();
        row(followForResult(MainFacilityListActivity.class), "Volvo 9700").performClick();
        back();
        fuel.findViewById(R.id.fuel_button).performClick();
        row(followForResult(FuelListActivity.class), "Diesel").performClick();
        back();
        type(fuel, R.id.fuel_add_kilometers, "412400");
        type(fuel, R.id.fuel_add_amount, "61.5");
        type(fuel, R.id.balance_amount, "9");
        fuel.findViewById(R.id.btn_save_fuelfilling).performClick();
        // Only non-draft rows are counted, so a draft with amount 61.5 may exist, but no saved
        // filling does.
        assertEquals(0, WeldevelApp.getRealm().where(FuelFilling.class).equalTo("is_draft", false).equalTo("amount", 61.5).findAll().size());
        assertEquals(fuel.getString(R.string.error_msg_some_required_fields_empty), ShadowToast.getTextOfLatestToast());
        type(fuel, R.id.fuel_add_enginehours, "0");
        fuel.findViewById(R.id.btn_save_fuelfilling).performClick();
        JsonObject filling = waitForServer("FuelFilling", null, f -> f.get("amount").getAsDouble() == 61.5);
        assertEquals(BUS, link(filling, "facility"));
        // link gives null when journey_form is missing or not an object, so a filling made from
        // the drawer has no form.
        assertNull(link(filling, "journey_form"));
    }

    @Test
    public void workerAddsATransportCaseToTheOngoingWork() {
        MainActivity main = loginAs("worker", "worker123");
        // The tap starts a Workdone, read at once from WorkdoneManager so the transport can be
        // matched to it.
        main.findViewById(R.id.fab_startstop).performClick();
        String work = WorkdoneManager.getInstance().getOngoing().realmGet$uuid();
        drawer(main, R.id.nav_transport);
        TransportActivity transports = follow(TransportActivity.class);
        transports.findViewById(R.id.fab_add).performClick();
        TransportFormActivity form = follow(TransportFormActivity.class);
        form.findViewById(R.id.btn_save).performClick();   // nothing chosen yet
        assertEquals(form.getString(R.string.error_msg_some_required_fields_empty), ShadowToast.getTextOfLatestToast());
        // After the refused save the form stays open.
        assertFalse(form.isFinishing());

        form.findViewById(R.id.from_point_edit).performClick();
        row(followForResult(AgrifieldWorkobjectTabbedListActivity.class), "North field").performClick();
        back();
        form.findViewById(R.id.to_point_edit).performClick();
        row(followForResult(AgrifieldWorkobjectTabbedListActivity.class), "Machine hall").performClick();
        back();
        form.findViewById(R.id.material_edit).performClick();
        row(followForResult(MaterialTabbedListActivity.class), "Wheat grain").performClick();
        back();
        type(form, R.id.cargo_count, "2");
        type(form, R.id.amount_full, "18000");
        type(form, R.id.amount_empty, "6000");
        // 18000 full minus 6000 empty gives 12000, shown in double format as 12000.0.
        assertEquals("12000.0", ((TextView) form.findViewById(R.id.amount_total)).getText().toString());
        String waybill = "WB-" + System.currentTimeMillis();
        type(form, R.id.waybill_number, waybill);
        form.findViewById(R.id.btn_save).performClick();
        assertTrue(form.isFinishing());
        JsonObject transport = waitForServer("TransportCase", null, t -> waybill.equals(t.get("waybill_number").getAsString()));
        assertEquals(work, link(transport, "workdone"));
        assertEquals("45000000-0000-4000-8000-000000000001", link(transport, "from_point"));
        assertEquals("45000000-0000-4000-8000-000000000003", link(transport, "to_point"));
        assertEquals("54000000-0000-4000-8000-000000000003", link(transport, "material"));
        // A delta of 0 asks for an exact match of 12000.0.
        assertEquals(12000.0, transport.get("weight_amount").getAsDouble(), 0);
        back();
        row(transports, waybill);

        back();
        main.findViewById(R.id.fab_startstop).performClick();   // the work ends
        waitForServer("Workdone", work, w -> w.get("stop_timestamp").getAsInt() > 0);
    }

    @Test
    public void driverWorksThroughTheInspectionOfAPlannedWork() {
        MainActivity main = loginAs("driver", "driver123");
        drawer(main, R.id.nav_plans_and_schedules);
        TodoActivity todo = follow(TodoActivity.class);
        // Starting from the planned item asks for confirmation; the positive answer opens the
        // ongoing work read below.
        row(todo, "Daily bus check").findViewById(R.id.btn_startfrom).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        String work = WorkdoneManager.getInstance().getOngoing().realmGet$uuid();
        back();

        row(main, main.getString(R.string.folder_inspection)).performClick();   // the work's inspection tile
        InspectionCaseItemActivity items = follow(InspectionCaseItemActivity.class);
        row(items, "Tyres and wheels").findViewById(R.id.button_ok).performClick();
        row(items, "Lights and indicators").findViewById(R.id.button_notok).performClick();
        // The row is looked up again because the not-ok click rebuilt the list, so the earlier
        // view may no longer be on screen.
        row(items, "Lights and indicators").findViewById(R.id.description_edit).performClick();   // the list was rebuilt
        answer("Left indicator broken");
        // The ok item must be handled and in order; the next item must be handled, out of order,
        // and carry the typed description.
        waitForServer("InspectionCaseItem", "67000000-0000-4000-8000-000000000011", i -> i.get("is_handled").getAsBoolean() && i.get("is_in_order").getAsBoolean());
        waitForServer("InspectionCaseItem", "67000000-0000-4000-8000-000000000012", i -> i.get("is_handled").getAsBoolean() && !i.get("is_in_order").getAsBoolean()
                && "Left indicator broken".equals(i.get("description").getAsString()));
        back();

        main.findViewById(R.id.fab_startstop).performClick();   // stopping warns: one item is left
        Dialog warning = latestDialog();
        assertTrue(shows(warning, main.getString(R.string.alert_undone_inspection)));
        // The negative button on the warning opens the inspection items, which follow confirms.
        press(warning, DialogInterface.BUTTON_NEGATIVE);   // finish the inspection first
        items = follow(InspectionCaseItemActivity.class);
        row(items, "Doors and emergency exits").findViewById(R.id.button_ok).performClick();
        // Checking the last of the three items brings the finish question.
        Dialog finish = latestDialog();   // all checked: finish now?
        assertTrue(shows(finish, main.getString(R.string.question_set_inspection_finished)));
        press(finish, DialogInterface.BUTTON_NEGATIVE);   // not yet
        back();

        // With every item handled, stopping shows no warning.
        main.findViewById(R.id.fab_startstop).performClick();   // nothing left: it stops
        waitForServer("Workdone", work, w -> w.get("stop_timestamp").getAsInt() > 0);
        drawer(main, R.id.nav_machine_inspections);
        InspectionCaseActivity cases = follow(InspectionCaseActivity.class);
        // The 3/3 count marks the case with all three items handled; its context menu is opened on
        // the count view.
        contextMenu(row(cases, "3/3").findViewById(R.id.text_item_count)).performIdentifierAction(28, 0);   // mark finished
        waitForServer("InspectionCase", "66000000-0000-4000-8000-000000000002", c -> c.get("input_finished").getAsBoolean());
    }

    @Test
    public void aBusWithoutTechnicalDetailsShowsItsPlate() {
        MainActivity main = startJourney();
        Realm realm = WeldevelApp.getRealm();
        // Realm only allows changes to a managed object inside a write transaction, so params_json
        // is cleared between begin and commit.
        realm.beginTransaction();
        realm.where(Facility.class).equalTo("uuid", BUS).findFirst().params_json = null;   // as a bus the server sends with none
        realm.commitTransaction();
        journeyMenu(main).performIdentifierAction(19, 0);   // machine details
        // With params_json null the details screen still shows the plate.
        assertTrue(screenText(follow(FacilityDetailsActivity.class)).contains("BUS001"));
    }

    /**
     * Logs in as the driver, starts today's journey from its menu and returns the MainActivity
     * that follows.
     */
    static MainActivity startJourney() {
        MainActivity main = loginAs("driver", "driver123");
        journeyMenu(main).performIdentifierAction(22, 0);
        return follow(MainActivity.class);
    }

    /**
     * Ends the journey from the journey form tile, through the items screen's start/stop view, and
     * waits until MainActivity is shown again.
     */
    static void endJourney(MainActivity main) {
        row(main, main.getString(R.string.folder_journey_form)).performClick();
        follow(BusJourneyFormItemActivity.class).findViewById(R.id.text_item_startstop).performClick();
        follow(MainActivity.class);
    }

    /** The menu of today's journey form, on pattern 3's third tab. */
    static ContextMenu journeyMenu(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        // The context menu is opened on the time view of the form's row.
        return contextMenu(row(main, " #JF-0002").findViewById(R.id.text_item_time));
    }

    /**
     * The camera app takes the picture that the activity asked for: it writes it where EXTRA_OUTPUT points (the app's
     * FileProvider path "fileitems" is its files/fileitems directory) and answers RESULT_OK.
     */
    static void takePicture(Activity activity) {
        // Takes the next activity started for a result from the shadow, so this must run after the
        // click that opened the camera.
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // "/fileitems/" has 11 characters, so the path's first 11 must match; a shorter path makes
        // substring throw.
        assertEquals("/fileitems/", out.getPath().substring(0, 11));
        // The file goes into files/fileitems and is named after the URI's last path segment.
        try (OutputStream picture = new FileOutputStream(new File(new File(activity.getFilesDir(), "fileitems"), out.getLastPathSegment()))) {
            // A short fixed byte sequence serves as the picture's content.
            picture.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 0x10, 'J', 'F', 'I', 'F', 0, (byte) 0xFF, (byte) 0xD9});
        } catch (java.io.IOException e) {
            // The IOException is wrapped in an unchecked exception, since the method declares
            // none.
            throw new IllegalStateException(e);
        }
        // The result goes back with the original intent, RESULT_OK and null data, so the app gets
        // the picture only as the written file.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }

    static boolean shows(Dialog dialog, String text) {
        // True when any view under the dialog's decor view is found by the given text.
        return find(dialog.getWindow().getDecorView(), text) != null;
    }

    static String link(JsonObject row, String key) {
        JsonElement e = row.get(key);
        // For a row {"facility":{"uuid":"u1"}} this gives "u1"; a missing key, a JSON null or a
        // plain string value gives null.
        return e != null && e.isJsonObject() ? e.getAsJsonObject().get("uuid").getAsString() : null;
    }

    /** Waits until the server stand-in holds a row of entity (uuid, or any the logged worker may see) that passes the check. */
    static JsonObject waitForServer(String entity, String uuid, Predicate<JsonObject> check) {
        // A one-element array lets the lambda hand back the found row, since a lambda cannot
        // assign a local variable.
        JsonObject[] found = new JsonObject[1];
        waitFor(entity + " on the server", () -> {
            // Each poll parses the rows' text again, so every pass works on fresh objects taken
            // from the latest state.
            for (JsonElement e : JsonParser.parseString(serverRows(entity).toString()).getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                // A null uuid lets any row match; the first row in server order that passes the
                // check wins.
                if ((uuid == null || uuid.equals(row.get("uuid").getAsString())) && check.test(row)) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
