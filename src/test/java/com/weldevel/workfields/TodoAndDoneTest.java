package com.weldevel.workfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.github.badoualy.datepicker.DatePickerTimeline;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.weldevel.core.model.Notification;
import com.weldevel.core.model.NotificationLedgerItem;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.SignedDocument;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.realm.RealmForWeldevel;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

/** Issue 6: the to-do and done lists, taking and rejecting items, signing, notifications. */
public class TodoAndDoneTest extends AppTest {

    static final String FARM = "10000000-0000-4000-8000-000000000001";
    static final String ADMIN = "20000000-0000-4000-8000-000000000001";
    static final String WORKER = "20000000-0000-4000-8000-000000000003";
    static final String FILE = "63000000-0000-4000-8000-000000000001";
    static final String DRIVER = "20000000-0000-4000-8000-000000000005";
    static final String DRIVER_KEY = "ak-driver-e81a5c37";
    static final String ADMIN_KEY = "ak-admin-5f1c8e2a";
    static final String WORKER_KEY = "ak-worker-2c6ea913";

    /**
     * J8 (drawer's plans and schedules, J23's "new plan" notification): an available plan is taken (take-todoitem), then
     * rejected from its summary (reject-todoitem); taking one that another worker took meanwhile is refused and changes nothing.
     */
    @Test
    public void anAvailablePlanIsTakenAndRejected() throws Exception {
        String name = "Mow the meadow " + UUID.randomUUID();
        String plan = newPlan(ADMIN_KEY, null, name, new JSONObject());
        MainActivity main = loginAs("admin", "admin123");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_plans_and_schedules, 0);
        TodoActivity screen = follow(TodoActivity.class);
        TodoFragment todo = fragment(screen, TodoFragment.class);
        screen.onQueryTextChange(name);
        todo.getView().findViewById(R.id.button_plans_available).performClick();
        Planitem item = local(plan);
        assertNull(item.realmGet$worker());
        notifications().cancelAll();
        click(onlyRow(todo), R.id.btn_startfrom);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("the plan taken", () -> item.realmGet$worker() != null);
        assertEquals(ADMIN, serverRow(ADMIN_KEY, "Planitem", plan).getJSONObject("worker").getString("uuid"));
        assertEquals(screen.getString(R.string.notif_title_plan_arrived), shadowOf(notifications().getActiveNotifications()[0]
                .getNotification()).getContentTitle());

        todo.getView().findViewById(R.id.button_plans).performClick();
        click(onlyRow(todo), R.id.btn_view);
        assertTrue(message(latestDialog()).contains(name));
        answer(DialogInterface.BUTTON_NEGATIVE);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("the plan rejected", () -> item.realmGet$worker() == null);
        assertTrue(serverRow(ADMIN_KEY, "Planitem", plan).isNull("worker"));

        server("GET", "https://api.fieldservice.example/api/flatapi/take-todoitem?apikey=" + WORKER_KEY + "&item_type=Planitem&item_uuid=" + plan, null);
        todo.getView().findViewById(R.id.button_plans_available).performClick();
        Reports reports = new Reports();
        EventBus.getDefault().register(reports);
        click(onlyRow(todo), R.id.btn_startfrom);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("the refusal", () -> reports.last != null);
        EventBus.getDefault().unregister(reports);
        assertNull(item.realmGet$worker());
        assertEquals(WORKER, serverRow(WORKER_KEY, "Planitem", plan).getJSONObject("worker").getString("uuid"));
    }

    /** J8: the worker's plans: files, inspection summary, start a work from one, mark another done; schedules; timeline. */
    @Test
    public void theWorkersPlansAreStartedOrMarkedDone() throws Exception {
        String name = "Fence the paddock " + UUID.randomUUID();
        String first = newPlan(ADMIN_KEY, WORKER, name + " A", new JSONObject()
                .put("planitem_files", new JSONArray().put(new JSONObject().put("uuid", UUID.randomUUID().toString())
                        .put("fileitem", new JSONObject().put("uuid", FILE)).put("company", new JSONObject().put("uuid", FARM))))
                .put("inspection_case", new JSONObject().put("uuid", UUID.randomUUID().toString()).put("company", new JSONObject().put("uuid", FARM))
                        .put("inspection_template", new JSONObject().put("uuid", UUID.randomUUID().toString()).put("name", "Fence check " + name))
                        .put("inspection_case_items", new JSONArray().put(new JSONObject().put("uuid", UUID.randomUUID().toString())
                                .put("inspection_task", new JSONObject().put("uuid", UUID.randomUUID().toString()).put("short_desc", "Posts"))))));
        String second = newPlan(ADMIN_KEY, WORKER, name + " B", new JSONObject());
        MainActivity main = loginAs("worker", "worker123");
        TodoFragment todo = todoTab(main);

        todo.getView().findViewById(R.id.button_schedules).performClick();
        RecyclerView list = todo.getView().findViewById(R.id.recycler_view);
        assertEquals(RealmForWeldevel.getRealm().where(Rosteritem.class).equalTo("worker.uuid", WORKER).equalTo("is_deleted", false)
                .lessThanOrEqualTo("roster_type_indicator", 2).notEqualTo("from_timestamp", 0).findAll().size(), list.getAdapter().getItemCount());

        main.onQueryTextChange(name + " A");
        todo.getView().findViewById(R.id.button_plans).performClick();
        View row = onlyRow(todo);
        click(row, R.id.btn_files);
        latestDialog().getListView().performItemClick(null, 0, 0);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://app.fieldservice.example/api/file/" + FILE + "?apikey=" + WORKER_KEY, browser.getDataString());
        assertTrue(server("GET", browser.getDataString(), null).startsWith("North field map"));
        click(row, R.id.btn_view_inspection);
        assertTrue(message(latestDialog()).contains("Fence check " + name + "\n\n# CHECKLIST\n*) Posts"));

        // the timeline (today at index 30) marks the plan's day, and the day can be picked
        DatePickerTimeline timeline = todo.getView().findViewById(R.id.datePickerTimeline);
        int day = 30 + (int) ChronoUnit.DAYS.between(LocalDate.now(),
                Instant.ofEpochSecond(local(first).realmGet$planned_start_timestamp()).atZone(ZoneId.systemDefault()).toLocalDate());
        TextView cell = (TextView) ((ViewGroup) timeline.getChildAt(0)).getChildAt(day);
        assertTrue(cell.getText().toString().contains("\u25C6"));
        cell.performClick();
        assertTrue(cell.isSelected());

        click(row, R.id.btn_mark_done);
        WorkdoneEditActivity edit = follow(WorkdoneEditActivity.class);
        Workdone done = WorkdoneManager.getInstance().getWorkdoneByUuid(edit.getIntent().getStringExtra("uuid"));
        assertTrue(done.realmGet$stop_timestamp() > 0 && local(first).realmGet$is_executed());
        waitFor("the finished work on the server", () -> serverRowOrNull(WORKER_KEY, "Workdone", done.realmGet$uuid()) != null);
        assertEquals(first, serverRow(WORKER_KEY, "Workdone", done.realmGet$uuid()).getJSONObject("planitem").getString("uuid"));

        main = launch();
        todo = todoTab(main);
        main.onQueryTextChange(name);
        todo.getView().findViewById(R.id.button_plans).performClick();
        click(onlyRow(todo), R.id.btn_startfrom);
        answer(DialogInterface.BUTTON_POSITIVE);
        Workdone ongoing = WorkdoneManager.getInstance().getOngoing();
        assertEquals(second, ongoing.realmGet$planitem().realmGet$uuid());
        waitFor("the started work on the server", () -> serverRowOrNull(WORKER_KEY, "Workdone", ongoing.realmGet$uuid()) != null);
        assertEquals(0, serverRow(WORKER_KEY, "Workdone", ongoing.realmGet$uuid()).getInt("stop_timestamp"));
        assertEquals(0, todo.getView().<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount());
        main.startStop();
        waitFor("the work stopped on the server", () -> serverRowOrNull(WORKER_KEY, "Workdone", ongoing.realmGet$uuid()).optInt("stop_timestamp") > 0);
    }

    /** J5, Done tab: the worker's finished works with their actions: view, extra info, cost, plan info, edit, start again. */
    @Test
    public void aFinishedWorkIsViewedAmendedAndStartedAgain() throws Exception {
        String name = "Mended the gate " + UUID.randomUUID();
        String plan = newPlan(ADMIN_KEY, WORKER, name + " plan", new JSONObject().put("is_executed", true));
        String work = newWork(WORKER_KEY, name, plan);
        MainActivity main = loginAs("worker", "worker123");
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).select();
        waitFor("the done tab", () -> fragment(main, DoneFragment.class) != null && fragment(main, DoneFragment.class).getView() != null);
        DoneFragment done = fragment(main, DoneFragment.class);
        main.onQueryTextChange(name);
        assertTrue(((TextView) onlyRow(done).findViewById(R.id.work_details)).getText().toString().contains(name));

        menu(done, R.string.menuitem_view);
        assertTrue(message(latestDialog()).contains(name));
        menu(done, R.string.plan_info);
        assertTrue(message(latestDialog()).contains(name + " plan"));
        menu(done, R.string.menuitem_add_info);
        find(latestDialog().getWindow().getDecorView(), EditText.class).setText("gate oiled");
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("the extra info on the server", () -> "gate oiled".equals(serverRowOrNull(WORKER_KEY, "Workdone", work).optString("description_extended")));
        menu(done, R.string.menuitem_add_cost);
        find(latestDialog().getWindow().getDecorView(), EditText.class).setText("120.5");
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("the cost on the server", () -> serverRowOrNull(WORKER_KEY, "Workdone", work).optDouble("cost") == 120.5);

        click(onlyRow(done), R.id.btn_startover);
        Workdone again = WorkdoneManager.getInstance().getOngoing();
        assertEquals("40000000-0000-4000-8000-000000000001", again.realmGet$worktype().realmGet$uuid());
        assertFalse(work.equals(again.realmGet$uuid()));
        waitFor("the new work on the server", () -> serverRowOrNull(WORKER_KEY, "Workdone", again.realmGet$uuid()) != null);
        main.startStop();
        waitFor("the new work stopped on the server", () -> serverRowOrNull(WORKER_KEY, "Workdone", again.realmGet$uuid()).optInt("stop_timestamp") > 0);

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).select();
        menu(done, R.string.menuitem_edit);
        assertEquals(work, follow(AdditionalActivity.class).editable.realmGet$uuid());
    }

    /** J26 (from the drawer's finished works): a work is signed; the document holds its summary as the signing settings say. */
    @Test
    public void aFinishedWorkIsSigned() throws Exception {
        String name = "Cleared the ditch " + UUID.randomUUID();
        String work = newWork(WORKER_KEY, name, newPlan(ADMIN_KEY, WORKER, name, new JSONObject().put("is_executed", true)));
        MainActivity main = loginAs("worker", "worker123");
        new WeldevelPreferenceDataStore().putBoolean("signing_settings_worktype", false);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_finished_works, 0);
        DoneActivity screen = follow(DoneActivity.class);
        screen.onQueryTextChange(name);
        menu(fragment(screen, DoneFragment.class), R.string.menuitem_sign);
        SigningActivity signing = follow(SigningActivity.class);
        AlertDialog dialog = latestDialog();
        assertTrue(message(dialog).contains(name));
        assertFalse(message(dialog).contains(signing.getString(R.string.worktype) + ":"));
        find(dialog.getWindow().getDecorView(), EditText.class).setText("Carl Customer");
        answer(DialogInterface.BUTTON_POSITIVE);

        SignedDocument signed = RealmForWeldevel.getRealm().where(SignedDocument.class).equalTo("related_uuid_str", work).findFirst();
        assertFalse(signed.realmGet$is_draft());
        waitFor("the signed document on the server", () -> serverRowOrNull(WORKER_KEY, "SignedDocument", signed.realmGet$uuid()) != null);
        JSONObject sent = serverRow(WORKER_KEY, "SignedDocument", signed.realmGet$uuid());
        assertEquals("Carl Customer", sent.getString("signer_name"));
        assertEquals("Workdone", sent.getString("entity_name"));
        assertTrue(sent.getString("content").contains(name) && sent.getString("signature_str").length() > 0);
        assertTrue(screenText(signing).contains("Carl Customer"));
    }

    /** J23: the driver's messages (desktop tile) list his notifications; one is marked read, and the server knows it. */
    @Test
    public void aMessageIsMarkedRead() throws Exception {
        String uuid = UUID.randomUUID().toString();
        mutate(DRIVER_KEY, "Notification", new JSONObject().put("uuid", uuid).put("name", "Depot")
                .put("to_worker", new JSONObject().put("uuid", DRIVER)).put("created_at_timestamp", System.currentTimeMillis() / 1000)
                .put("opened_at_timestamp", 0).put("message", new JSONObject().put("uuid", UUID.randomUUID().toString())
                        .put("subject", "Depot").put("body_text", "Depot gate closed " + uuid).put("from_worker", new JSONObject().put("uuid", DRIVER))));
        MainActivity main = loginAs("driver", "driver123");
        View tile = find(main.getWindow().getDecorView(), TextView.class, main.getString(R.string.folder_messages));
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        NotificationActivity messages = follow(NotificationActivity.class);
        assertFalse(screenText(messages).contains("Depot gate closed " + uuid));
        Notification notification = RealmForWeldevel.getRealm().where(Notification.class).equalTo("uuid", uuid).findFirst();
        View row = find(messages.getWindow().getDecorView(), TextView.class, notification.realmGet$id() + ": "
                + DateFormat.format("dd.MM.yyyy HH:mm", notification.realmGet$created_at_timestamp() * 1000L));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row, R.id.button_read);
        assertTrue(screenText(messages).contains("Depot gate closed " + uuid));
        waitFor("the read mark on the server", () -> serverRowOrNull(DRIVER_KEY, "Notification", uuid).optInt("opened_at_timestamp") > 0);
    }

    /**
     * J23: the periodic check (SyncWorker) raises each local notification once: a scheduled roster not started (at most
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
        NotificationLedgerItem yesterday = realm.createObject(NotificationLedgerItem.class, UUID.randomUUID().toString());
        yesterday.setNotification_type(3);
        yesterday.setSent_at_timestamp(now - 25 * 3600);
        realm.commitTransaction();
        assertEquals(List.of(3), raised());
        assertEquals(List.of(), raised());

        realm.beginTransaction();
        Workdone work = realm.createObject(Workdone.class, UUID.randomUUID().toString());
        work.setWorker(me);
        work.setStart_timestamp(now - 10 * 3600);
        work.realmSet$is_paused(true);
        work.realmSet$pause_str(String.valueOf(now - 2 * 3600));
        realm.commitTransaction();
        new WeldevelPreferenceDataStore().putBoolean("overduration_notification", false);
        assertEquals(List.of(5), raised());
        new WeldevelPreferenceDataStore().putBoolean("overduration_notification", true);
        assertEquals(List.of(4), raised());
        assertEquals(List.of(), raised());
        assertEquals("weldevel_channel5", notifications().getNotificationChannel("weldevel_channel5").getId());
    }

    // ---- helpers ----

    public static class Reports {
        SyncStateReportEvent last;

        @Subscribe
        public void onMessageEvent(SyncStateReportEvent event) {
            last = event;
        }
    }

    /** Runs the app's periodic work (SyncWorker) and tells the ids of the notifications it raised. */
    static List<Integer> raised() {
        notifications().cancelAll();
        Context app = RuntimeEnvironment.getApplication();
        new SyncWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(), new WorkerParameters.RuntimeExtras(), 0, 0,
                null, null, null, null, null)).doWork();
        List<Integer> ids = new ArrayList<>();
        for (StatusBarNotification n : notifications().getActiveNotifications()) {
            ids.add(n.getId());
        }
        Collections.sort(ids);
        return ids;
    }

    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static TodoFragment todoTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        waitFor("the to-do tab", () -> fragment(main, TodoFragment.class) != null && fragment(main, TodoFragment.class).getView() != null);
        return fragment(main, TodoFragment.class);
    }

    static <T extends Fragment> T fragment(FragmentActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static View onlyRow(Fragment list) {
        RecyclerView rv = list.getView().findViewById(R.id.recycler_view);
        waitFor("one row", () -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        return rv.getChildAt(0);
    }

    static void click(View row, int id) {
        View button = row.findViewById(id);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        waitFor("the click handled", () -> true);
    }

    static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    static void answer(int which) {
        latestDialog().getButton(which).performClick();
        waitFor("the answer handled", () -> true);
    }

    /** Picks an entry of the row's "more" menu (a popup window). */
    static void menu(Fragment list, int title) {
        View row = onlyRow(list);
        row.findViewById(R.id.btn_more).performClick();
        waitFor("the menu", () -> true);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(((Activity) row.getContext()).getWindowManager())).getViews();
        ListView items = null;
        for (int i = windows.size() - 1; items == null; i--) {
            items = windows.get(i).getClass().getName().endsWith("PopupDecorView") ? find(windows.get(i), ListView.class) : null;
        }
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getTitle().toString().equals(row.getContext().getString(title))) {
                items.performItemClick(items.getChildAt(i), i, i);
                waitFor("the menu entry handled", () -> true);
                return;
            }
        }
        throw new AssertionError("no menu entry " + row.getContext().getString(title));
    }

    static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, null);
    }

    /** The first view of type (a TextView with text, if text is given) in view. */
    static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finished work of the worker of apikey (done on another device), from plan. */
    static String newWork(String apikey, String description, String plan) throws Exception {
        long now = System.currentTimeMillis() / 1000;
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
        long now = System.currentTimeMillis() / 1000;
        JSONObject plan = new JSONObject().put("uuid", UUID.randomUUID().toString())
                .put("company", new JSONObject().put("uuid", FARM))
                .put("worktype", new JSONObject().put("uuid", "40000000-0000-4000-8000-000000000001"))
                .put("description", description).put("is_executed", false)
                .put("planned_start_timestamp", now + 3600).put("planned_stop_timestamp", now + 7200);
        for (Iterator<String> keys = more.keys(); keys.hasNext(); ) {
            String key = keys.next();
            plan.put(key, more.get(key));
        }
        if (worker != null) {
            plan.put("worker", new JSONObject().put("uuid", worker));
        }
        mutate(apikey, "Planitem", plan);
        return plan.getString("uuid");
    }

    /** A change made elsewhere (the office's web app, another device): a mutation request to the server. */
    static void mutate(String apikey, String entity, JSONObject row) throws Exception {
        JSONObject mr = new JSONObject().put("uuid", UUID.randomUUID().toString()).put("target_entity_name", entity)
                .put("target_entity_uuid", row.getString("uuid")).put("request_content", row.toString())
                .put("is_mobile_originated", false).put("created_at_timestamp", System.currentTimeMillis() / 1000);
        server("POST", "https://sync.example/api/flatapi/mutationrequest?apikey=" + apikey, mr.toString());
    }

    static JSONObject serverRowOrNull(String apikey, String entity, String uuid) {
        try {
            return serverRow(apikey, entity, uuid);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The server's row of entity (as a full sync sends it to the worker of apikey). */
    static JSONObject serverRow(String apikey, String entity, String uuid) throws Exception {
        JSONArray rows = new JSONObject(server("GET", "https://app.example/api/flatapi/objects?apikey=" + apikey
                + "&include_entities=" + entity, null)).getJSONArray(entity);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("uuid").equals(uuid)) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    static String server(String method, String url, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
