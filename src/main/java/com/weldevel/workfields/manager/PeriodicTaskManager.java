/*
 * Runs the app's periodic background jobs: a sync pass and a notification check for the logged-in
 * worker. executePeriodicSync is throttled by the last_sync_timestamp in SystemProperties,
 * re-sends stored MutationRequests oldest first, uploads file items that have no storage path yet,
 * and then starts an incremental sync through SyncManager. executePeriodicNotificationCheck looks
 * at ongoing Workdones for long work and long pauses, and at Rosteritems active now that have no
 * started work. Each notification sent is recorded as a NotificationLedgerItem so it is not
 * repeated, and each type is sent once per run. The singleton keeps a Realm tied to the thread
 * that obtained it, and getInstance() replaces that Realm when the thread changes or the Realm is
 * closed.
 */
package com.weldevel.workfields.manager;

import android.content.Context;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.Fileitem;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.NotificationLedgerItem;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.SystemProperties;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.WeldevelBaseActivity;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PeriodicTaskManager {

    public final static String TAG = "PeriodicTaskManager";

    /**
     * Used by every method through getRealm; this class opens it lazily but never closes it.
     */
    protected Realm realm;

    /**
     * Read only inside the sync-finish listener registered in executePeriodicSync.
     */
    private boolean closeRealmAfterRun = false;

    public PeriodicTaskManager(Realm realm) {
        setRealm(realm);
    }

    /**
     * Opens a Realm only when none is held, then keeps returning that same one until setRealm
     * replaces it.
     */
    public Realm getRealm() {
        if (realm == null) {
            realm = RealmForWeldevel.getRealmNewInstance();
        }
        return realm;
    }

    public Realm getRealmOld() {
        if (realm != null) {
            return realm;
        }
        return WeldevelApp.getRealm();
    }

    public void setRealm(Realm realm) {
        this.realm = realm;
    }

    private static PeriodicTaskManager instance = null;

    /**
     * Id of the thread that last supplied or opened the shared Realm, with -1 before any call; a
     * Realm instance can only be used on the thread that opened it.
     */
    private static long realmThreadId = -1;

    /**
     * Stores the caller's realm and records the current thread, so a later getInstance() on this
     * same thread keeps that realm.
     */
    public static PeriodicTaskManager getInstance(Realm realm) {
        if (instance == null) {
            instance = new PeriodicTaskManager();
        }
        instance.setRealm(realm);
        realmThreadId = Thread.currentThread().getId();
        return instance;
    }

    private PeriodicTaskManager() {

    }

    public static PeriodicTaskManager getInstance() {
        if (instance == null) {
            instance = new PeriodicTaskManager();
        }

        long threadId = Thread.currentThread().getId();
        // A new Realm is opened in three cases: none is held, the caller is on a different thread,
        // or the held one is closed.
        if (instance.realm == null || realmThreadId != threadId || instance.realm.isClosed()) {
            instance.setRealm(RealmForWeldevel.getRealmNewInstance());
            realmThreadId = threadId;
        }

        return instance;
    }

    public void executePeriodicSync() {
        LogHelper.d(TAG, "threadId=" + Thread.currentThread().getId());

        Realm localRealm = getRealm();

        DeviceAndSystemManager dsm = DeviceAndSystemManager.getInstance(localRealm);

        SystemProperties sp = dsm.getSystemProperties();

        // Compared with a difference in seconds. For example, with the last sync at 1000 and now
        // at 1045, diff is 45, so the method returns; at 1060, diff is 60, so the sync proceeds.
        int threshold = 60;

        int diff = TimeUtils.getCurrentTimestamp() - sp.getLast_sync_timestamp();

        if (diff < threshold) {
            LogHelper.d(TAG, "sync status: last is made " + diff + " seconds ago, no sync");
            return;
        }

        LogHelper.d(TAG, "sync status: last is made " + diff + " seconds ago, start new");

        localRealm = getRealm();

        // The timestamp is saved before any work starts, so a second call within 60 seconds is
        // skipped even while this run is still going or if it fails.
        localRealm.beginTransaction();
        sp.setLast_sync_timestamp(TimeUtils.getCurrentTimestamp());
        localRealm.commitTransaction();

        localRealm = getRealm();

        // Picks requests whose id field equals 0 and sorts them by creation time ascending, so
        // older mutations are posted before newer ones.
        RealmResults<MutationRequest> orderedMRs = localRealm.where(MutationRequest.class).
                equalTo("id", 0).findAll().sort("created_at_timestamp");

        // Hands this thread's realm to the shared MutationRequestManager, replacing any realm set
        // earlier.
        MutationRequestManager manager = MutationRequestManager.getInstance(getRealm());
        for (MutationRequest mr : orderedMRs) {

            // Sending needs the worker's apikey, so a request without a worker is skipped and
            // stays stored.
            if (mr.getWorker() == null) {
                continue;
            }

            LogHelper.d(TAG, "broadcasting MutationRequest ... " + mr.getUuid());

            manager.broadcastMutationRequest(mr);

            LogHelper.d(TAG, ".. broadcast done ");
        }

        Worker worker = SessionManager.getInstance(getRealm()).getLoggedWorker();

        // Both callbacks do nothing; the hook is only passed to SyncManager as its action
        // callback.
        WeldevelBaseActivity.WeldevelAction triggerHook = new WeldevelBaseActivity.WeldevelAction() {
            @Override
            public void success() {
            }

            @Override
            public void failure() {
            }
        };

        SyncManager scm = new SyncManager(getRealm());
        scm.setWeldevelActionCallback(triggerHook);

        // Selects file items that have a device path but no storage path and are not deleted,
        // oldest first.
        RealmResults<Fileitem> fileitems = getRealm().where(Fileitem.class).isNull("storage_path").
                isNotNull("device_absolute_path").equalTo("is_deleted", false).
                sort("created_at_timestamp").findAll();

        for (Fileitem f : fileitems) {
            LogHelper.d(TAG, "syncing photos, ... " + f.getUuid());

            // Uploading needs the owning worker, so file items without one are skipped.
            if (f.getWorker() != null) {
                scm.uploadFileitem(f, f.getWorker());
            }
        }

        scm.setSyncfinishListener(new SyncManager.SyncfinishListener() {

            @Override
            public void onSyncFinish() {
                if (PeriodicTaskManager.this.isCloseRealmAfterRun()) {

                }
            }
        });

        // The logged worker is passed on exactly as SessionManager returned it, including null
        // when no one is logged in.
        scm.executeIncrementalSync(worker);

        LogHelper.d(TAG, "executePeriodicSync() ended ....");
    }

    /**
     * Returns at once when no worker is logged in; otherwise it collects the notification types
     * that are due and sends each one after all checks are done.
     */
    public void executePeriodicNotificationCheck() {
        Worker worker = SessionManager.getInstance(getRealm()).getLoggedWorker();

        if (worker == null) {
            return;
        }

        WeldevelNotificationManager notificationManager = WeldevelNotificationManager.getInstance();

        // A set, so several workdones that trigger the same type produce only one notification.
        Set<Integer> notificationTypes = new HashSet<Integer>();
        Map<String, Workdone> workdones = new HashMap<String, Workdone>();

        // A stop_timestamp of 0 marks a workdone as still running.
        RealmResults<Workdone> ongoingWorksRR = getRealm().where(Workdone.class).equalTo("stop_timestamp", 0).equalTo("worker.uuid", worker.getUuid()).findAll().sort("stop_timestamp");

        for (Workdone workdone : ongoingWorksRR) {

            // for too long work

            if (workdone.getDurationWithoutPauses() > 3600 * 9) {

                // The ledger is keyed by type, entity name and workdone UUID, so this notice is
                // recorded at most once per workdone, with no time window.
                NotificationLedgerItem nli = findNotificationLedgerItem(4, "Workdone", workdone.getUuid());

                if (nli == null) {

                    SessionManager manager = SessionManager.getInstance();

                    WorkerProperties properties = manager.getWorkerProperties(workdone.getWorker());

                    // The ledger entry is written only when the worker's properties allow this
                    // notice, so a later run can still send it once the setting is turned on.
                    if (properties != null && properties.isAllow_overduration_notification()) {
                        storeNotificationLedgerItem(4, "Workdone", workdone.getUuid());

                        notificationTypes.add(4);
                    }
                }
            }

            // for too long pause

            if (workdone.getLastPauseDuration() > 3600 * 1) {

                NotificationLedgerItem nli = findNotificationLedgerItem(5, "Workdone", workdone.getUuid());

                if (nli == null) {

                    SessionManager manager = SessionManager.getInstance();

                    WorkerProperties properties = manager.getWorkerProperties(workdone.getWorker());

                    if (properties != null && properties.isAllow_long_pause_notification()) {
                        storeNotificationLedgerItem(5, "Workdone", workdone.getUuid());

                        notificationTypes.add(5);
                    }
                }
            }

            if (workdone.getWorker() != null) {
                String key = workdone.getWorker().getUuid();
                workdones.put(key, workdone);
            }

            LogHelper.d(TAG, "executePeriodicNotificationCheck() ended ...");
        }

        WorkdoneManager wm = WorkdoneManager.getInstance();

        int currentTime = TimeUtils.getCurrentTimestamp();

        // Selects roster items of the logged worker whose time window contains the current time,
        // with both bounds exclusive.
        RealmResults<Rosteritem> potentialWithoutStartWorks = getRealm().where(Rosteritem.class).
                equalTo("is_deleted", false).
                equalTo("worker.uuid", worker.getUuid()).
                lessThan("from_timestamp", currentTime).greaterThan("to_timestamp", currentTime).findAll().sort("from_timestamp");

        LogHelper.d(TAG, "potential rosteritem length=" + potentialWithoutStartWorks.size());

        for (Rosteritem ri : potentialWithoutStartWorks) {

            LogHelper.d(TAG, "potential rosteritem, worker = " + ri.getWorker().getUsername());

            Worker w = ri.getWorker();

            if (w == null) {
                continue;
            }

            // Any open, not-deleted workdone for this worker means work has started, so no
            // reminder is needed.
            Workdone lastOngoing = getRealm().where(Workdone.class).
                    equalTo("worker.uuid", w.getUuid()).
                    equalTo("stop_timestamp", 0).
                    equalTo("is_deleted", false).
                    sort("start_timestamp", Sort.ASCENDING).findFirst();

            if (lastOngoing != null) {
                LogHelper.d(TAG, "there is ongoing ... ");
                continue; // ongoing exists, no notification
            }

            // Looks for work started within the roster window; only when none is found is the
            // reminder considered.
            Workdone last = wm.getFirstStartedWorkBetween(w, ri.getFrom_timestamp(), ri.getTo_timestamp());

            LogHelper.d(TAG, "potential last, last= " + last);

            if (last != null) {
                LogHelper.d(TAG, "potential last, start_timestamp = " + last.getStart_timestamp());
            }

            if (last == null) {

                LogHelper.d(TAG, "potential last, last== null ");

                // With no entity given, this returns the newest type 3 entry of all, which limits
                // the reminder to one per 24 hours. For example, if it was sent at T, it is
                // skipped at T+86399 and can be sent again at T+86401.
                NotificationLedgerItem lastNLI = findNotificationLedgerItem(3, null, null);

                if (lastNLI != null && lastNLI.getSent_at_timestamp() >= TimeUtils.getCurrentTimestamp() - 60 * 60 * 24) {
                    continue;
                }

                SessionManager manager = SessionManager.getInstance();

                WorkerProperties properties = manager.getWorkerProperties(w);

                if (properties != null && properties.isAllow_rosteritem_notification()) {
                    storeNotificationLedgerItem(3, null, null);

                    notificationTypes.add(3);
                }
            }
        }

        Context context = WeldevelApp.getContext();

        // Each collected type is sent once, with the type number passed as the third argument.
        for (Integer type : notificationTypes) {

            if (type == 4) {
                notificationManager.sendNotification(context.getText(R.string.notif_title_long_work).toString(), context.getText(R.string.notif_content_long_work).toString(), 4);
            } else if (type == 5) {
                notificationManager.sendNotification(context.getText(R.string.notif_title_long_pause).toString(), context.getText(R.string.notif_content_long_pause).toString(), 5);
            } else if (type == 3) {
                notificationManager.sendNotification(context.getText(R.string.notif_title_scheduled_work).toString(), context.getText(R.string.notif_content_scheduled_work).toString(), 3);
            }
        }
    }

    /**
     * Each ledger entry is written in its own transaction, stamped with the time it was sent.
     */
    public void storeNotificationLedgerItem(int type, String entityName, String entityUuid) {

        Realm localRealm = getRealm();

        localRealm.beginTransaction();
        NotificationLedgerItem nli = localRealm.createObject(NotificationLedgerItem.class, UUID.randomUUID().toString());
        nli.setNotification_type(type);
        nli.setTarget_entity_uuid(entityUuid);
        nli.setTarget_entity_name(entityName);
        nli.setSent_at_timestamp(TimeUtils.getCurrentTimestamp());
        localRealm.commitTransaction();
    }

    /**
     * With both entity arguments null, returns the newest entry of the type by sent time;
     * otherwise returns the first entry that matches the type, the UUID and the name exactly.
     */
    public NotificationLedgerItem findNotificationLedgerItem(int type, String entityName, String entityUuid) {

        if (entityName == null && entityUuid == null) {
            NotificationLedgerItem nli = getRealm().where(NotificationLedgerItem.class).
                    equalTo("notification_type", type).
                    sort("sent_at_timestamp", Sort.DESCENDING).
                    findFirst();

            return nli;
        }

        NotificationLedgerItem nli = getRealm().where(NotificationLedgerItem.class).
                equalTo("notification_type", type).
                equalTo("target_entity_uuid", entityUuid).
                equalTo("target_entity_name", entityName).
                findFirst();

        return nli;
    }

    public boolean isCloseRealmAfterRun() {
        return closeRealmAfterRun;
    }

    public void setCloseRealmAfterRun(boolean closeRealmAfterRun) {
        this.closeRealmAfterRun = closeRealmAfterRun;
    }
}
