/*
 * Pins helper, Workdone and Realm behaviour with concrete numbers, each test starting from an
 * empty Realm under Robolectric.
 */
package com.weldevel.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.DurationSnippet;
import com.weldevel.core.helper.Haversine;
import com.weldevel.core.helper.SigningSettings;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.MaintenanceUnit;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Worktype;
import com.weldevel.core.realm.RealmForWeldevel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import io.realm.Sort;

/** The rules of com.weldevel.core that the app rests on. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    private Realm realm;

    @Before
    public void setUp() {
        // Every object is deleted before each test, because rows are upserted by uuid and would
        // otherwise merge with rows left by an earlier test.
        realm = RealmForWeldevel.getRealm();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
    }

    @Test
    public void durationsAndDistances() {
        assertEquals("01:01:01", DurationSnippet.getHourMinuteSecondString(1000, 1000 + 3661));
        // With 60 as the third argument, the 3600-second span shows as 00:59:00, 60 seconds less.
        assertEquals("00:59:00", DurationSnippet.getHourMinuteSecondString(0, 3600, 60));
        // A stop before the start gives zeros, not a negative time.
        assertEquals("00:00:00", DurationSnippet.getHourMinuteSecondString(100, 50));
        // one degree of latitude
        assertEquals(111.19, Haversine.distance(58.0, 25.0, 59.0, 25.0), 0.01);
        assertEquals(0.0, Haversine.distance(58.0, 25.0, 58.0, 25.0), 0.0);
    }

    @Test
    public void formFieldsToNumbers() {
        // A comma is read as the decimal separator, and an empty field counts as 0.0.
        assertEquals(12.5, ConversionHelper.stringToDouble("12,5"), 0.0);
        assertEquals(0.0, ConversionHelper.stringToDouble(""), 0.0);
        assertEquals(7, ConversionHelper.stringToInteger("7"));
        assertEquals("", ConversionHelper.zeroAndNullToEmpty(null));
        assertEquals("", ConversionHelper.zeroAndNullToEmpty(0.0));
        assertEquals("3.5", ConversionHelper.zeroAndNullToEmpty(3.5));
        // A timestamp 100 older than now is older than the limit 50; one 10 older is not.
        assertTrue(TimeUtils.isOlderThan(TimeUtils.getCurrentTimestamp() - 100, 50));
        assertFalse(TimeUtils.isOlderThan(TimeUtils.getCurrentTimestamp() - 10, 50));
    }

    @Test
    public void pausesCountOutOfTheDuration() {
        Workdone workdone = new Workdone();
        int now = TimeUtils.getCurrentTimestamp();
        // The work started 3600 ago; pause_str holds start;end pairs, here one closed pause from
        // 1800 to 1200 ago, 600 long.
        workdone.realmSet$start_timestamp(now - 3600);
        workdone.realmSet$pause_str((now - 1800) + ";" + (now - 1200));
        workdone.realmSet$is_paused(false);
        // startPause opens a second pause at now, which stopWorkdone(now) closes with length 0, so
        // the total stays 600.
        workdone.startPause();
        assertTrue(workdone.realmGet$is_paused());
        workdone.stopWorkdone(now);
        assertFalse(workdone.realmGet$is_paused());
        assertEquals(600, workdone.realmGet$pause_total_duration());
        // getDuration takes the pauses off (3600 - 600 = 3000), while getDurationWithoutPauses
        // gives the whole span of 3600.
        assertEquals(3000, workdone.getDuration());
        assertEquals(3600, workdone.getDurationWithoutPauses());
        // a pause still open when the work is stopped at an earlier time ends at that time
        workdone.realmSet$pause_str((now - 1800) + ";" + (now - 1200) + ";" + (now - 900));
        // Here the open pause from 900 ago ends at 600 ago: 600 + 300 = 900.
        workdone.stopWorkdone(now - 600);
        assertEquals(900, workdone.realmGet$pause_total_duration());
    }

    @Test
    public void aNewWorkTakesEveryParameterOfItsSource() {
        ActiveParametersBundle bundle = new ActiveParametersBundle();
        bundle.realmSet$worktype(new Worktype());
        bundle.realmSet$maintenance_unit(new MaintenanceUnit());
        Workdone workdone = new Workdone();
        workdone.cloneParameters(bundle);
        // assertSame: the bundle's objects are taken by reference, not copied.
        assertSame(bundle.realmGet$worktype(), workdone.realmGet$worktype());
        assertSame(bundle.realmGet$maintenance_unit(), workdone.realmGet$maintenance_unit());
    }

    @Test
    public void workSummaryFollowsTheSigningSettings() {
        Workdone workdone = new Workdone();
        Worker worker = new Worker();
        worker.firstname = "Mari";
        worker.lastname = "Maasikas";
        workdone.realmSet$worker(worker);
        workdone.realmSet$start_timestamp(1000);
        workdone.realmSet$stop_timestamp(1000 + 7200);
        workdone.realmSet$description("Ploughing");
        String summary = SummaryBuilder.getFullSummary(workdone);
        // By default the summary holds the worker's full name, the 7200-second span as 02:00:00
        // and the description.
        assertTrue(summary, summary.contains(worker.getFullname()));
        assertTrue(summary, summary.contains("02:00:00"));
        assertTrue(summary, summary.contains("Ploughing"));

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("signing", 0);
        prefs.edit().putBoolean("signing_settings_worker", false).putBoolean("signing_settings_duration", false).commit();
        // With worker and duration switched off, only those parts drop out; the description stays.
        String signed = SummaryBuilder.getFullSummary(workdone, "\n", new SigningSettings(prefs));
        assertFalse(signed, signed.contains(worker.getFullname()));
        assertFalse(signed, signed.contains("02:00:00"));
        assertTrue(signed, signed.contains("Ploughing"));
    }

    @Test
    public void syncedRowsAreUpsertedByUuidAndQueriedThroughLinks() {
        realm.beginTransaction();
        // The nested worker and company rows are created or updated by their own uuids along with
        // the plan item.
        realm.createOrUpdateObjectFromJson(Planitem.class,
                "{\"uuid\":\"p1\",\"id\":1,\"description\":\"Harvest\",\"planned_start_timestamp\":200,"
                        + "\"worker\":{\"uuid\":\"w1\",\"id\":5,\"firstname\":\"Mari\",\"company\":{\"uuid\":\"c1\",\"id\":1}}}");
        // p2 names only the worker's uuid, so it links the same w1 row and leaves its name and
        // company as they were.
        realm.createOrUpdateObjectFromJson(Planitem.class,
                "{\"uuid\":\"p2\",\"id\":2,\"planned_start_timestamp\":100,\"worker\":{\"uuid\":\"w1\",\"id\":5}}");
        // a later partial row changes only what it holds
        realm.createOrUpdateObjectFromJson(Planitem.class, "{\"uuid\":\"p1\",\"is_executed\":true}");
        realm.commitTransaction();

        Planitem harvest = realm.where(Planitem.class).equalTo("uuid", "p1").findFirst();
        assertEquals("Harvest", harvest.realmGet$description());
        assertTrue(harvest.realmGet$is_executed());
        assertEquals("Mari", harvest.realmGet$worker().firstname);
        assertSame(harvest.realmGet$worker(), realm.where(Planitem.class).equalTo("uuid", "p2").findFirst().realmGet$worker());

        // p2 is found through worker.company via the w1 row, though its JSON gave no company;
        // ascending start order puts p2 (100) before p1 (200).
        assertEquals("p2", realm.where(Planitem.class).equalTo("worker.company.uuid", "c1").sort("planned_start_timestamp").findFirst().realmGet$uuid());
        assertEquals("p1", realm.where(Planitem.class).equalTo("worker.uuid", "w1").sort("planned_start_timestamp", Sort.DESCENDING).findFirst().realmGet$uuid());
        assertEquals(1, realm.where(Planitem.class).equalTo("is_executed", false).findAll().size());

        // copyFromRealm returns a detached object, so changing it leaves the stored row as it was.
        Planitem copy = realm.copyFromRealm(harvest);
        copy.realmSet$description("Changed");
        assertEquals("Harvest", harvest.realmGet$description());

        realm.beginTransaction();
        harvest.realmGet$worker().deleteFromRealm();
        realm.commitTransaction();
        // Deleting the linked worker leaves the plan item's link null, not a dangling reference.
        assertNull(harvest.realmGet$worker());
    }
}
