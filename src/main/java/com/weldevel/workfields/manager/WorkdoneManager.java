/*
 * Records a worker's work sessions as Workdone objects in Realm and broadcasts every change as a
 * mutation request built from a JsonDiff. A session can be started from a planitem, a rosteritem,
 * an earlier Workdone or the active parameter bundle, recorded as already finished, paused,
 * stopped or given a cost. Each write runs inside a transaction on a Realm from getRealm(), and
 * the broadcast follows the commit. Most starts then copy the work's parameters into the session's
 * active bundle, request location values, post OpenStartDialogEvent and check GPS. Some lookups,
 * and the bundle sync, use WeldevelApp.getRealm() instead.
 */
package com.weldevel.workfields.manager;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.MaterialPlannedUsage;
import com.weldevel.core.model.MaterialUsage;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.event.OpenStartDialogEvent;
import com.weldevel.workfields.event.OpenStopDialogEvent;
import com.weldevel.workfields.event.WorkdoneStoppedEvent;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Lazily created singleton with no public constructor; the stored realm set through
 * getInstance(Realm) stays on the shared instance for every later caller.
 */
public class WorkdoneManager {
	public static String TAG = "WorkdoneManager";
	/**
	 * Created on the first getInstance() call and never replaced.
	 */
	private static WorkdoneManager instance;
	/**
	 * Only getRealmOld reads this; it keeps the value from the last getInstance(Realm) call, which
	 * may be null.
	 */
	private Realm realm;
	
	private WorkdoneManager() {
	}


	/**
	 * Every Workdone created by the write methods belongs to the Realm returned here, and their
	 * transactions are opened on it.
	 */
	public Realm getRealm() {
		// Always hands out a fresh Realm instance
		return RealmForWeldevel.getRealmNewInstance();
	}

	/**
	 * Falls back to the app-wide Realm when no realm has been set or it was set to null.
	 */
	public Realm getRealmOld() {
		if (this.realm != null) {
			return this.realm;
		} else {
			return WeldevelApp.getRealm();
		}
	}

    public void setRealm(Realm realm) {
        this.realm = realm;
    }

	
	/**
	 * Replaces the stored realm on the one shared instance, so this also changes what getRealmOld
	 * returns for every other holder.
	 */
	public static WorkdoneManager getInstance(Realm realm) {
		WorkdoneManager result = getInstance();
		result.setRealm(realm);
		return result;
	}
	
	public static WorkdoneManager getInstance() {
		if (instance == null) {
			instance = new WorkdoneManager();
		}
		return instance;
	}

    /**
     * Both bounds are exclusive, and stop_timestamp > 0 leaves out ongoing works, which keep a
     * stop of 0; the ascending sort makes it the earliest start, or null when none match.
     */
    public Workdone getFirstStartedWorkBetween (Worker worker, int intervalStart, int intervalEnd) {
        // First work of the worker started after intervalStart and stopped before intervalEnd
        return getRealm().where(Workdone.class).equalTo("worker.uuid",worker.getUuid()).greaterThan("start_timestamp", intervalStart).greaterThan("stop_timestamp", 0).lessThan("stop_timestamp", intervalEnd).sort("start_timestamp").findFirst();
    }
    public Workdone getLastFinishedWorkdone (Worker worker, int maxSecondsBack) {
        // Cut-off for the stop time, e.g. now 1,000,000 with maxSecondsBack 86,400 gives 913,600,
        // and the work with the latest stop after that is returned.
        int potential = TimeUtils.getCurrentTimestamp() - maxSecondsBack;
        LogHelper.d(TAG, "potential previous24 = " + potential);
        return getRealm().where(Workdone.class).equalTo("worker.uuid",worker.getUuid()).greaterThan("stop_timestamp",potential).sort("stop_timestamp", Sort.DESCENDING).findFirst();

    }

	/**
	 * A null uuid returns null without running a query; the lookup uses the app-wide Realm, not
	 * getRealm().
	 */
	public Workdone getWorkdoneByUuid (String uuid) {
		if (uuid == null) {
			return null;
		}

		return WeldevelApp.getRealm().where(Workdone.class).equalTo("uuid", uuid).findFirst();
	}

	/**
	 * Uses the session's active worker; when there is none, the overload below returns null.
	 */
	public Workdone getOngoing() {
		return getOngoing(SessionManager.getInstance().getActiveWorker());
	}

    /**
     * An ongoing work (stop 0) that has a worker and was recorded on this device; unlike
     * getOngoing(Worker) it has no is_deleted filter and no sort.
     */
    public Workdone getFirstGpsMeasurableOngoing() {

        return WeldevelApp.getRealm().where(Workdone.class)
                .equalTo("stop_timestamp", 0)
                .isNotNull("worker")
                .equalTo("device_uuid", DeviceAndSystemManager.getInstance().getDeviceUUID())
                .findFirst();
    }


	/**
	 * Returns the earliest-started, non-deleted work with stop 0 for this worker, or null when the
	 * worker is null or has none.
	 */
	public Workdone getOngoing(Worker worker) {
		Workdone w = null;
		if (worker != null) {
			LogHelper.d(TAG, "finding ongoing, worker uuid= " + worker.getUuid() );
				w = WeldevelApp.getRealm().where(Workdone.class)
						.equalTo("worker.uuid", worker.getUuid())
						.equalTo("stop_timestamp", 0)
						.equalTo("is_deleted", false)
						.sort("start_timestamp", Sort.ASCENDING)
						.findFirst();
				getRealm().where(Workdone.class).findAll();

			if (w != null) {
				LogHelper.d(TAG, "current ongoing = " + w.getUuid());
			} else {
				LogHelper.d(TAG, "current ongoing is null ");
			}
		}
		return w;
	}
	
	/**
	 * Uses the planitem's planned start and stop as the work's times.
	 */
	public Workdone markAsDoneFrom(Worker worker, Planitem planitem) {
		return markAsDoneFrom(worker, planitem, planitem.getPlanned_start_timestamp(), planitem.getPlanned_stop_timestamp());
	}

	
	/**
	 * Creates an already finished Workdone with the given times, derived material usages and the
	 * planitem link. Unlike the start methods, it does not sync the bundle, post a start event or
	 * check GPS.
	 */
	public Workdone markAsDoneFrom(Worker worker, Planitem planitem, int start, int stop) {
		Realm r = getRealm();
		r.beginTransaction();
		
		Workdone w = r.createObject(Workdone.class, UUID.randomUUID().toString());
		
		w.setWorker(worker);
		w.setCompany(worker.getCompany());
		
		w.setStart_timestamp(start);	
		w.setStop_timestamp(stop);
		
		w.setDevice_uuid(DeviceAndSystemManager.getInstance().getDeviceUUID());

		w.cloneParameters(planitem);

		if (planitem.getMaterial_planned_usages() != null) {
			for (MaterialPlannedUsage mpu: planitem.getMaterial_planned_usages()) {
				if (mpu.getMaterial() != null) {
					MaterialUsage mu = r.createObject(MaterialUsage.class, UUID.randomUUID().toString());
					mu.setAmount(0.0);
					mu.set_derived(true);
					mu.setRatio_per_hectare(mpu.getRatio_per_hectare());
					mu.setWorkdone_uuid(w.getUuid());
					mu.setMaterial(mpu.getMaterial());
					// Reads the workobject the new Workdone holds after cloneParameters. The
					// amount is field size times ratio, not rounded: 2.5 ha at 40 per hectare
					// gives 100.0. Without a positive field size or a ratio, it stays 0.0.
					if (w.getWorkobject() != null && w.getWorkobject().getField_size() != null
							&& w.getWorkobject().getField_size() > 0 && mu.getRatio_per_hectare() != null) {
						mu.setAmount(w.getWorkobject().getField_size() * mu.getRatio_per_hectare());
					}
					w.getMaterial_usages().add(mu);
				}
			}
		}
		
		// Setting the flag inside the same transaction commits it together with the new record.
		planitem.realmSet$is_executed(true);
		w.setPlanitem(planitem);
		
		// Committing before the JsonDiff is built means the broadcast describes the stored record.
		r.commitTransaction();
		
		LogHelper.d(TAG, "work started, ongoing worker.uuid = " + w.getWorker().getUuid());
        JsonDiff jsonDiff = new JsonDiff("Workdone");
		jsonDiff.setObjectAfter(w);
		MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);
        // Passes kind 3, as addInstantWorkdone does; the start methods pass 1 and stopWorkdone
        // passes 2.
        requestLastLocationValues(w, 3);

		return w;
	}
	
	
	public Workdone startWorkdone(Worker worker, Planitem planitem) {
		return startWorkdone(worker, planitem, null);
	}
	/**
	 * Starts an ongoing work at the current time, leaving its stop timestamp unset. Only the
	 * description_extended key of extras is read, through toString on its value.
	 */
	public Workdone startWorkdone(Worker worker, Planitem planitem, HashMap<String, Object> extras) {
		Realm r = getRealm();
		r.beginTransaction();
		Workdone w = r.createObject(Workdone.class, UUID.randomUUID().toString());
		w.setWorker(worker);
		w.setCompany(worker.getCompany());
		w.setStart_timestamp(TimeUtils.getCurrentTimestamp());
		w.setDevice_uuid(DeviceAndSystemManager.getInstance().getDeviceUUID());
		// Records which planitem this work was started from.
		w.setStarted_from_uuid(planitem.getUuid());

        // The planitem's cost is copied only when present; otherwise the new record keeps its
        // default.
        if (planitem.getCost() != null) {
            w.setCost(planitem.getCost());
        }

		if (extras != null) {
			if (extras.containsKey("description_extended")) {
				w.setDescription_extended(extras.get("description_extended").toString());
			}
		}

		w.cloneParameters(planitem);

		if (planitem.getMaterial_planned_usages() != null) {
			for (MaterialPlannedUsage mpu: planitem.getMaterial_planned_usages()) {
				if (mpu.getMaterial() != null) {
					MaterialUsage mu = r.createObject(MaterialUsage.class, UUID.randomUUID().toString());
                    double amount = 0;
                    // The size and ratio come from the planitem here, not from the new Workdone.
                    // Example: 3.333 ha at 12.5 gives 41.6625, times 100 is 4166.25, which rounds
                    // to 4166 and becomes 41.66.
                    if (planitem.getWorkobject() != null
                            && planitem.getWorkobject().getField_size() != null
                            && planitem.getWorkobject().getField_size() > 0
                            && mpu.getRatio_per_hectare() != null
                            && mpu.getRatio_per_hectare() > 0) {
                        // Field size times ratio, rounded to two decimals
                        amount = Math.round(planitem.getWorkobject().getField_size() * mpu.getRatio_per_hectare() * 100.0) / 100.0;
                    }

                    // Amount should come in at least as planned when we have one
                    if (amount == 0 && mpu.getAmount() != null && mpu.getAmount() > 0) {
                        // Used only when the computed amount is 0; for example, with no workobject
                        // and a planned amount of 50, the usage gets 50.
                        amount = mpu.getAmount();
                    }
                    mu.setAmount(amount);

					mu.set_derived(true);
					mu.setRatio_per_hectare(mpu.getRatio_per_hectare());
					mu.setWorkdone_uuid(w.getUuid());
					mu.setMaterial(mpu.getMaterial());
					w.getMaterial_usages().add(mu);
				}
			}
		}

		planitem.realmSet$is_executed(true);
		w.setPlanitem(planitem);

		r.commitTransaction();
		
		LogHelper.d(TAG, "work started, ongoing worker.uuid = " + w.getWorker().getUuid());
        JsonDiff jsonDiff = new JsonDiff("Workdone");
		jsonDiff.setObjectAfter(w);
		MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

        // Runs after the commit, and only has an effect while the work is ongoing, which is always
        // true here.
        syncParameterBundleWithOngoing(w);

		requestLastLocationValues(w, 1);

        // Posted after the data is committed and broadcast, so subscribers see the stored work.
        EventBus.getDefault().post(new OpenStartDialogEvent(w));

        BackgroundGeolocationManager.getInstance().ensureGps();
		return w;
	}
	
	public Workdone startWorkdone(Worker worker, Rosteritem rosteritem) {
		return startWorkdone(worker, rosteritem, null);
	}
	/**
	 * Rosteritem start: copies parameters and the rosteritem uuid but creates no material usages,
	 * sets no cost and marks nothing as executed.
	 */
	public Workdone startWorkdone(Worker worker, Rosteritem rosteritem, HashMap<String, Object> extras) {
		Realm r = getRealm();
		r.beginTransaction();
		Workdone w = r.createObject(Workdone.class, UUID.randomUUID().toString());
		w.setWorker(worker);
		w.setCompany(worker.getCompany());
		w.setStart_timestamp(TimeUtils.getCurrentTimestamp());
		w.setDevice_uuid(DeviceAndSystemManager.getInstance().getDeviceUUID());
		w.setStarted_from_uuid(rosteritem.getUuid());
		if (extras != null) {
			if (extras.containsKey("description_extended")) {
				w.setDescription_extended(extras.get("description_extended").toString());
			}
		}
		w.cloneParameters(rosteritem);

		r.commitTransaction();
		
		LogHelper.d(TAG, "work started, ongoing worker.uuid = " + w.getWorker().getUuid());
        JsonDiff jsonDiff = new JsonDiff("Workdone");
		jsonDiff.setObjectAfter(w);
		MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

        syncParameterBundleWithOngoing(w);

		requestLastLocationValues(w, 1);
        EventBus.getDefault().post(new OpenStartDialogEvent(w));

        BackgroundGeolocationManager.getInstance().ensureGps();
		return w;
	}

	
	/**
	 * Starts a new ongoing work with the parameters of an earlier Workdone. Each material usage is
	 * copied with its ratio but its amount reset to 0.0, and the earlier work's usages are left as
	 * they are.
	 */
	public Workdone startWorkdone(Worker worker, Workdone wd) {
		Realm r = getRealm();
		r.beginTransaction();
		Workdone w = r.createObject(Workdone.class, UUID.randomUUID().toString());
		
		w.setWorker(worker);
		w.setCompany(worker.getCompany());
		
		w.setStart_timestamp(TimeUtils.getCurrentTimestamp());
		w.setDevice_uuid(DeviceAndSystemManager.getInstance().getDeviceUUID());
		
		w.cloneParameters(wd);

		if (wd.getMaterial_usages() != null) {
			for (MaterialUsage mu: wd.getMaterial_usages()) {
				if (mu.getMaterial() != null) {
					MaterialUsage mu2 = r.createObject(MaterialUsage.class, UUID.randomUUID().toString());
					LogHelper.d(TAG, "materialUsage.uuid=" + mu2.getUuid());
					mu2.setAmount(0.0);
					mu2.set_derived(true);
					mu2.setRatio_per_hectare(mu.getRatio_per_hectare());
					mu2.setWorkdone_uuid(w.getUuid());
					mu2.setMaterial(mu.getMaterial());
					w.getMaterial_usages().add(mu2);
				}
			}
		}
		r.commitTransaction();
		
		LogHelper.d(TAG, "work started, ongoing worker.uuid = " + w.getWorker().getUuid());
        JsonDiff jsonDiff = new JsonDiff("Workdone");
		jsonDiff.setObjectAfter(w);
		MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

        syncParameterBundleWithOngoing(w);
		requestLastLocationValues(w, 1);
        EventBus.getDefault().post(new OpenStartDialogEvent(w));

        BackgroundGeolocationManager.getInstance().ensureGps();
		return w;
	}

    /**
     * The JsonDiff is built from w before the change, and setObjectAfter is given w after the
     * commit, so the broadcast carries both states; the pause logic itself is in
     * Workdone.startPause.
     */
    public Workdone startPause(Workdone w) {
        JsonDiff jsonDiff = new JsonDiff(w, "Workdone");
        Realm r = getRealm();
        r.beginTransaction();
        w.startPause();
        r.commitTransaction();
        jsonDiff.setObjectAfter(w);
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, w.getWorker());

        return w;
    }

    /**
     * Mirrors startPause, with Workdone.stopPause making the change inside the transaction.
     */
    public Workdone stopPause(Workdone w) {
        JsonDiff jsonDiff = new JsonDiff(w, "Workdone");
        Realm r = getRealm();
        r.beginTransaction();
        w.stopPause();
        r.commitTransaction();
        jsonDiff.setObjectAfter(w);
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, w.getWorker());
        return w;
    }

	/**
	 * Records a manual zero-length work, with stop equal to start.
	 */
	public Workdone addInstantWorkdone (Worker worker, ActiveParametersBundle apb) {
		Realm r = getRealm();
		r.beginTransaction();
		Workdone w = r.createObject(Workdone.class, UUID.randomUUID().toString());
		w.setWorker(worker);
		w.setCompany(worker.getCompany());
		w.setStart_timestamp(TimeUtils.getCurrentTimestamp());
		w.setIs_manual_entry(true);
		w.setStop_timestamp(w.getStart_timestamp());
		w.setDevice_uuid(DeviceAndSystemManager.getInstance().getDeviceUUID());
		w.cloneParameters(apb);

		r.commitTransaction();

		LogHelper.d(TAG, "work started, ongoing worker.uuid = " + w.getWorker().getUuid());
		JsonDiff jsonDiff = new JsonDiff("Workdone");
		jsonDiff.setObjectAfter(w);

		MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);
		LogHelper.d(TAG, "jsonDiff=" + jsonDiff.getDiff());

		// Because the stop equals the start, stop_timestamp is nonzero whenever the current
		// timestamp is, and the sync then changes nothing. No start dialog is posted and GPS is
		// not checked.
		syncParameterBundleWithOngoing(w);

		requestLastLocationValues(w, 3);

		return w;
	}


	
	/**
	 * Starts an ongoing work from the given parameter bundle; unlike the other start methods, it
	 * does not call ensureGps.
	 */
	public Workdone startWorkdone(Worker worker, ActiveParametersBundle apb) {
		Realm r = getRealm();

		r.beginTransaction();
		Workdone w = r.createObject(Workdone.class, UUID.randomUUID().toString());
		w.setWorker(worker);
		w.setCompany(worker.getCompany());
		w.setStart_timestamp(TimeUtils.getCurrentTimestamp());
		w.setDevice_uuid(DeviceAndSystemManager.getInstance().getDeviceUUID());
		w.cloneParameters(apb);

		r.commitTransaction();
		
		LogHelper.d(TAG, "work started, ongoing worker.uuid = " + w.getWorker().getUuid());
		JsonDiff jsonDiff = new JsonDiff("Workdone");
		jsonDiff.setObjectAfter(w);

		MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);
		LogHelper.d(TAG, "jsonDiff=" + jsonDiff.getDiff());

		syncParameterBundleWithOngoing(w);

		requestLastLocationValues(w, 1);
        EventBus.getDefault().post(new OpenStartDialogEvent(w));

		return w;
	}


	/**
	 * Same as stopping with no extras, in the foreground.
	 */
	public Workdone stopWorkdone(Workdone w) {
		return stopWorkdone(w, null);
	}
	public Workdone stopWorkdone(Workdone w, HashMap<String, Object> extras) {
		return stopWorkdone(w, extras, false);
	}
	/**
	 * Stops w at the current time, or at extras' stop_timestamp when that is present and non-null.
	 * It returns w unchanged, with no broadcast, if a stop time is already set.
	 */
	public Workdone stopWorkdone(Workdone w, HashMap<String, Object> extras, boolean stopInBackground) {
		JsonDiff jsonDiff = new JsonDiff(w, "Workdone");
		if (w.getStop_timestamp() > 0) {
			// Work is already stopped from another device or by other means.
			return w;
		}
		Realm r = getRealm();
		r.beginTransaction();

		if (extras != null) {
			// Appends to an existing description with a space, so "Load A" plus "done" becomes
			// "Load A done".
			if (extras.containsKey("description_extended")) {				
				if (w.getDescription_extended() != null) {
					w.setDescription_extended(w.getDescription_extended() + " " + extras.get("description_extended").toString());
				} else {
					w.setDescription_extended(extras.get("description_extended").toString());
				}
			}
		}
		if (extras != null && extras.containsKey("stop_timestamp")) {
			// The value must be an Integer or null; any other type makes this cast throw
			// ClassCastException.
			Integer stopTimestamp = (Integer) extras.get("stop_timestamp");
			if (stopTimestamp != null) {
				w.stopWorkdone(stopTimestamp);
			} else {
				w.stopWorkdone();
			}
		} else {
			w.stopWorkdone();
		}
		
		r.commitTransaction();
		jsonDiff.setObjectAfter(w);

		// The mutation is broadcast whether or not the stop runs in the background.
		MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, w.getWorker());

        // When stopped in background, skip the events, location request and GPS check
        if (!stopInBackground) {
            EventBus.getDefault().post(new WorkdoneStoppedEvent());
            requestLastLocationValues(w, 2);
            EventBus.getDefault().post(new OpenStopDialogEvent(w));

            BackgroundGeolocationManager.getInstance().ensureGps();

        }

         return w;
	}

    /**
     * Changes only the cost, but posts the same WorkdoneStoppedEvent as a stop, so that event's
     * subscribers also react to cost changes.
     */
    public Workdone setWorkdoneCost(Workdone w, double cost) {
        JsonDiff jsonDiff = new JsonDiff(w, "Workdone");
        Realm r = getRealm();
        r.beginTransaction();
        w.setCost(cost);

        r.commitTransaction();
        jsonDiff.setObjectAfter(w);

        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, w.getWorker());
        EventBus.getDefault().post(new WorkdoneStoppedEvent());

        return w;
    }



	/**
	 * Copies the work's worktype, both facilities, project, customer, cost account and workobject
	 * into the session's active parameter bundle. This happens only while the work is ongoing
	 * (stop 0), in a transaction on the app-wide Realm.
	 */
	public void syncParameterBundleWithOngoing(Workdone workdone) {
		if (workdone.getStop_timestamp() == 0) {
			ActiveParametersBundle activeParameterBundle = SessionManager.getInstance().getActiveParametersbundle();
			Realm r = WeldevelApp.getRealm();
			r.beginTransaction();
			activeParameterBundle.setWorktype(workdone.getWorktype());
			activeParameterBundle.setMain_facility(workdone.getMain_facility());
			activeParameterBundle.setSecondary_facility(workdone.getSecondary_facility());
			activeParameterBundle.setProject(workdone.getProject());
			activeParameterBundle.setCustomer(workdone.getCustomer());
			activeParameterBundle.setCost_account(workdone.getCost_account());

			activeParameterBundle.setWorkobject(workdone.getWorkobject());

			r.commitTransaction();			
		}
	}

    /**
     * Passes the work and kind straight to BackgroundGeolocationManager.
     */
    public void requestLastLocationValues(Workdone w, int kind) {
        BackgroundGeolocationManager.getInstance().requestLastLocationValues(w, kind);
    }

    /**
     * Returns the worker's non-deleted rosteritem whose from/to interval strictly contains the
     * current time, preferring the earliest start, or null when there is none.
     */
    public Rosteritem getRosteritemForCurrentStamp(Worker worker) {
        Rosteritem r = null;
        int currentTimestamp = TimeUtils.getCurrentTimestamp();

        RealmResults<Rosteritem> results =
                getRealm().where(Rosteritem.class)
                        .equalTo("is_deleted", false)
                        .equalTo("worker.uuid", worker.getUuid())
                        .lessThan("from_timestamp", currentTimestamp)
                        .greaterThan("to_timestamp", currentTimestamp)
                        .findAll().sort("from_timestamp");
        if (results.size() > 0) {
            r = results.first();
        }
        return r;
    }

    public boolean deviceHaveOngoingWorks() {
        return true;
    }
}
