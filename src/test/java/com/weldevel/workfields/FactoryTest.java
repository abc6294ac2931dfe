/*
 * Drives the factory terminal and related worker flows through the app's real screens, checking
 * the local Realm data and the rows the server returns for the same uuids. A test sets up a
 * terminal with an admin login, then relaunches it for each identification. A four-digit PIN typed
 * on the keypad, or a card code entered in the reader field, opens the start-stop dialog fragment,
 * and starting or stopping there ends the session at the login screen. Wall-clock waits through
 * waitFor give the sync threads time, while idleFor on the main looper advances the app's timers:
 * session timeouts, the dialog's auto action and the counter's lockout.
 */
package com.weldevel.workfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.model.MaterialUsage;
import com.weldevel.core.model.MaterialUsageAdding;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerFactoryCredentials;
import com.weldevel.core.model.Worktype;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.lists.MainFacilityListActivity;
import com.weldevel.workfields.lists.WorktypeListActivity;
import com.weldevel.workfields.manager.DeviceAndSystemManager;
import com.weldevel.workfields.manager.ProductionLineManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.sections.auth.LoginActivity;
import com.weldevel.workfields.sections.auth.PinpadLoginActivity;
import com.weldevel.workfields.sections.done.DoneFragment;
import com.weldevel.workfields.sections.factory.FactoryFolderActivity;
import com.weldevel.workfields.sections.factory.FactoryFrontpageActivity;
import com.weldevel.workfields.sections.factory.FactorySettingsActivity;
import com.weldevel.workfields.sections.factory.FactorySimpleSettingsActivity;
import com.weldevel.workfields.sections.factory.FactoryTodoActivity;
import com.weldevel.workfields.sections.factory.FactoryWorkEditActivity;
import com.weldevel.workfields.sections.factory.FactoryWorkersAdminActivity;
import com.weldevel.workfields.sections.folder.FolderActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.realm.Realm;

/**
 * The factory terminal, PIN and card login, brigade work, material usage and the production line. On a tablet's
 * screen: on a phone's the terminal's keypad leaves its tiles no room.
 */
@Config(qualifiers = "w800dp-h1280dp")
public class FactoryTest extends AppTest {

    /**
     * Checks that recreating the terminal stops the old screen's clock, starts the worker's work
     * by PIN, then stops it by card through the dialog's timeout. Each change is confirmed on the
     * server.
     */
    @Test
    public void aNewTerminalIsSetUpByAnAdminThenAWorkerStartsByPinAndTheCardStopsAfterEightSeconds() {
        FactoryFrontpageActivity kiosk = setUpTerminal();
        waitFor("the company's workers as tiles", () -> screenText(kiosk).contains("Will Worker"));
        // the clock ticks while the terminal shows: when the screen is made again (e.g. turned), the old one's stops
        TextView oldClock = kiosk.findViewById(R.id.clockText);
        // The old instance's clock view is kept so that its ticking can be watched after
        // recreate() replaces the screen in front.
        recreate();
        // Real time passes so that a timer still tied to the old instance would post its tick to
        // the main looper.
        pass(600);
        oldClock.setText("");
        pass(600);
        // Cleared and then left for another 600 ms: a clock that still ticked would write the time
        // back, so an empty text shows its timer stopped.
        assertEquals("", oldClock.getText().toString());
        // PIN 3333 identifies the worker account, as ongoingOf("worker") below confirms.
        Dialog dialog = offeringStart("3333");
        assertTrue(screenText(dialog), screenText(dialog).startsWith("Will Worker\n"));
        dialog.findViewById(R.id.start_stop_button).performClick();
        follow(LoginActivity.class);
        // Starting the work ends the terminal session: the login screen follows and no worker is
        // logged in.
        assertNull(SessionManager.getInstance().getLoggedWorker());
        Workdone started = ongoingOf("worker");
        // apikey() logs in again on each poll, so the row is read as that worker's sync would
        // receive it.
        waitFor("the started work on the server", () -> serverRow(apikey("worker"), "Workdone", started.realmGet$uuid()) != null);

        // the worker's card: the dialog offers to stop, and does so when left for 8 s
        dialog = identify(launch(FactoryFrontpageActivity.class), "RFID0003");
        // The pause button shows only while the identified worker has work running; offeringStart
        // relies on the same sign.
        assertTrue(dialog.findViewById(R.id.pause_button).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(dialog.isShowing());
        // The first 7 s keep the dialog up, and 2 more pass the 8 s mark, after which the stop
        // leads back to the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        follow(LoginActivity.class);
        assertNull(ongoingOf("worker"));
        // optInt yields 0 for a missing stop_timestamp, so a value above 0 means the server
        // recorded the stop.
        waitFor("the stopped work on the server", () -> serverRow(apikey("worker"), "Workdone", started.realmGet$uuid()).optInt("stop_timestamp") > 0);
    }

    /**
     * Uses the admin's menus to give the foreman a fresh card and visits the plans, settings and
     * folders pages. It then changes a running work's type, checks the foreman's narrower menu and
     * removes the card again.
     */
    @Test
    public void theTerminalsPagesSetACardEditTheWorkAndShowPlansSettingsAndFolders() {
        FactoryFrontpageActivity kiosk = setUpTerminal();
        // nanoTime makes the card code unique, so it cannot match a card already held on the
        // server.
        String card = "CARD-" + System.nanoTime();
        select(kiosk, R.id.action_workers);
        FactoryWorkersAdminActivity workers = follow(FactoryWorkersAdminActivity.class);
        setCard(workers, "Frank Foreman", card, DialogInterface.BUTTON_POSITIVE);
        // The foreman's credentials uuid is taken from the local Realm so that the same row can be
        // found among the server's rows.
        String credentials = RealmForWeldevel.getRealm().where(WorkerFactoryCredentials.class).equalTo("worker.username", "foreman").findFirst().realmGet$uuid();
        waitFor("the card on the server", () -> card.equals(serverRow(apikey("admin"), "WorkerFactoryCredentials", credentials).optString("factory_rfid")));
        waitFor("the card shown", () -> screenText(workers).contains(card));

        select(kiosk, R.id.action_plans_and_schedules);
        assertFalse(follow(FactoryTodoActivity.class).isFinishing());
        select(kiosk, R.id.action_settings);
        assertTrue(preference(follow(FactorySettingsActivity.class), "is_company_device").isVisible());
        select(kiosk, R.id.action_folders);
        FactoryFolderActivity folders = follow(FactoryFolderActivity.class);
        // The work page opened next is expected not to show the project folder after this tap on
        // the folders page.
        click(folders, folders.getString(R.string.folder_project));

        // the work page: the folders as set, a work type picked from its list, then start; picked again while running
        FactoryWorkEditActivity edit = editWork(offeringStart("1111"), "Repair work");
        assertFalse(screenText(edit).contains(edit.getString(R.string.folder_project)));
        edit.findViewById(R.id.startWorkButton).performClick();
        // The work page finishes itself once the start button is pressed.
        assertTrue(edit.isFinishing());
        Workdone started = ongoingOf("admin");
        assertEquals("Repair work", started.realmGet$worktype().realmGet$name());
        // Identifying again while the work runs opens the same dialog. The work type is switched
        // to Harvesting on the work page before its stop button is pressed.
        editWork(identify(launch(FactoryFrontpageActivity.class), "1111"), "Harvesting").findViewById(R.id.stopWorkButton).performClick();
        String harvesting = RealmForWeldevel.getRealm().where(Worktype.class).equalTo("name", "Harvesting").findFirst().realmGet$uuid();
        // Polls until the server's row has both a stop time and the Harvesting uuid as its work
        // type.
        waitFor("the changed and stopped work on the server", () -> serverRow(apikey("admin"), "Workdone", started.realmGet$uuid()).optInt("stop_timestamp") > 0
                && harvesting.equals(serverRow(apikey("admin"), "Workdone", started.realmGet$uuid()).optJSONObject("worktype").optString("uuid")));

        // the foreman's card: the foreman's menu offers the brigade and only the worker's own settings
        FactoryFrontpageActivity terminal = launch(FactoryFrontpageActivity.class);
        // Cancel closes the dialog but keeps the foreman's session, so the options menu offers the
        // foreman's items.
        identify(terminal, card).findViewById(R.id.cancel_button).performClick();
        select(terminal, R.id.action_brigade);
        follow(BrigadeActivity.class);
        select(terminal, R.id.action_settings);
        FactorySimpleSettingsActivity own = follow(FactorySimpleSettingsActivity.class);
        assertTrue(preference(own, "language").isVisible());
        // The foreman's simple settings page shows the language preference but not the
        // company-device one that the admin's settings page shows.
        assertFalse(preference(own, "is_company_device").isVisible());

        // the admin takes the card back
        FactoryFrontpageActivity back = launch(FactoryFrontpageActivity.class);
        // The admin identifies by PIN and keeps the session with cancel, so that the workers page
        // is offered.
        identify(back, "1111").findViewById(R.id.cancel_button).performClick();
        select(back, R.id.action_workers);
        // An empty value closed by the neutral button removes the card; the server's factory_rfid
        // must then be null.
        setCard(follow(FactoryWorkersAdminActivity.class), "Frank Foreman", "", DialogInterface.BUTTON_NEUTRAL);
        waitFor("no card on the server", () -> serverRow(apikey("admin"), "WorkerFactoryCredentials", credentials).isNull("factory_rfid"));
    }

    /**
     * Checks refused set-ups and PINs, the one-minute session timeout on the front page and on an
     * inner page, and resuming a paused work as the dialog's default. Finally it checks that the
     * company is reloaded after all local data is wiped.
     */
    @Test
    public void theTerminalRefusesStrangersEndsIdleSessionsResumesPausesAndReloadsItsCompany() {
        FactoryFrontpageActivity fresh = launch(FactoryFrontpageActivity.class);
        // A non-admin login on a terminal without company is refused with a toast, and no device
        // company is stored.
        logInOnTerminal(fresh, "foreman", "foreman123");
        waitFor("the refused set-up", () -> fresh.getString(R.string.msg_login_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(DeviceAndSystemManager.getInstance().getDeviceCompany());

        FactoryFrontpageActivity kiosk = setUpTerminal();
        // The earlier refusal's toast is cleared, so only a new toast can satisfy the wait below.
        ShadowToast.reset();
        type(kiosk, "0000");
        waitFor("the refused PIN", () -> kiosk.getString(R.string.msg_login_failed).equals(ShadowToast.getTextOfLatestToast()));
        // A wrong PIN opens no start-stop dialog fragment.
        assertNull(kiosk.getSupportFragmentManager().findFragmentByTag("FactoryWorkStartStopEditDialog"));

        // a minute untouched ends the session, on the front page and on an inner page
        offeringStart("3333").findViewById(R.id.cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertNotNull(SessionManager.getInstance().getLoggedWorker());
        // 59 s of looper time keep the session, and 2 more pass the minute without input, after
        // which the login screen follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        follow(LoginActivity.class);
        assertNull(SessionManager.getInstance().getLoggedWorker());
        FactoryFrontpageActivity terminal = launch(FactoryFrontpageActivity.class);
        identify(terminal, "3333").findViewById(R.id.cancel_button).performClick();
        select(terminal, R.id.action_plans_and_schedules);
        FactoryTodoActivity plans = follow(FactoryTodoActivity.class);
        // An inner page opened in a session finishes itself after 61 s idle, and the worker is
        // logged out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(plans.isFinishing());
        assertNull(SessionManager.getInstance().getLoggedWorker());

        // a paused work: the dialog's default is to resume it
        offeringStart("3333").findViewById(R.id.start_stop_button).performClick();
        follow(LoginActivity.class);
        identify(launch(FactoryFrontpageActivity.class), "3333").findViewById(R.id.pause_button).performClick();
        follow(LoginActivity.class);
        Workdone paused = ongoingOf("worker");
        // The worker's Workdone is polled through the admin's key, so the admin's rows must
        // include it.
        waitFor("the pause on the server", () -> serverRow(apikey("admin"), "Workdone", paused.realmGet$uuid()).optBoolean("is_paused"));
        Dialog dialog = identify(launch(FactoryFrontpageActivity.class), "3333");
        // While the work is paused, the pause button's label is the back-from-pause text.
        assertEquals(kiosk.getString(R.string.back_from_pause), ((TextView) dialog.findViewById(R.id.pause_button)).getText().toString());
        // 9 s left alone pass the dialog's 8 s timeout. Here its default action resumes the work
        // instead of stopping it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        follow(LoginActivity.class);
        waitFor("the resumed work on the server", () -> !serverRow(apikey("admin"), "Workdone", paused.realmGet$uuid()).optBoolean("is_paused"));
        // The resumed work is stopped, so the worker has none running at the end.
        identify(launch(FactoryFrontpageActivity.class), "3333").findViewById(R.id.start_stop_button).performClick();
        follow(LoginActivity.class);

        // the device's data lost (as after a sync answered 401): its company key brings the company back
        Realm realm = RealmForWeldevel.getRealm();
        // The local data is wiped in one transaction, as freshDevice does before each test.
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        // Launching the terminal after the wipe must bring back the company's workers and the
        // device company's name.
        FactoryFrontpageActivity reloaded = launch(FactoryFrontpageActivity.class);
        waitFor("the company's workers again", () -> screenText(reloaded).contains("Will Worker"));
        assertEquals("Demo Farm", DeviceAndSystemManager.getInstance().getDeviceCompany().realmGet$name());
    }

    /**
     * Checks that the pinpad refuses a wrong PIN, then logs in with a card known only to the
     * server and follows the first sync to the launcher screen.
     */
    @Test
    public void theLoginScreensPinpadRefusesAWrongPinAndLogsInByACardSetElsewhere() {
        // Logging out from the set-up terminal leads to the login screen, whose pinpad entry opens
        // the PIN page.
        select(setUpTerminal(), R.id.action_logout);
        LoginActivity login = follow(LoginActivity.class);
        login.findViewById(R.id.pinpad).performClick();
        PinpadLoginActivity pinpad = follow(PinpadLoginActivity.class);
        type(pinpad, "0000");
        waitFor("the refusal", () -> pinpad.getString(R.string.msg_login_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SessionManager.getInstance().getLoggedWorker());

        // a card given to the foreman on another terminal is not known here: the server identifies it
        String card = "CARD-" + System.nanoTime();
        // The card is registered through the server's credentials endpoint directly, so the device
        // has not synced it before the read.
        callServer("POST", "https://app.factory-cloud.example/api/flatapi/worker-factory-credentials?target_worker_id=2&apikey=" + apikey("admin"),
                "{\"rfid\":\"" + card + "\"}");
        // The local Realm has no credentials with this card, so the login can only succeed through
        // the server.
        assertNull(RealmForWeldevel.getRealm().where(WorkerFactoryCredentials.class).equalTo("factory_rfid", card).findFirst());
        read(pinpad, card);
        follow(LoadingActivity.class);
        follow(MainActivity.class);
        assertEquals("foreman", SessionManager.getInstance().getLoggedWorker().realmGet$username());
    }

    @Test
    public void aForemanStartsAndStopsTheWorkOfABrigadeMember() {
        // The foreman sets an active work type and machine from the launcher's folders, then
        // starts and stops a brigade member's work. Each time one of the start dialog's switches
        // is off, and the test checks that the matching value is missing from the server's
        // realtime entry.
        MainActivity main = loginAs("foreman", "foreman123");
        click(main, main.getString(R.string.folder_worktype));
        click(follow(WorktypeListActivity.class), "Spraying");   // the foreman's active work type goes to the brigade
        click(main, main.getString(R.string.folder_main_facility));
        click(follow(MainFacilityListActivity.class), "John Deere 6155R");   // ... and his machine, unless switched off
        click(main, main.getString(R.string.folder_brigade));
        BrigadeActivity brigade = follow(BrigadeActivity.class);
        waitFor("the brigade", () -> screenText(brigade).contains("Will Worker"));
        click(brigade, "Will Worker");
        if (brigadeShows(brigade, true)) {   // left running by an earlier run
            stop(brigade);
        }
        // With the machine switch off, the member's row shows the work type, but the server's
        // realtime entry has no machine name.
        start(brigade, R.id.switch_main_facility);
        assertNotNull(find(row(brigade, "Will Worker"), "Spraying"));
        assertTrue("the machine switched off stays out", memberRealtime(apikey("foreman"), "Will Worker").isNull("main_facility_name"));
        stop(brigade);

        start(brigade, R.id.switch_worktype);   // so does a work type switched off
        assertTrue("the work type switched off stays out", memberRealtime(apikey("foreman"), "Will Worker").isNull("worktype_name"));
        stop(brigade);
    }

    @Test
    public void aWorkerAddsTheMaterialsUsedDuringAWorkAndAfterIt() {
        // A worker records a fertilizer during a running work, with hectares and rate, then stops
        // the work and adds a herbicide by amount from the done list's edit page. Each usage is
        // checked on the server.
        MainActivity main = loginAs("worker", "worker123");
        Workdone work = startWork(main);
        click(main, main.getString(R.string.folder_agri_material_usage));
        AgriMaterialUsageActivity agri = follow(AgriMaterialUsageActivity.class);
        // Tab 1 lists the materials to pick from; tapping one opens the usage dialog.
        tab(agri, 1);
        click(agri, "Ammonium nitrate");
        Dialog dialog = dialog(agri, "DefaultMaterialUsageDialog");
        ((EditText) dialog.findViewById(R.id.hectares_served)).setText("2");
        ((EditText) dialog.findViewById(R.id.ratio_per_hectare)).setText("150");
        // The amount field is derived from the two typed fields: 2 hectares at 150 per hectare
        // give 300.0.
        assertEquals("300.0", ((EditText) dialog.findViewById(R.id.amount)).getText().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        String fertilizer = usageOf(work, "Ammonium nitrate").realmGet$uuid();
        // The hectares typed in the dialog are also stored on the work itself, so the poll checks
        // hectares_served 2.0 on the Workdone row as well.
        waitFor("the usage and hectares on the server", () -> serverRow(apikey("worker"), "MaterialUsage", fertilizer) != null
                && serverRow(apikey("worker"), "MaterialUsage", fertilizer).optDouble("amount") == 300.0
                && serverRow(apikey("worker"), "Workdone", work.realmGet$uuid()).optDouble("hectares_served") == 2.0);

        // after the work: its edit page (from the done list's menu) adds a material by its amount
        MainActivity again = launch(MainActivity.class);
        again.findViewById(R.id.fab_startstop).performClick();
        // With a work running, the start-stop button opens the stop dialog; after its negative
        // button the work appears in the done list.
        press(dialog(again, "WorkdoneStopDialog"), DialogInterface.BUTTON_NEGATIVE);
        tab(again, 0);
        RecyclerView done = fragment(again, DoneFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor("the done work", () -> done.getChildCount() > 0);
        // contextMenu taps the row's more button and reads the menu that the window holds.
        contextMenu(done.getChildAt(0).findViewById(R.id.btn_more)).performIdentifierAction(3, 0);   // edit
        follow(AdditionalActivity.class).findViewById(R.id.btn_add_materials).performClick();
        DefaultMaterialUsageActivity materials = follow(DefaultMaterialUsageActivity.class);
        tab(materials, 1);
        click(materials, "Glyphosate");
        dialog = dialog(materials, "DefaultMaterialUsageDialog");
        ((EditText) dialog.findViewById(R.id.amount)).setText("3.5");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        String herbicide = usageOf(work, "Glyphosate").realmGet$uuid();
        waitFor("the usage on the server", () -> serverRow(apikey("worker"), "MaterialUsage", herbicide) != null
                && serverRow(apikey("worker"), "MaterialUsage", herbicide).optDouble("amount") == 3.5);
        tab(materials, 0);
        waitFor("the material among those used", () -> screenText(materials).contains("Glyphosate"));
    }

    @Test
    public void aProductionLineCountsItsProductsAndAnIdleLineIsStopped() {
        // A worker puts the production folder on the personal desktop and counts two products on
        // the line's counter. The test then runs the line check by hand, first with recent addings
        // and then with addings aged past five minutes, which stops the work at the last adding's
        // time.
        MainActivity main = loginAs("worker", "worker123");
        select(main, R.id.action_folders);   // the production folder put on the personal desktop
        Dialog options = dialog(main, "FolderOptionsDialog");
        // The personal radio and its edit button open the folders page, where tapping production
        // adds that folder to the personal desktop shown by the relaunched launcher screen.
        options.findViewById(R.id.layoutRadiobuttonPersonal).performClick();
        options.findViewById(R.id.btn_edit_personal).performClick();
        FolderActivity folders = follow(FolderActivity.class);
        click(folders, folders.getString(R.string.folder_production));
        main = launch(MainActivity.class);
        Workdone work = startWork(main);
        click(main, main.getString(R.string.folder_production));
        ProductionActivity production = follow(ProductionActivity.class);
        tab(production, 1);
        click(production, "Wheat grain");
        ProductionEditActivity counter = follow(ProductionEditActivity.class);
        Dialog dialog = dialog(counter, "ProductionDialog");
        View plus = dialog.findViewById(R.id.btn_production_add);
        plus.performClick();
        // After a press the plus button is disabled; 5 s of looper time enable it again, so the
        // second press counts and the amount reads 2.
        assertFalse(plus.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        plus.performClick();
        assertEquals("2", ((TextView) dialog.findViewById(R.id.production_amount)).getText().toString());
        MaterialUsage inbound = usageOf(work, "Wheat grain");
        // A production count is stored as an inbound material usage of the work.
        assertTrue(inbound.realmGet$is_inbound());
        // The adding whose cumulative_amount is 2.0 is the second one; its uuid and timestamp are
        // checked below.
        MaterialUsageAdding last = RealmForWeldevel.getRealm().where(MaterialUsageAdding.class)
                .equalTo("material_usage.uuid", inbound.realmGet$uuid()).equalTo("cumulative_amount", 2.0).findFirst();
        waitFor("the count and its addings on the server", () -> serverRow(apikey("worker"), "MaterialUsage", inbound.realmGet$uuid()).optDouble("amount") == 2.0
                && serverRow(apikey("worker"), "MaterialUsageAdding", last.uuid) != null);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(counter.isFinishing());

        // the background sync's check: a line counting leaves the work; five minutes without an adding stop it
        new ProductionLineManager(RealmForWeldevel.getRealmNewInstance()).checkProcess();
        assertNotNull(SessionManager.getInstance().getLoggedWorker());
        Realm realm = RealmForWeldevel.getRealm();
        realm.beginTransaction();
        for (MaterialUsageAdding adding : realm.where(MaterialUsageAdding.class).equalTo("material_usage.uuid", inbound.realmGet$uuid()).findAll()) {
            // Each adding is moved back 301 s, one second past five minutes, so the next check
            // finds the line idle.
            adding.realmSet$device_created_at_timestamp(adding.realmGet$device_created_at_timestamp() - 301);
        }
        realm.commitTransaction();
        new ProductionLineManager(RealmForWeldevel.getRealmNewInstance()).checkProcess();
        follow(LoginActivity.class);
        assertNull(SessionManager.getInstance().getLoggedWorker());
        int lastAdding = last.realmGet$device_created_at_timestamp();
        // The work's stop time equals the last adding's timestamp, not the time of the check.
        assertEquals(lastAdding, work.realmGet$stop_timestamp());
        waitFor("the stopped work on the server", () -> serverRow(apikey("worker"), "Workdone", work.realmGet$uuid()).optInt("stop_timestamp") == lastAdding);
    }

    /** A terminal without company, set up by the admin's username and password (LoginDialog), then opened again. */
    /** Real time passes, the main looper running what the app's threads post to it. */
    static void pass(long millis) {
        // Polls until the wall clock reaches the end; the idle inside waitFor runs what background
        // threads post meanwhile.
        long end = System.currentTimeMillis() + millis;
        waitFor(millis + " ms", () -> System.currentTimeMillis() >= end);
    }

    static FactoryFrontpageActivity setUpTerminal() {
        // A terminal without company shows its card view; the admin logs in through the terminal's
        // login dialog, the first sync runs, and the terminal is launched again and returned.
        FactoryFrontpageActivity terminal = launch(FactoryFrontpageActivity.class);
        waitFor("the card of a terminal without company", () -> terminal.findViewById(R.id.card_view).isShown());
        logInOnTerminal(terminal, "admin", "admin123");
        follow(LoadingActivity.class);
        follow(MainActivity.class);
        return launch(FactoryFrontpageActivity.class);
    }

    static void logInOnTerminal(FactoryFrontpageActivity terminal, String username, String password) {
        // The login dialog is reached through the terminal's options menu and filled with the
        // given username and password.
        select(terminal, R.id.action_login);
        Dialog login = dialog(terminal, "LoginDialog");
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
    }

    /** Identifies by PIN on the terminal; the worker's start-stop dialog offers to start (a work left running is stopped first). */
    static Dialog offeringStart(String pin) {
        Dialog dialog = identify(launch(FactoryFrontpageActivity.class), pin);
        // A shown pause button means a work is running: it is stopped, which returns to login, and
        // the PIN is entered again on a new terminal screen.
        if (dialog.findViewById(R.id.pause_button).isShown()) {
            dialog.findViewById(R.id.start_stop_button).performClick();
            follow(LoginActivity.class);
            dialog = identify(launch(FactoryFrontpageActivity.class), pin);
        }
        return dialog;
    }

    /** A PIN typed or a card read on the terminal: the worker's start-stop dialog opens. */
    static Dialog identify(FactoryFrontpageActivity kiosk, String pinOrCard) {
        // Exactly four digits count as a PIN; any other code, such as the CARD- codes, goes to the
        // card reader field.
        if (pinOrCard.matches("\\d{4}")) {
            type(kiosk, pinOrCard);
        } else {
            read(kiosk, pinOrCard);
        }
        return dialog(kiosk, "FactoryWorkStartStopEditDialog");
    }

    /** Taps the digits on the screen's keypad. */
    static void type(Activity activity, String pin) {
        for (char digit : pin.toCharArray()) {
            // Keypad keys are looked up by the resource name t9_key_ followed by the digit, so
            // each character of the PIN needs such an id.
            activity.findViewById(activity.getResources().getIdentifier("t9_key_" + digit, "id", activity.getPackageName())).performClick();
        }
    }

    /** A card reader (a keyboard to the device) types the card's code and ENTER. */
    static void read(Activity activity, String card) {
        EditText reader = activity.findViewById(R.id.rfid_host);
        reader.setText(card);
        // Only an ENTER key-down is dispatched after the text is set; the reader field acts on it.
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** From the start-stop dialog to the work page, where a work type is picked from its list. */
    static FactoryWorkEditActivity editWork(Dialog dialog, String worktype) {
        dialog.findViewById(R.id.edit_button).performClick();
        FactoryWorkEditActivity edit = follow(FactoryWorkEditActivity.class);
        click(edit, edit.getString(R.string.folder_worktype));
        // followForResult records the work page as the list's caller.
        WorktypeListActivity list = followForResult(WorktypeListActivity.class);
        click(list, worktype);
        assertTrue(list.isFinishing());
        // The list finishes itself on the click. Its result is handed straight to the work page,
        // without back(), so the stack is left as it is.
        shadowOf(edit).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        return edit;
    }

    /** On the workers page: the card dialog of a worker's row, a value typed, closed by a button. */
    static void setCard(FactoryWorkersAdminActivity page, String worker, String value, int button) {
        waitFor("the workers", () -> screenText(page).contains(worker));
        row(page, worker).findViewById(R.id.button_set_rfid).performClick();
        // The card dialog is a platform AlertDialog whose custom view is the EditText itself.
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText(value);
        press(ask, button);
    }

    static Preference preference(FragmentActivity settings, String key) {
        // Idles first so the settings fragment is attached and its preferences inflated before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings_container)).findPreference(key);
    }

    /** What the server's brigade/realtime tells of the member's work. */
    static JSONObject memberRealtime(String apikey, String fullname) {
        try {
            // The brigade list is read with the given key, and the member is matched by full name.
            // The member's realtime object is returned, or an AssertionError is raised if there is
            // no such member.
            JSONArray members = new JSONArray(callServer("GET", "https://api.fieldapp.example/api/workers/brigade/realtime?apikey=" + apikey + "&version=21230", null));
            for (int i = 0; i < members.length(); i++) {
                if (members.getJSONObject(i).getJSONObject("worker").getString("fullname").equals(fullname)) {
                    return members.getJSONObject(i).getJSONObject("realtime");
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("no brigade member " + fullname);
    }

    /** Whether the brigade's list shows the member Will Worker, working or not. */
    static boolean brigadeShows(BrigadeActivity brigade, boolean working) {
        // False when the member's name is not on screen. Otherwise the startstop view shows only
        // while the member is not working, so for working == true a hidden view gives true.
        return find(brigade.getWindow().getDecorView(), "Will Worker") != null
                && working != row(brigade, "Will Worker").findViewById(R.id.startstop).isShown();
    }

    /** Starts the selected member's work with one of the start dialog's switches turned off. */
    static void start(BrigadeActivity brigade, int switchedOff) {
        brigade.findViewById(R.id.button_start).performClick();
        ((Switch) dialog(brigade, "WorkdoneStartStopDialog").findViewById(switchedOff)).setChecked(false);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("the member's work started", () -> brigadeShows(brigade, true));
    }

    static void stop(BrigadeActivity brigade) {
        // The stop dialog is confirmed with its positive button, and the test waits until the row
        // no longer shows a running work.
        brigade.findViewById(R.id.button_stop).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("the member's work stopped", () -> brigadeShows(brigade, false));
    }

    /** Starts a work by the start button of the launcher's screen (unless one runs already). */
    static Workdone startWork(MainActivity main) {
        // Starts only when nothing is ongoing; the start dialog's negative button is the one that
        // starts the work here.
        if (WorkdoneManager.getInstance().getOngoing() == null) {
            main.findViewById(R.id.fab_startstop).performClick();
            press(dialog(main, "WorkdoneStartDialog"), DialogInterface.BUTTON_NEGATIVE);
        }
        return WorkdoneManager.getInstance().getOngoing();
    }

    static Workdone ongoingOf(String username) {
        // A work counts as ongoing when its stop_timestamp is 0 and it is not deleted; findFirst
        // gives null when there is none.
        return RealmForWeldevel.getRealm().where(Workdone.class).equalTo("worker.username", username)
                .equalTo("stop_timestamp", 0).equalTo("is_deleted", false).findFirst();
    }

    static MaterialUsage usageOf(Workdone work, String material) {
        // The usage is matched by the work's uuid and the material's name; findFirst gives null if
        // the work has no such usage.
        return RealmForWeldevel.getRealm().where(MaterialUsage.class).equalTo("workdone_uuid", work.realmGet$uuid())
                .equalTo("material.name", material).findFirst();
    }

    /** Opens an item of the screen's options menu (in its action bar), which must be offered to the user. */
    static void select(Activity activity, int id) {
        // Invalidating and idling rebuilds the toolbar menu for the current session before the
        // item's visibility is asserted.
        activity.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) find(activity.getWindow().getDecorView(), Toolbar.class)).getMenu();
        assertTrue(menu.findItem(id).getTitle() + " is not offered", menu.findItem(id).isVisible());
        menu.performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first shown view whose text holds text (or the clickable view around it), scrolling lists down to it. */
    static void click(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        View view = find(root, text);
        // Up to 10 scrolls, each one page of every shown list, before the assertion fails.
        for (int page = 0; view == null && page < 10; page++) {
            scroll(root);
            shadowOf(Looper.getMainLooper()).idle();
            view = find(root, text);
        }
        assertNotNull(text + " is not shown", view);
        // Climbs to the nearest clickable ancestor, since a text view inside a list row may not
        // take the click itself.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the shown lists a page down. */
    static void scroll(View root) {
        // Only shown RecyclerViews scroll, each by its own height; the recursion reaches nested
        // lists too.
        if (root instanceof RecyclerView && root.isShown()) {
            root.scrollBy(0, root.getHeight());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            scroll(((ViewGroup) root).getChildAt(i));
        }
    }
}
