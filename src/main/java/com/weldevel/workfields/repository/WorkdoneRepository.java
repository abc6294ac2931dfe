/*
 * Queries Workdone records in Realm for the repository's worker. It finds the latest finished
 * record, every ongoing record in the worker's company, and the odometer or engine-hour reading a
 * new record on the same main facility starts from. A stop_timestamp of 0 marks a record as
 * ongoing and any other value as finished, and every lookup here relies on that.
 */
package com.weldevel.workfields.repository;

import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class WorkdoneRepository extends AbstractBaseRepository {
    public static String TAG = "WorkdoneRepository";

    public WorkdoneRepository(Worker worker) {
        super(worker);
    }

    @Override
    public Workdone getByUuid(String uuid) {
        return WeldevelApp.getRealm()
                .where(Workdone.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }

    public Workdone getLastFinishedWorkdone() {
        // Among the worker's finished, non-deleted records this returns the one with the latest
        // start time, not the latest stop time, or null when none exist.
        return WeldevelApp.getRealm()
                .where(Workdone.class)
                .notEqualTo("stop_timestamp", 0) // finished
                .equalTo("is_deleted", false)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .sort("start_timestamp", Sort.DESCENDING)
                .findFirst();
    }

    public List<Workdone> getAllCompanyOngoings() {
        List<Workdone> retList = new ArrayList<>();
        // Without a company the result is an empty list; otherwise ongoing records of any worker
        // in that company are detached with copyFromRealm, so callers get plain objects that do
        // not follow later database changes.
        if(worker.realmGet$company() != null) {
            RealmResults<Workdone> dataSet = WeldevelApp.getRealm()
                    .where(Workdone.class)
                    .equalTo("stop_timestamp", 0) // ongoing
                    .equalTo("is_deleted", false)
                    .equalTo("worker.company.uuid", worker.realmGet$company().realmGet$uuid())
                    .sort("start_timestamp", Sort.DESCENDING)
                    .findAll();
            retList.addAll(WeldevelApp.getRealm().copyFromRealm(dataSet));
        }
        return retList;
    }

	public double getLastOdometerBeforeStart(Workdone startedWorkdone) {
        // Stays 0 when there is no started record, it has no main facility, or no earlier finished
        // record on that facility has a kilometer_stop; e.g. records stopped at 900 and 1100 with
        // a new start at 1000 pick the 900 one.
        double lastOdometer = 0;
        if(startedWorkdone != null && startedWorkdone.realmGet$main_facility() != null) {
            Workdone lastWorkdone = WeldevelApp.getRealm()
                    .where(Workdone.class)
                    .notEqualTo("stop_timestamp", 0) // finished
                    .equalTo("is_deleted", false)
                    .equalTo("worker.uuid", worker.realmGet$uuid())
                    .equalTo("main_facility.uuid", startedWorkdone.realmGet$main_facility().realmGet$uuid())
                    .lessThan("stop_timestamp", startedWorkdone.realmGet$start_timestamp()) // stopped before this one started
                    .sort("stop_timestamp", Sort.DESCENDING)
                    .findFirst();
            if(lastWorkdone != null && lastWorkdone.realmGet$kilometer_stop() != null) {
                lastOdometer = lastWorkdone.realmGet$kilometer_stop();
            }
        }
        return lastOdometer;
    }

    public double getLastEngineHoursBeforeStart(Workdone startedWorkdone) {
        // Same search as the odometer lookup, but reads main_facility_stop_hour and again falls
        // back to 0.
        double lastEngineHours = 0;
        if(startedWorkdone != null && startedWorkdone.realmGet$main_facility() != null) {
            Workdone lastWorkdone = WeldevelApp.getRealm()
                    .where(Workdone.class)
                    .notEqualTo("stop_timestamp", 0) // finished
                    .equalTo("is_deleted", false)
                    .equalTo("worker.uuid", worker.realmGet$uuid())
                    .equalTo("main_facility.uuid", startedWorkdone.realmGet$main_facility().realmGet$uuid())
                    .lessThan("stop_timestamp", startedWorkdone.realmGet$start_timestamp()) // stopped before this one started
                    .sort("stop_timestamp", Sort.DESCENDING)
                    .findFirst();
            if(lastWorkdone != null && lastWorkdone.realmGet$main_facility_stop_hour() != null) {
                lastEngineHours = lastWorkdone.realmGet$main_facility_stop_hour();
            }
        }
        return lastEngineHours;
    }

}
