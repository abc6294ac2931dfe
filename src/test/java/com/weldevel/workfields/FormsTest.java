package com.weldevel.workfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldevel.core.model.Faultitem;
import com.weldevel.core.model.FuelFilling;
import com.weldevel.workfields.lists.AgrifieldWorkobjectTabbedListActivity;
import com.weldevel.workfields.lists.FuelListActivity;
import com.weldevel.workfields.lists.MainFacilityListActivity;
import com.weldevel.workfields.lists.MaterialTabbedListActivity;
import com.weldevel.workfields.manager.JourneyManager;
import com.weldevel.workfields.manager.SessionManager;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

/**
 * Issue 8, from the launcher: the bus company's journey forms (J11), machine faults (J12), fuel filling (J14),
 * transport (J15) and inspection cases (J16). A tall screen, so that whole lists show.
 */
@Config(qualifiers = "h2000dp")
public class FormsTest extends AppTest {

    static final String TODAY_FORM = "80000000-0000-4000-8000-000000000001";
    static final String BUS = "33000000-0000-4000-8000-000000000005";

    @Test
    public void driverRunsAJourneyForm() {
        MainActivity main = startJourney();
        assertEquals(TODAY_FORM, JourneyManager.getInstance().getActiveJourneyForm().realmGet$uuid());
        JsonObject work = waitForServer("Workdone", null, w -> BUS.equals(link(w, "main_facility")) && w.get("stop_timestamp").getAsInt() == 0);

        journeyMenu(main).performIdentifierAction(21, 0);   // start odometer
        answer("412355");
        journeyMenu(main).performIdentifierAction(24, 0);   // driver notes
        answer("Mirror loose");
        waitForServer("JourneyForm", TODAY_FORM, f -> f.has("start_odometer") && f.get("start_odometer").getAsDouble() == 412355
                && "Mirror loose".equals(f.get("driver_notes").getAsString()));

        journeyMenu(main).performIdentifierAction(17, 0);   // details: the form's items
        BusJourneyFormItemActivity items = follow(BusJourneyFormItemActivity.class);
        View charter = rowOf(items, "Charter trip");
        ContextMenu itemMenu = contextMenu(charter.findViewById(R.id.text_item_time));
        assertFalse(itemMenu.findItem(26).isEnabled() || itemMenu.findItem(27).isEnabled());   // odometer from the last position: offered disabled
        charter.findViewById(R.id.planned_mileage_edit).performClick();
        answer("171.5");
        waitForServer("JourneyFormItem", "81000000-0000-4000-8000-000000000002", i -> i.has("reported_mileage") && i.get("reported_mileage").getAsDouble() == 171.5);

        charter.findViewById(R.id.text_viewmore).performClick();
        JourneyFormInfoActivity info = follow(JourneyFormInfoActivity.class);
        String shown = screenText(info);
        assertTrue(shown, shown.contains("City School") && shown.contains("Carl Manager (\uD83D\uDCDE +3725550101)") && shown.contains("40 pupils"));
        find(info.getWindow().getDecorView(), "Carl Manager").performClick();
        assertEquals("tel:+3725550101", shadowOf(info).getNextStartedActivity().getDataString());
        back();

        shadowOf(items).clickMenuItem(R.id.action_machine_details);
        assertTrue(screenText(follow(FacilityDetailsActivity.class)).contains("Volvo"));
        back();

        items.findViewById(R.id.text_item_startstop).performClick();   // end the journey
        follow(MainActivity.class);
        assertNull(JourneyManager.getInstance().getActiveJourneyForm());
        waitForServer("Workdone", work.get("uuid").getAsString(), w -> w.get("stop_timestamp").getAsInt() > 0);
    }

    @Test
    public void driverStopsWithAFaultAndAddsItsPhoto() {
        MainActivity main = startJourney();
        JsonObject work = waitForServer("Workdone", null, w -> BUS.equals(link(w, "main_facility")) && w.get("stop_timestamp").getAsInt() == 0);
        main.findViewById(R.id.fab_startstop).performLongClick();
        main.findViewById(R.id.fab2_stop_with_fault).performClick();
        positive(ShadowDialog.getLatestDialog());
        FaultItemActivity faults = follow(FaultItemActivity.class);   // its add dialog opens at once
        String description = "Windscreen cracked " + System.currentTimeMillis();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radio_value_critical)).setChecked(true);
        answer(description);
        JsonObject fault = waitForServer("Faultitem", null, f -> description.equals(f.get("fault_description").getAsString()));
        assertEquals(3, fault.get("severity").getAsInt());
        assertEquals(BUS, link(fault, "facility"));
        assertEquals(work.get("uuid").getAsString(), fault.get("workdone_uuid").getAsString());
        waitForServer("Workdone", work.get("uuid").getAsString(), w -> w.get("stop_timestamp").getAsInt() > 0);
        // its position: the location stand-in's licence check refuses, so the fault keeps none
        Faultitem local = WeldevelApp.getRealm().where(Faultitem.class).equalTo("uuid", fault.get("uuid").getAsString()).findFirst();
        assertNull(local.realmGet$fault_reporting_location());
        assertFalse(fault.has("fault_reporting_location"));

        cameraApp();
        rowOf(faults, description).findViewById(R.id.btn_add_image).performClick();
        takePicture(faults);
        waitForServer("Faultitem", fault.get("uuid").getAsString(), f -> f.has("faultitem_pictures") && f.getAsJsonArray("faultitem_pictures").size() == 1);
        back();

        rowOf(main, main.getString(R.string.folder_fault_info)).performClick();   // the journey's bus: its faults
        assertTrue(screenText(follow(FaultItemActivity.class)).contains(description));
        back();
        endJourney(main);
    }

    @Test
    public void driverAddsAFuelFillingToTheJourneyForm() {
        MainActivity main = loginAs("driver", "driver123");
        journeyMenu(main).performIdentifierAction(18, 0);
        FuelFillingActivity fuel = follow(FuelFillingActivity.class);
        assertTrue(screenText(fuel).contains("Volvo 9700"));   // the form's bus
        fuel.findViewById(R.id.fuel_button).performClick();
        rowOf(followForResult(FuelListActivity.class), "Diesel").performClick();
        back();
        type(fuel, R.id.fuel_add_kilometers, "412388");
        type(fuel, R.id.fuel_add_enginehours, "0");
        type(fuel, R.id.fuel_add_amount, "183.25");
        type(fuel, R.id.balance_amount, "40");
        fuel.findViewById(R.id.btn_save_fuelfilling).performClick();
        JsonObject filling = waitForServer("FuelFilling", null, f -> f.get("amount").getAsDouble() == 183.25);
        assertEquals(TODAY_FORM, link(filling, "journey_form"));
        assertEquals(BUS, link(filling, "facility"));
        assertEquals("55000000-0000-4000-8000-000000000002", link(filling, "fuel"));
        assertEquals(412388, filling.get("kilometers").getAsInt());
        rowOf(fuel, "183.25L");   // back on the list
    }

    @Test
    public void busScreensKeepTheirRules() {
        MainActivity main = loginAs("driver", "driver123");
        // with no journey started, the journey's tiles refuse
        for (int tile : new int[]{R.string.folder_fault_info, R.string.folder_journey_form, R.string.folder_fuel_filling, R.string.folder_technical_info}) {
            rowOf(main, main.getString(tile)).performClick();
            assertEquals(main.getString(R.string.please_start_journey_form), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }

        // faults from the drawer: with no bus known, adding one asks for the bus first
        drawer(main, R.id.nav_machine_faults);
        FaultItemActivity faults = follow(FaultItemActivity.class);
        shadowOf(faults).clickMenuItem(R.id.action_add);
        rowOf(followForResult(MainFacilityListActivity.class), "Volvo 9700").performClick();
        back();
        assertEquals(main.getString(R.string.folder_fault_info) + ", BUS001", faults.getTitle().toString());

        // a fuel filling from the drawer, not tied to a journey; a filling with an empty figure is not saved
        back();
        drawer(main, R.id.nav_fuel_filling);
        FuelFillingActivity fuel = follow(FuelFillingActivity.class);
        fuel.findViewById(R.id.fab_add).performClick();
        waitFor("the fuel form", () -> fuel.findViewById(R.id.facility_button) != null);
        fuel.findViewById(R.id.facility_button).performClick();
        rowOf(followForResult(MainFacilityListActivity.class), "Volvo 9700").performClick();
        back();
        fuel.findViewById(R.id.fuel_button).performClick();
        rowOf(followForResult(FuelListActivity.class), "Diesel").performClick();
        back();
        type(fuel, R.id.fuel_add_kilometers, "412400");
        type(fuel, R.id.fuel_add_amount, "61.5");
        type(fuel, R.id.balance_amount, "9");
        fuel.findViewById(R.id.btn_save_fuelfilling).performClick();
        assertEquals(0, WeldevelApp.getRealm().where(FuelFilling.class).equalTo("is_draft", false).equalTo("amount", 61.5).findAll().size());
        type(fuel, R.id.fuel_add_enginehours, "0");
        fuel.findViewById(R.id.btn_save_fuelfilling).performClick();
        JsonObject filling = waitForServer("FuelFilling", null, f -> f.get("amount").getAsDouble() == 61.5);
        assertEquals(BUS, link(filling, "facility"));
        assertNull(link(filling, "journey_form"));
    }

    @Test
    public void workerAddsATransportCaseToTheOngoingWork() {
        MainActivity main = loginAs("worker", "worker123");
        main.findViewById(R.id.fab_startstop).performClick();
        String work = WorkdoneManager.getInstance().getOngoing().realmGet$uuid();
        drawer(main, R.id.nav_transport);
        TransportActivity transports = follow(TransportActivity.class);
        transports.findViewById(R.id.fab_add).performClick();
        TransportFormActivity form = follow(TransportFormActivity.class);
        form.findViewById(R.id.btn_save).performClick();   // nothing chosen yet
        assertEquals(form.getString(R.string.error_msg_some_required_fields_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        form.findViewById(R.id.from_point_edit).performClick();
        rowOf(followForResult(AgrifieldWorkobjectTabbedListActivity.class), "North field").performClick();
        back();
        form.findViewById(R.id.to_point_edit).performClick();
        rowOf(followForResult(AgrifieldWorkobjectTabbedListActivity.class), "Machine hall").performClick();
        back();
        form.findViewById(R.id.material_edit).performClick();
        rowOf(followForResult(MaterialTabbedListActivity.class), "Wheat grain").performClick();
        back();
        type(form, R.id.cargo_count, "2");
        type(form, R.id.amount_full, "18000");
        type(form, R.id.amount_empty, "6000");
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
        assertEquals(12000.0, transport.get("weight_amount").getAsDouble(), 0);
        back();
        rowOf(transports, waybill);

        back();
        main.findViewById(R.id.fab_startstop).performClick();   // the work ends
        waitForServer("Workdone", work, w -> w.get("stop_timestamp").getAsInt() > 0);
    }

    @Test
    public void driverWorksThroughTheInspectionOfAPlannedWork() {
        MainActivity main = loginAs("driver", "driver123");
        drawer(main, R.id.nav_plans_and_schedules);
        TodoActivity todo = follow(TodoActivity.class);
        rowOf(todo, "Daily bus check").findViewById(R.id.btn_startfrom).performClick();
        positive(ShadowDialog.getLatestDialog());
        String work = WorkdoneManager.getInstance().getOngoing().realmGet$uuid();
        back();

        rowOf(main, main.getString(R.string.folder_inspection)).performClick();   // the work's inspection tile
        InspectionCaseItemActivity items = follow(InspectionCaseItemActivity.class);
        rowOf(items, "Tyres and wheels").findViewById(R.id.button_ok).performClick();
        rowOf(items, "Lights and indicators").findViewById(R.id.button_notok).performClick();
        rowOf(items, "Lights and indicators").findViewById(R.id.description_edit).performClick();   // the list was rebuilt
        answer("Left indicator broken");
        waitForServer("InspectionCaseItem", "67000000-0000-4000-8000-000000000011", i -> i.get("is_handled").getAsBoolean() && i.get("is_in_order").getAsBoolean());
        waitForServer("InspectionCaseItem", "67000000-0000-4000-8000-000000000012", i -> i.get("is_handled").getAsBoolean() && !i.get("is_in_order").getAsBoolean()
                && "Left indicator broken".equals(i.get("description").getAsString()));
        back();

        main.findViewById(R.id.fab_startstop).performClick();   // stopping warns: one item is left
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(shows(warning, main.getString(R.string.alert_undone_inspection)));
        button(warning, android.app.AlertDialog.BUTTON_NEGATIVE);   // finish the inspection first
        items = follow(InspectionCaseItemActivity.class);
        rowOf(items, "Doors and emergency exits").findViewById(R.id.button_ok).performClick();
        Dialog finish = ShadowDialog.getLatestDialog();   // all checked: finish now?
        assertTrue(shows(finish, main.getString(R.string.question_set_inspection_finished)));
        button(finish, android.app.AlertDialog.BUTTON_NEGATIVE);   // not yet
        back();

        main.findViewById(R.id.fab_startstop).performClick();   // nothing left: it stops
        waitForServer("Workdone", work, w -> w.get("stop_timestamp").getAsInt() > 0);
        drawer(main, R.id.nav_machine_inspections);
        InspectionCaseActivity cases = follow(InspectionCaseActivity.class);
        contextMenu(rowOf(cases, "3/3").findViewById(R.id.text_item_count)).performIdentifierAction(28, 0);   // mark finished
        waitForServer("InspectionCase", "66000000-0000-4000-8000-000000000002", c -> c.get("input_finished").getAsBoolean());
    }

    static MainActivity startJourney() {
        MainActivity main = loginAs("driver", "driver123");
        journeyMenu(main).performIdentifierAction(22, 0);
        return follow(MainActivity.class);
    }

    static void endJourney(MainActivity main) {
        rowOf(main, main.getString(R.string.folder_journey_form)).performClick();
        follow(BusJourneyFormItemActivity.class).findViewById(R.id.text_item_startstop).performClick();
        follow(MainActivity.class);
    }

    /** The menu of today's journey form, on pattern 3's third tab. */
    static ContextMenu journeyMenu(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        return contextMenu(rowOf(main, " #JF-0002").findViewById(R.id.text_item_time));
    }

    /** A camera app on the device: the host's part. */
    static void cameraApp() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /**
     * The camera app takes the picture that the activity asked for: it writes it where EXTRA_OUTPUT points (the app's
     * FileProvider path "fileitems" is its files/fileitems directory) and answers RESULT_OK.
     */
    static void takePicture(Activity activity) {
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("/fileitems/", out.getPath().substring(0, 11));
        try (OutputStream picture = new FileOutputStream(new File(new File(activity.getFilesDir(), "fileitems"), out.getLastPathSegment()))) {
            picture.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 0x10, 'J', 'F', 'I', 'F', 0, (byte) 0xFF, (byte) 0xD9});
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The row of a list on the screen that shows text. */
    static View rowOf(Activity activity, String text) {
        View[] found = new View[1];
        waitFor(text, () -> (found[0] = row(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    static View row(View view, String text) {
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            View hit = view instanceof RecyclerView ? (find(child, text) != null ? child : null) : row(child, text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** The text view that shows text (in its text). */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = find(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** The context menu that a view shows (as its window builds it). */
    static ContextMenu contextMenu(View view) {
        try {
            ContextMenu menu = (ContextMenu) Class.forName("com.android.internal.view.menu.ContextMenuBuilder")
                    .getConstructor(Context.class).newInstance(view.getContext());
            view.createContextMenu(menu);
            return menu;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types text into the latest dialog's first field and presses its positive button. */
    static void answer(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) first(dialog.getWindow().getDecorView(), EditText.class)).setText(text);
        positive(dialog);
    }

    static boolean shows(Dialog dialog, String text) {
        return find(dialog.getWindow().getDecorView(), text) != null;
    }

    static void positive(Dialog dialog) {
        button(dialog, android.app.AlertDialog.BUTTON_POSITIVE);
    }

    static void button(Dialog dialog, int which) {
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();   // the dialog hands the click on through its handler
    }

    static View first(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = first(((ViewGroup) view).getChildAt(i), type);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    static void drawer(Activity activity, int destination) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(destination, 0);
    }

    static String link(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().get("uuid").getAsString() : null;
    }

    /** Waits until the server stand-in holds a row of entity (uuid, or any the logged worker may see) that passes the check. */
    static JsonObject waitForServer(String entity, String uuid, Predicate<JsonObject> check) {
        JsonObject[] found = new JsonObject[1];
        waitFor(entity + " on the server", () -> {
            for (JsonElement e : serverRows(entity)) {
                JsonObject row = e.getAsJsonObject();
                if ((uuid == null || uuid.equals(row.get("uuid").getAsString())) && check.test(row)) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The server stand-in's rows of entity that the logged worker may see. */
    static JsonArray serverRows(String entity) {
        String apikey = SessionManager.getInstance().getLoggedWorker().realmGet$apikey();
        try (InputStream in = new URL("https://app.example/api/flatapi/objects?apikey=" + apikey + "&include_entities=" + entity).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray(entity);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
