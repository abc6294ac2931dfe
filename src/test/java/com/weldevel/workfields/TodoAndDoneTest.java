/*
 * Drives the to-do and done lists as a user would, with plans, works and notifications created on
 * the server through mutate under another login before or during each test. The constants are
 * uuids of rows that exist from the start: the company, three workers and a file. Helpers build
 * plan and work rows, return the single row a search leaves, click a row's button after checking
 * it is shown, pick an entry from a row's menu, and run SyncWorker directly to collect the ids of
 * the notifications it raised. Most checks end by waiting for the server's row because sending
 * happens in the background.
 */
package com.weldevel.workfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.github.badoualy.datepicker.DatePickerTimeline;
import com.weldevel.core.model.Notification;
import com.weldevel.core.model.NotificationLedgerItem;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.SignedDocument;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.adapter.TodoAdapter;
import com.weldevel.workfields.background.SyncWorker;
import com.weldevel.workfields.classes.WeldevelPreferenceDataStore;
import com.weldevel.workfields.event.SyncStateReportEvent;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.sections.bus.NotificationActivity;
import com.weldevel.workfields.sections.done.DoneActivity;
import com.weldevel.workfields.sections.done.DoneFragment;
import com.weldevel.workfields.sections.signing.SigningActivity;
import com.weldevel.workfields.sections.todo.TodoActivity;
import com.weldevel.workfields.sections.todo.TodoFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import io.realm.Realm;

/** The to-do and done lists, taking and rejecting items, signing, notifications. */
public class TodoAndDoneTest extends AppTest {

    static final String FARM = "10000000-0000-4000-8000-000000000001";
    static final String ADMIN = "20000000-0000-4000-8000-000000000001";
    static final String WORKER = "20000000-0000-4000-8000-000000000003";
    static final String FILE = "63000000-0000-4000-8000-000000000001";
    static final String DRIVER = "20000000-0000-4000-8000-000000000005";

    /**
     * The drawer's plans and schedules, with the "new plan" notification: an available plan is taken (take-todoitem), then
     * rejected from its summary (reject-todoitem); taking one that another worker took meanwhile is refused and changes nothing.
     */
    @Test
    public void anAvailablePlanIsTakenAndRejected() throws Exception {
        // The random suffix keeps the name unique, so a search for it leaves one row.
        String name = "Mow the meadow " + UUID.randomUUID();
        // With a null worker the plan is available to anyone.
        String plan = newPlan(apikey("admin"), null, name, new JSONObject());
        MainActivity main = loginAs("admin", "admin123");
        drawer(main, R.id.nav_plans_and_schedules);
        TodoActivity screen = follow(TodoActivity.class);
        TodoFragment todo = fragment(screen, TodoFragment.class);
        // The search text filters the list; the available-plans button then shows unassigned plans
        // only.
        screen.onQueryTextChange(name);
        todo.getView().findViewById(R.id.button_plans_available).performClick();
        Planitem item = local(plan);
        assertNull(item.realmGet$worker());
        // Cleared so that the notification checked below can only come from taking the plan.
        notifications().cancelAll();
        click(onlyRow(todo), R.id.btn_startfrom);
        // The confirmation dialog is answered yes; the take request then goes to the server in the
        // background.
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("the plan taken", () -> item.realmGet$worker() != null);
        assertEquals(ADMIN, serverRow(apikey("admin"), "Planitem", plan).getJSONObject("worker").getString("uuid"));
        // Taking the plan raises a notification titled with the plan-arrived string; after
        // cancelAll it is the first active one.
        assertEquals(screen.getString(R.string.notif_title_plan_arrived), shadowOf(notifications().getActiveNotifications()[0]
                .getNotification()).getContentTitle());

        todo.getView().findViewById(R.id.button_plans).performClick();
        click(onlyRow(todo), R.id.btn_view);
        assertTrue(message(latestDialog()).contains(name));
        // In the summary dialog the negative button starts the rejection, and the following
        // dialog's positive button confirms it.
        answer(DialogInterface.BUTTON_NEGATIVE);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("the plan rejected", () -> item.realmGet$worker() == null);
        assertTrue(serverRow(apikey("admin"), "Planitem", plan).isNull("worker"));

        // Another worker takes the plan directly through the server's API, so the local copy still
        // shows it as unassigned.
        callServer("GET", "https://api.fieldservice.example/api/flatapi/take-todoitem?apikey=" + apikey("worker") + "&item_type=Planitem&item_uuid=" + plan, null);
        todo.getView().findViewById(R.id.button_plans_available).performClick();
        // Reports keeps the SyncStateReportEvent that comes back with the refusal; it is
        // registered before the click so the event cannot be missed.
        Reports reports = new Reports();
        EventBus.getDefault().register(reports);
        click(onlyRow(todo), R.id.btn_startfrom);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("the refusal", () -> reports.last != null);
        EventBus.getDefault().unregister(reports);
        // After the refusal the local plan still has no worker, and the server keeps the other
        // worker.
        assertNull(item.realmGet$worker());
        assertEquals(WORKER, serverRow(apikey("worker"), "Planitem", plan).getJSONObject("worker").getString("uuid"));
    }

    /** The worker's plans: files, inspection summary, start a work from one, mark another done; schedules; timeline. */
    @Test
    public void theWorkersPlansAreStartedOrMarkedDone() throws Exception {
        String name = "Fence the paddock " + UUID.randomUUID();
        // The first plan carries one file and an inspection case with one task; both are used by
        // the files list and the inspection summary below.
        String first = newPlan(apikey("admin"), WORKER, name + " A", new JSONObject()
                .put("planitem_files", new JSONArray().put(new JSONObject().put("uuid", UUID.randomUUID().toString())
                        .put("fileitem", new JSONObject().put("uuid", FILE)).put("company", new JSONObject().put("uuid", FARM))))
                .put("inspection_case", new JSONObject().put("uuid", UUID.randomUUID().toString()).put("company", new JSONObject().put("uuid", FARM))
                        .put("inspection_template", new JSONObject().put("uuid", UUID.randomUUID().toString()).put("name", "Fence check " + name))
                        .put("inspection_case_items", new JSONArray().put(new JSONObject().put("uuid", UUID.randomUUID().toString())
                                .put("inspection_task", new JSONObject().put("uuid", UUID.randomUUID().toString()).put("short_desc", "Posts"))))));
        // the second plan names a contact person of no customer: the search reads the person's name from the plan's summary
        String second = newPlan(apikey("admin"), WORKER, name + " B", new JSONObject().put("customer_person",
                new JSONObject().put("uuid", UUID.randomUUID().toString()).put("name", "Contact of " + name).put("company", new JSONObject().put("uuid", FARM))));
        MainActivity main = loginAs("worker", "worker123");
        TodoFragment todo = todoTab(main);

        todo.getView().findViewById(R.id.button_schedules).performClick();
        RecyclerView list = todo.getView().findViewById(R.id.recycler_view);
        // The expected count uses the same filters as the schedules list: this worker's rows, not
        // deleted, roster_type_indicator at most 2, and a start time set.
        List<Rosteritem> schedules = RealmForWeldevel.getRealm().where(Rosteritem.class).equalTo("worker.uuid", WORKER).equalTo("is_deleted", false)
                .lessThanOrEqualTo("roster_type_indicator", 2).notEqualTo("from_timestamp", 0).findAll();
        assertEquals(schedules.size(), list.getAdapter().getItemCount());
        waitFor("the schedules shown", () -> list.getChildCount() > 0);
        // The inspection button is hidden on a schedule's row.
        assertEquals("a schedule has no inspection", View.GONE, list.getChildAt(0).findViewById(R.id.btn_view_inspection).getVisibility());

        // Searching with the A suffix leaves only the first plan.
        main.onQueryTextChange(name + " A");
        todo.getView().findViewById(R.id.button_plans).performClick();
        View row = onlyRow(todo);
        click(row, R.id.btn_files);
        // Picks the first entry of the files list; opening it starts a view intent.
        tapListItem(0);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The address is built from the file's uuid and the worker's apikey.
        assertEquals("https://app.fieldservice.example/api/file/" + FILE + "?apikey=" + apikey("worker"), browser.getDataString());
        // Fetching that address returns the file's content.
        assertTrue(callServer("GET", browser.getDataString(), null).startsWith("North field map"));
        click(row, R.id.btn_view_inspection);
        // The summary gives the template's name, a blank line, a checklist heading, and then each
        // task on its own marked line.
        assertTrue(message(latestDialog()).contains("Fence check " + name + "\n\n# CHECKLIST\n*) Posts"));
        // the plan's row recycled for a schedule hides the plan's inspection; then it is bound to its plan again for the steps below
        TodoAdapter.ViewHolder holder = (TodoAdapter.ViewHolder) list.getChildViewHolder(row);
        // Binding the same holder to a schedule must hide the inspection button that the plan
        // showed.
        holder.setItem(schedules.get(0));
        assertEquals(View.GONE, row.findViewById(R.id.btn_view_inspection).getVisibility());
        // recycled for an unassigned schedule, whose button takes it, and back: the plan's button starts again
        holder.setItem(RealmForWeldevel.getRealm().where(Rosteritem.class).isNull("worker").findFirst());
        // Rebinding to the plan must set the start button's text again after the unassigned
        // schedule changed it.
        holder.setItem(local(first));
        assertEquals("\u25ba " + main.getString(R.string.btn_start), holder.startFromButton.getText().toString());

        // the timeline (today at index 30) marks the plan's day, and the day can be picked
        DatePickerTimeline timeline = todo.getView().findViewById(R.id.datePickerTimeline);
        // Index 30 is today, so the plan's cell is 30 plus the days from today to its planned
        // start in local time; a start an hour ahead gives 30, or 31 if it falls after midnight.
        int day = 30 + (int) ChronoUnit.DAYS.between(LocalDate.now(),
                Instant.ofEpochSecond(local(first).realmGet$planned_start_timestamp()).atZone(ZoneId.systemDefault()).toLocalDate());
        TextView cell = (TextView) ((ViewGroup) timeline.getChildAt(0)).getChildAt(day);
        // A day with a plan shows a diamond character in its cell.
        assertTrue(cell.getText().toString().contains("\u25C6"));
        cell.performClick();
        assertTrue(cell.isSelected());

        // Mark done creates a finished work linked to the plan and opens its edit screen.
        click(row, R.id.btn_mark_done);
        WorkdoneEditActivity edit = follow(WorkdoneEditActivity.class);
        Workdone done = WorkdoneManager.getInstance().getWorkdoneByUuid(edit.getIntent().getStringExtra("uuid"));
        // The work is stopped and the plan flagged as executed locally before anything reaches the
        // server.
        assertTrue(done.realmGet$stop_timestamp() > 0 && local(first).realmGet$is_executed());
        waitFor("the finished work on the server", () -> serverRow(apikey("worker"), "Workdone", done.realmGet$uuid()) != null);
        assertEquals(first, serverRow(apikey("worker"), "Workdone", done.realmGet$uuid()).getJSONObject("planitem").getString("uuid"));

        // Relaunching rebuilds the main screen, so the second plan is listed afresh.
        main = launch();
        todo = todoTab(main);
        // The second plan is found by its contact person's name, which the search reads from the
        // plan's summary.
        main.onQueryTextChange("Contact of " + name);
        todo.getView().findViewById(R.id.button_plans).performClick();
        click(onlyRow(todo), R.id.btn_startfrom);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Starting from the plan makes the ongoing work, linked to that plan.
        Workdone ongoing = WorkdoneManager.getInstance().getOngoing();
        assertEquals(second, ongoing.realmGet$planitem().realmGet$uuid());
        waitFor("the started work on the server", () -> serverRow(apikey("worker"), "Workdone", ongoing.realmGet$uuid()) != null);
        // On the server the work has stop_timestamp 0, so it is still running.
        assertEquals(0, serverRow(apikey("worker"), "Workdone", ongoing.realmGet$uuid()).getInt("stop_timestamp"));
        // While a work from it is running, the plans list shows no row for this search.
        assertEquals(0, todo.getView().<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount());
        // startStop stops the ongoing work.
        main.startStop();
        waitFor("the work stopped on the server", () -> serverRow(apikey("worker"), "Workdone", ongoing.realmGet$uuid()).optInt("stop_timestamp") > 0);
    }

    /** Done tab: the worker's finished works with their actions: view, extra info, cost, plan info, edit, start again. */
    @Test
    public void aFinishedWorkIsViewedAmendedAndStartedAgain() throws Exception {
        String name = "Mended the gate " + UUID.randomUUID();
        // is_executed is true so the plan already counts as finished.
        String plan = newPlan(apikey("admin"), WORKER, name + " plan", new JSONObject().put("is_executed", true));
        // The work is made on the server under the worker's apikey and linked to the plan.
        String work = newWork(apikey("worker"), name, plan);
        MainActivity main = loginAs("worker", "worker123");
        tab(main, 0);
        // The done tab's fragment and its view may not exist yet when the tab is selected, hence
        // the wait.
        waitFor("the done tab", () -> fragment(main, DoneFragment.class) != null && fragment(main, DoneFragment.class).getView() != null);
        DoneFragment done = fragment(main, DoneFragment.class);
        main.onQueryTextChange(name);
        assertTrue(((TextView) onlyRow(done).findViewById(R.id.work_details)).getText().toString().contains(name));

        menu(done, R.string.menuitem_view);
        assertTrue(message(latestDialog()).contains(name));
        menu(done, R.string.plan_info);
        assertTrue(message(latestDialog()).contains(name + " plan"));
        menu(done, R.string.menuitem_add_info);
        answer("gate oiled");
        // The extra info is stored in the work's description_extended field on the server.
        waitFor("the extra info on the server", () -> "gate oiled".equals(serverRow(apikey("worker"), "Workdone", work).optString("description_extended")));
        // opened again, the extra info starts with the text saved
        menu(done, R.string.menuitem_add_info);
        // Opened again, the dialog's text field starts with the saved text.
        assertEquals("gate oiled", ((EditText) find(latestDialog().getWindow().getDecorView(), EditText.class)).getText().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        menu(done, R.string.menuitem_add_cost);
        answer("120.5");
        // The cost reaches the server as a number and is compared exactly with 120.5.
        waitFor("the cost on the server", () -> serverRow(apikey("worker"), "Workdone", work).optDouble("cost") == 120.5);

        // Start over creates a new ongoing work with the same worktype and a new uuid.
        click(onlyRow(done), R.id.btn_startover);
        Workdone again = WorkdoneManager.getInstance().getOngoing();
        assertEquals("40000000-0000-4000-8000-000000000001", again.realmGet$worktype().realmGet$uuid());
        assertFalse(work.equals(again.realmGet$uuid()));
        waitFor("the new work on the server", () -> serverRow(apikey("worker"), "Workdone", again.realmGet$uuid()) != null);
        main.startStop();
        waitFor("the new work stopped on the server", () -> serverRow(apikey("worker"), "Workdone", again.realmGet$uuid()).optInt("stop_timestamp") > 0);

        // Back on the done tab, edit opens AdditionalActivity on the original finished work.
        tab(main, 0);
        menu(done, R.string.menuitem_edit);
        assertEquals(work, follow(AdditionalActivity.class).editable.realmGet$uuid());
    }

    /** From the drawer's finished works: a work is signed; the document holds its summary as the signing settings say. */
    @Test
    public void aFinishedWorkIsSigned() throws Exception {
        String name = "Cleared the ditch " + UUID.randomUUID();
        String work = newWork(apikey("worker"), name, newPlan(apikey("admin"), WORKER, name, new JSONObject().put("is_executed", true)));
        MainActivity main = loginAs("worker", "worker123");
        // With the worktype line switched off, the summary to be signed must leave out the
        // worktype label.
        new WeldevelPreferenceDataStore().putBoolean("signing_settings_worktype", false);
        drawer(main, R.id.nav_finished_works);
        DoneActivity screen = follow(DoneActivity.class);
        screen.onQueryTextChange(name);
        menu(fragment(screen, DoneFragment.class), R.string.menuitem_sign);
        SigningActivity signing = follow(SigningActivity.class);
        Dialog dialog = latestDialog();
        assertTrue(message(dialog).contains(name));
        assertFalse(message(dialog).contains(signing.getString(R.string.worktype) + ":"));
        answer("Carl Customer");

        // The document is found through the work's uuid in related_uuid_str; is_draft false means
        // the signing was completed.
        SignedDocument signed = RealmForWeldevel.getRealm().where(SignedDocument.class).equalTo("related_uuid_str", work).findFirst();
        assertFalse(signed.realmGet$is_draft());
        waitFor("the signed document on the server", () -> serverRow(apikey("worker"), "SignedDocument", signed.realmGet$uuid()) != null);
        JSONObject sent = serverRow(apikey("worker"), "SignedDocument", signed.realmGet$uuid());
        assertEquals("Carl Customer", sent.getString("signer_name"));
        assertEquals("Workdone", sent.getString("entity_name"));
        // content holds the work's summary, and signature_str must not be empty.
        assertTrue(sent.getString("content").contains(name) && sent.getString("signature_str").length() > 0);
        // The signing screen then shows the signer's name.
        assertTrue(screenText(signing).contains("Carl Customer"));
    }

    /** The driver's messages (desktop tile) list his notifications; one is marked read, and the server knows it. */
    @Test
    public void aMessageIsMarkedRead() throws Exception {
        String uuid = UUID.randomUUID().toString();
        // A notification to the driver, created on the server with opened_at_timestamp 0, so it
        // starts out unread.
        mutate(apikey("driver"), "Notification", new JSONObject().put("uuid", uuid).put("name", "Depot")
                .put("to_worker", new JSONObject().put("uuid", DRIVER)).put("created_at_timestamp", System.currentTimeMillis() / 1000)
                .put("opened_at_timestamp", 0).put("message", new JSONObject().put("uuid", UUID.randomUUID().toString())
                        .put("subject", "Depot").put("body_text", "Depot gate closed " + uuid).put("from_worker", new JSONObject().put("uuid", DRIVER))));
        MainActivity main = loginAs("driver", "driver123");
        row(main, main.getString(R.string.folder_messages)).performClick();
        NotificationActivity messages = follow(NotificationActivity.class);
        // An unread message's body is not shown.
        assertFalse(screenText(messages).contains("Depot gate closed " + uuid));
        Notification notification = RealmForWeldevel.getRealm().where(Notification.class).equalTo("uuid", uuid).findFirst();
        // The row is found by its label: the id, a colon and the creation time to the minute; the
        // stored seconds are multiplied by 1000 for DateFormat.
        click(row(messages, notification.realmGet$id() + ": "
                + DateFormat.format("dd.MM.yyyy HH:mm", notification.realmGet$created_at_timestamp() * 1000L)), R.id.button_read);
        // Once marked read, the body is shown.
        assertTrue(screenText(messages).contains("Depot gate closed " + uuid));
        waitFor("the read mark on the server", () -> serverRow(apikey("driver"), "Notification", uuid).optInt("opened_at_timestamp") > 0);
    }

    /**
     * The periodic check (SyncWorker) raises each local notification once: a scheduled roster not started (at most
     * once in 24 hours), a work longer than 9 hours, a pause longer than an hour; a switched-off kind is not raised.
     */
    @Test
    public void localNotificationsAreRaisedOnceEach() throws Exception {
        loginAs("worker", "worker123");
        Realm realm = RealmForWeldevel.getRealm();
        Worker me = SessionManager.getInstance().getLoggedWorker();
        int now = (int) (System.currentTimeMillis() / 1000);
        realm.beginTransaction();
        Rosteritem shift = realm.createObject(Rosteritem.class, UUID.randomUUID().toString());
        shift.realmSet$worker(me);
        shift.realmSet$from_timestamp(now - 1); // began just now: no earlier work of this JVM falls in it
        shift.realmSet$to_timestamp(now + 1800);
        // A ledger entry of type 3 sent 25 hours ago is older than the 24-hour limit, so it does
        // not hold back notification 3.
        NotificationLedgerItem yesterday = realm.createObject(NotificationLedgerItem.class, UUID.randomUUID().toString());
        yesterday.setNotification_type(3);
        yesterday.setSent_at_timestamp(now - 25 * 3600);
        realm.commitTransaction();
        // The first run raises only 3, and the second run raises nothing, so each notification
        // comes once.
        assertEquals(List.of(3), raised());
        assertEquals(List.of(), raised());

        realm.beginTransaction();
        Workdone work = realm.createObject(Workdone.class, UUID.randomUUID().toString());
        work.setWorker(me);
        // Started ten hours ago and paused two hours ago; pause_str holds the pause start in
        // seconds as text.
        work.setStart_timestamp(now - 10 * 3600);
        work.realmSet$is_paused(true);
        work.realmSet$pause_str(String.valueOf(now - 2 * 3600));
        realm.commitTransaction();
        // With the overduration switch off only 5 is raised; once it is on, the next run raises 4
        // and does not raise 5 again.
        new WeldevelPreferenceDataStore().putBoolean("overduration_notification", false);
        assertEquals(List.of(5), raised());
        new WeldevelPreferenceDataStore().putBoolean("overduration_notification", true);
        assertEquals(List.of(4), raised());
        assertEquals(List.of(), raised());
        assertEquals("weldevel_channel5", notifications().getNotificationChannel("weldevel_channel5").getId());
    }

    // ---- helpers ----

    public static class Reports {
        /**
         * Set on every SyncStateReportEvent; it stays null until the first one arrives.
         */
        SyncStateReportEvent last;

        @Subscribe
        public void onMessageEvent(SyncStateReportEvent event) {
            last = event;
        }
    }

    /** Runs the app's periodic work (SyncWorker) and tells the ids of the notifications it raised. */
    static List<Integer> raised() {
        // Cancelled first so that only this run's notifications are counted.
        notifications().cancelAll();
        Context app = RuntimeEnvironment.getApplication();
        // SyncWorker is built with empty input data and default parameters, and doWork runs on
        // this thread without WorkManager.
        new SyncWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(), new WorkerParameters.RuntimeExtras(), 0, 0,
                null, null, null, null, null)).doWork();
        List<Integer> ids = new ArrayList<>();
        for (StatusBarNotification n : notifications().getActiveNotifications()) {
            ids.add(n.getId());
        }
        // Sorted so that comparisons do not depend on the order in which notifications were
        // posted.
        Collections.sort(ids);
        return ids;
    }

    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static TodoFragment todoTab(MainActivity main) {
        tab(main, 2);
        waitFor("the to-do tab", () -> fragment(main, TodoFragment.class) != null && fragment(main, TodoFragment.class).getView() != null);
        return fragment(main, TodoFragment.class);
    }

    static View onlyRow(Fragment list) {
        RecyclerView rv = list.getView().findViewById(R.id.recycler_view);
        // Both the adapter's count and the laid-out children must be one, so getChildAt(0) is the
        // row being sought.
        waitFor("one row", () -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        return rv.getChildAt(0);
    }

    static void click(View row, int id) {
        View button = row.findViewById(id);
        // A hidden button fails the test, even though performClick would still run its handler.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        waitFor("the click handled", () -> true);
    }

    /** Picks an entry of the row's "more" menu (one it offers: a shown one). */
    static void menu(Fragment list, int title) {
        Menu menu = contextMenu(onlyRow(list).findViewById(R.id.btn_more));
        for (int i = 0; i < menu.size(); i++) {
            // Only visible entries count, and titles are compared with the string resource in the
            // fragment's language.
            if (menu.getItem(i).isVisible() && menu.getItem(i).getTitle().toString().equals(list.getString(title))) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                waitFor("the menu entry handled", () -> true);
                return;
            }
        }
        throw new AssertionError("no menu entry " + list.getString(title));
    }

    /** A finished work of the worker of apikey (done on another device), from plan. */
    static String newWork(String apikey, String description, String plan) throws Exception {
        // Started two hours ago and stopped one hour ago, so the work is already finished.
        long now = System.currentTimeMillis() / 1000;
        // The worker is always WORKER, whichever apikey sends the row.
        JSONObject work = new JSONObject().put("uuid", UUID.randomUUID().toString())
                .put("company", new JSONObject().put("uuid", FARM)).put("worker", new JSONObject().put("uuid", WORKER))
                .put("worktype", new JSONObject().put("uuid", "40000000-0000-4000-8000-000000000001"))
                .put("planitem", new JSONObject().put("uuid", plan))
                .put("description", description).put("start_timestamp", now - 7200).put("stop_timestamp", now - 3600);
        mutate(apikey, "Workdone", work);
        return work.getString("uuid");
    }

    static Planitem local(String uuid) {
        return RealmForWeldevel.getRealm().where(Planitem.class).equalTo("uuid", uuid).findFirst();
    }

    /** A plan made in the office (a mutation request to the server), for worker or available (null). */
    static String newPlan(String apikey, String worker, String description, JSONObject more) throws Exception {
        // Planned to start an hour from now and stop two hours from now.
        long now = System.currentTimeMillis() / 1000;
        JSONObject plan = new JSONObject().put("uuid", UUID.randomUUID().toString())
                .put("company", new JSONObject().put("uuid", FARM))
                .put("worktype", new JSONObject().put("uuid", "40000000-0000-4000-8000-000000000001"))
                .put("description", description).put("is_executed", false)
                .put("planned_start_timestamp", now + 3600).put("planned_stop_timestamp", now + 7200);
        // Keys from more are copied after the defaults, so they can replace fields such as
        // is_executed.
        for (Iterator<String> keys = more.keys(); keys.hasNext(); ) {
            String key = keys.next();
            plan.put(key, more.get(key));
        }
        // Without a worker key the plan stays available.
        if (worker != null) {
            plan.put("worker", new JSONObject().put("uuid", worker));
        }
        mutate(apikey, "Planitem", plan);
        return plan.getString("uuid");
    }
}
