/*
 * Exercises the app's sync against the server it talks to over HTTP, with changes on the server
 * made through mutate under another login's apikey. Helpers read local Worktype rows and the
 * per-entity LastUpdateLedger, edit rows locally without sending them, move the last sync time
 * back past the once-a-minute limit, and hand the messaging service a push whose data carries
 * sync=1. The tests cover the incremental pull after a push, a full reset, resending
 * unacknowledged mutation requests, the periodic work run through WorkManager, and diffs that
 * carry only changed fields.
 */
package com.weldevel.workfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.firebase.messaging.RemoteMessage;
import com.weldevel.core.model.LastUpdateLedger;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.SystemProperties;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Worktype;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.realm.Realm;

/**
 * Sync with the server stand-in: incremental by the ledger, full from Settings, mutation requests resent, the
 * periodic SyncWorker, push messages; changes on the server side are made through its API from another login.
 */
public class SyncTest extends AppTest {

    /**
     * uuid of a worktype present after login; tests rename it locally.
     */
    static final String PLOUGHING = "40000000-0000-4000-8000-000000000001";

    @Test
    public void aPushMessageBringsWhatChangedOnTheServerAndOnlyThat() throws Exception {
        loginAs("worker", "worker123");
        // The local-only edit shows whether a pull resends unchanged rows: if it did, the name
        // would be overwritten.
        editHereOnly(PLOUGHING, "edited on this device only");
        // The ledger before the change, so the test can show that the new row's stamp moves it
        // forward.
        int before = ledger("Worktype");
        // a machine row that the app can't read is skipped, and the next entity's rows still come
        mutate(apikey("admin"), "Facility", new JSONObject().put("uuid", UUID.randomUUID().toString()).put("is_archived", "perhaps"));
        String uuid = UUID.randomUUID().toString();
        // newWorktype returns the updated_at_timestamp the server gave the row.
        int stamp = newWorktype(apikey("admin"), uuid);

        push();
        waitFor("the new worktype", () -> worktype(uuid) != null);
        // The pull brings only rows newer than the ledger, so the locally edited worktype,
        // unchanged on the server, keeps its local name.
        assertEquals("an unchanged row was sent again", "edited on this device only", worktype(PLOUGHING).realmGet$name());
        assertTrue(stamp > before);
        // After the pull, the Worktype ledger equals the newest row's stamp.
        assertEquals(stamp, ledger("Worktype"));
        // The toast shows the push message's data map as text.
        assertTrue(ShadowToast.showedToast("{sync=1}"));
    }

    @Test
    public void resetDataInSettingsLoadsEverythingAgain() throws Exception {
        MainActivity main = loginAs("worker", "worker123");
        // The server's name is read before the local edit, while the local row still matches it.
        String onServer = worktype(PLOUGHING).realmGet$name();
        editHereOnly(PLOUGHING, "edited on this device only");
        PreferenceFragmentCompat settings = openSettings(main);
        settings.findPreference("reset_data").performClick();
        follow(LoadingActivity.class);
        follow(MainActivity.class);
        // A full reset replaces the local edit with the server's value.
        assertEquals(onServer, worktype(PLOUGHING).realmGet$name());
    }

    @Test
    public void syncNowResendsTheChangesTheServerDidNotGet() throws Exception {
        MainActivity main = loginAs("worker", "worker123");
        PreferenceFragmentCompat settings = openSettings(main);
        SwitchPreferenceCompat planArrival = settings.findPreference("plan_arrival_notification");
        // The value the click will set, read before the click.
        boolean wanted = !planArrival.isChecked();
        List<String> refused = new CopyOnWriteArrayList<>();
        ProxySelector network = ProxySelector.getDefault();
        // Every connection is sent through a proxy on the loopback address, so requests fail here;
        // connectFailed records each failed host so the test can wait until the sync host was
        // tried.
        ProxySelector.setDefault(new ProxySelector() {   // the device's network is down
            @Override
            public List<Proxy> select(URI uri) {
                return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                refused.add(uri.getHost());
            }
        });
        try {
            planArrival.performClick();
            drawer(settings.getActivity(), R.id.nav_home);
            main = follow(MainActivity.class);   // leaving Settings sends the worker's properties
            waitFor("the request to fail", () -> refused.contains("sync.example"));
        } finally {
            // Restored in finally so later code reaches the network again even if the wait fails.
            ProxySelector.setDefault(network);
        }
        Realm realm = RealmForWeldevel.getRealm();
        // A WorkerProperties mutation request with id 0 is one the server has not acknowledged;
        // its uuid is kept to watch for the acknowledgement.
        String mr = realm.where(MutationRequest.class).equalTo("target_entity_name", "WorkerProperties").equalTo("id", 0).findFirst().uuid;
        String me = SessionManager.getInstance().getLoggedWorker().realmGet$uuid();
        // The server still has the old value because the request never arrived.
        assertNotEquals(wanted, serverRow("WorkerProperties", me).getBoolean("allow_plan_arrival_notification"));

        // Lets run_sync pass the once-a-minute limit.
        aMinuteLater();
        openSettings(main).findPreference("run_sync").performClick();
        // The request's id becomes greater than 0 once the server acknowledges it.
        waitFor("the acknowledgement", () -> realm.where(MutationRequest.class).equalTo("uuid", mr).findFirst().id > 0);
        assertEquals(wanted, serverRow("WorkerProperties", me).getBoolean("allow_plan_arrival_notification"));
    }

    @Test
    public void workManagerRunsTheSyncWorker() throws Exception {
        loginAs("worker", "worker123");
        String uuid = UUID.randomUUID().toString();
        // The worktype exists only on the server, so it can reach the device only through a sync.
        newWorktype(apikey("admin"), uuid);
        aMinuteLater();

        // Here the scheduler's part (on a device: GreedyScheduler or JobScheduler) is played by the test: it starts the
        // periodic work the app enqueued, through the WorkManager the app initialised.
        WorkInfo work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("PeriodicWorkRequest").get().get(0);
        // Starts the enqueued unique periodic work by its id and generation through
        // WorkManagerImpl, so SyncWorker runs as if the scheduler had started it.
        WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
                .startWork(new StartStopToken(new WorkGenerationalId(work.getId().toString(), work.getGeneration())));
        waitFor("the worktype made on the server", () -> worktype(uuid) != null);
    }

    /** The rules under sync: what a change sends, and that echoes of one's own changes leave the ledger alone. */
    @Test
    public void aChangeSendsOnlyWhatChangedAndItsEchoLeavesTheLedger() throws Exception {
        loginAs("admin", "admin123");
        Realm realm = RealmForWeldevel.getRealm();
        Worker me = SessionManager.getInstance().getLoggedWorker();
        String mine = UUID.randomUUID().toString();
        realm.beginTransaction();
        // Created straight in Realm, so nothing is sent for it on its own.
        Worktype added = realm.createObject(Worktype.class, mine);
        added.realmSet$name("Draft");
        realm.commitTransaction();

        // A diff with no object before compares against nothing, so every field of the object is
        // in it.
        JsonDiff created = new JsonDiff("Worktype");
        created.setObjectAfter(added);
        // Before and after are the same object, so getDiff is null, and a mutation request built
        // from it stores nothing.
        JsonDiff unchanged = new JsonDiff(added, "Worktype");
        unchanged.setObjectAfter(added);
        assertNull(unchanged.getDiff());
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(unchanged, me);
        assertEquals("nothing to send, nothing stored", 0, realm.where(MutationRequest.class).equalTo("target_entity_uuid", mine).findAll().size());
        // Takes the state before the rename; the diff afterwards holds two keys, the new name and
        // one other.
        JsonDiff renamed = new JsonDiff(added, "Worktype");
        realm.beginTransaction();
        added.realmSet$name("Rolling");
        realm.commitTransaction();
        renamed.setObjectAfter(added);
        JSONObject sent = new JSONObject(renamed.getDiff());
        assertEquals(2, sent.length());
        assertEquals("Rolling", sent.getString("name"));
        // setObjectAfter took the state before the rename, so this diff still says Draft when it
        // is read later.
        JSONObject whole = new JSONObject(created.getDiff());
        assertTrue(whole.length() > 2);
        assertEquals("Draft", whole.getString("name"));
        assertEquals(mine, created.getEntityUuid());

        // The ledger before both the other device's worktype and this device's own change.
        int before = ledger("Worktype");
        String other = UUID.randomUUID().toString();
        // The other device's worktype gets its server stamp before this device's change.
        newWorktype(apikey("foreman"), other);   // another device, before this one's change
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(created, me);
        // Waits until exactly one acknowledged request exists for the new worktype.
        waitFor("the acknowledgement", () -> realm.where(MutationRequest.class).equalTo("target_entity_uuid", mine).greaterThan("id", 0).findAll().size() == 1);
        // The server's answer echoes this device's own change; if that moved the ledger past the
        // other device's earlier row, that row would never be pulled.
        assertEquals("an echo moved the ledger", before, ledger("Worktype"));
        assertNull(worktype(other));
        push();
        // The push makes the sync pull the other device's row, which the unmoved ledger still lets
        // through.
        waitFor("the other device's worktype", () -> worktype(other) != null);
    }

    /**
     * findFirst gives null when no row has the uuid, which the waits above rely on.
     */
    static Worktype worktype(String uuid) {
        return RealmForWeldevel.getRealm().where(Worktype.class).equalTo("uuid", uuid).findFirst();
    }

    static void editHereOnly(String uuid, String name) {
        Realm realm = RealmForWeldevel.getRealm();
        realm.beginTransaction();
        worktype(uuid).realmSet$name(name);
        realm.commitTransaction();
    }

    static int ledger(String entity) {
        LastUpdateLedger row = RealmForWeldevel.getRealm().where(LastUpdateLedger.class).equalTo("entity_name", entity).findFirst();
        // A missing ledger row counts as 0, so every row of that entity is newer.
        return row == null ? 0 : row.last_timestamp;
    }

    /** The periodic sync runs at most once a minute; this moves its last run a minute back. */
    static void aMinuteLater() {
        Realm realm = RealmForWeldevel.getRealm();
        SystemProperties properties = realm.where(SystemProperties.class).findFirst();
        realm.beginTransaction();
        // Taking 60 seconds off the stored last run passes the once-a-minute check without
        // waiting.
        properties.setLast_sync_timestamp(properties.getLast_sync_timestamp() - 60);
        realm.commitTransaction();
    }

    static void push() {
        // Robolectric builds the service, and onMessageReceived is called directly with a data
        // message carrying sync=1.
        Robolectric.setupService(WeldevelFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("sync", "1").build());
    }

    /** Another device makes a new worktype through a mutation request; returns the row's updated_at_timestamp. */
    static int newWorktype(String apikey, String uuid) throws Exception {
        // The uuid in the name makes each new worktype's name unique.
        JSONObject row = new JSONObject().put("uuid", uuid).put("name", "Mowing " + uuid).put("is_deleted", false).put("is_archived", false);
        // The server's answer lists stored rows per entity; the first Worktype row's timestamp is
        // returned.
        return mutate(apikey, "Worktype", row).getJSONArray("Worktype").getJSONObject(0).getInt("updated_at_timestamp");
    }
}
