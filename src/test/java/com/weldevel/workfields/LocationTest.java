package com.weldevel.workfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;

import com.dorbefen.locationmanager.adapter.TSConfig;
import com.dorbefen.locationmanager.data.sqlite.GeofenceDAO;
import com.dorbefen.locationmanager.event.GeofenceEvent;
import com.dorbefen.locationmanager.geofence.TSGeofence;
import com.dorbefen.locationmanager.location.TSLocation;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.DeviceLocation;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Workobject;
import com.weldevel.workfields.classes.OnDeviceLocationAction;
import com.weldevel.workfields.classes.WeldevelPreferenceDataStore;
import com.weldevel.workfields.manager.BackgroundGeolocationManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.repository.WorkdoneRepository;
import com.weldevel.workfields.repository.WorkobjectRepository;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.UUID;

import io.realm.Realm;

/**
 * Location tracking and geofencing (BackgroundGeolocationManager with the location SDK). The SDK's licence check refuses
 * here (and stays so): the job shows what the app does on that refusal.
 */
public class LocationTest extends AppTest {

    @Test
    public void theRefusedSdkRecordsNoPositionsWhileWorkIsGoingAndGetsAGeofencePerWorkobject() {
        loginAs("worker", "worker123");
        NfcTest.stopRunningWork();
        Context context = RuntimeEnvironment.getApplication();
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        int positioned = 0;
        for (Workobject workobject : new WorkobjectRepository(worker).getList()) {
            TSGeofence geofence = GeofenceDAO.getInstance(context).find(workobject.realmGet$uuid());
            if (workobject.realmGet$pos_lat() != 0.0 && workobject.realmGet$pos_lng() != 0.0) {
                positioned++;
                assertEquals(workobject.realmGet$pos_lat(), geofence.getLatitude(), 0);
                assertEquals(100, geofence.getRadius(), 0);
            }
        }
        assertEquals(positioned, GeofenceDAO.getInstance(context).all().size());

        Workdone started = WorkdoneManager.getInstance().startWorkdone(worker, new WorkdoneRepository(worker).getLastFinishedWorkdone());
        boolean[] failed = new boolean[1];
        BackgroundGeolocationManager.getInstance().updateLastPosition(new OnDeviceLocationAction() {
            @Override
            public void success(DeviceLocation location) {
            }

            @Override
            public void failure() {
                failed[0] = true;
            }
        });
        waitFor("the refusal", () -> failed[0]);
        waitFor("the work on the server", () -> serverRow("Workdone", started.realmGet$uuid()) != null);
        assertFalse("tracking refused", TSConfig.getInstance(context).getEnabled());
        assertNull(started.realmGet$start_latitude());
        assertFalse(serverRow("Workdone", started.realmGet$uuid()).has("start_latitude"));
        assertTrue(WeldevelApp.getRealm().where(DeviceLocation.class).findAll().isEmpty());
        assertNull(WeldevelApp.getRealm().where(MutationRequest.class).equalTo("target_entity_name", "DeviceLocation").findFirst());
        WorkdoneManager.getInstance().stopWorkdone(started);
    }

    /** The app's handler of the SDK's geofence events, handed the events the SDK reports when a worker crosses a geofence. */
    @Test
    public void geofenceEventsNotifyAndStartAndStopTheScheduledWorkAsTheWorkerAllows() {
        loginAs("worker", "worker123");
        NfcTest.stopRunningWork();
        Context context = RuntimeEnvironment.getApplication();
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        String hall = "45000000-0000-4000-8000-000000000003";
        String name = new WorkobjectRepository(worker).getByUuid(hall).getDisplayName();
        WeldevelPreferenceDataStore settings = new WeldevelPreferenceDataStore();
        settings.putBoolean("geofencing_ask", true);
        settings.putBoolean("geofencing_schedule_start_stop", false);

        cross(hall, "ENTER");
        assertEquals(context.getString(R.string.geofencing_enter), notifications.getNotification(8).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(name, notifications.getNotification(8).extras.getString(Notification.EXTRA_TEXT));
        cross(hall, "EXIT");
        assertEquals(context.getString(R.string.geofencing_exit), notifications.getNotification(9).extras.getString(Notification.EXTRA_TITLE));
        assertNull("no automatic start unless allowed", WorkdoneManager.getInstance().getOngoing());

        settings.putBoolean("geofencing_ask", false);
        settings.putBoolean("geofencing_schedule_start_stop", true);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        cross(hall, "ENTER");
        assertNull("no shift here now", WorkdoneManager.getInstance().getOngoing());
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        Rosteritem shift = realm.createObject(Rosteritem.class, UUID.randomUUID().toString());
        shift.realmSet$worker(worker);
        shift.realmSet$workobject(new WorkobjectRepository(worker).getByUuid(hall));
        shift.realmSet$from_timestamp(TimeUtils.getCurrentTimestamp() - 60);
        shift.realmSet$to_timestamp(TimeUtils.getCurrentTimestamp() + 3600);
        realm.commitTransaction();
        cross(hall, "ENTER");
        Workdone started = WorkdoneManager.getInstance().getOngoing();
        assertEquals(shift.realmGet$uuid(), started.realmGet$started_from_uuid());
        assertEquals("#geofence-start", started.realmGet$description_extended());
        assertNull("no enter message unless asked", notifications.getNotification(8));
        cross(hall, "ENTER");
        assertEquals("one work a shift", started.realmGet$uuid(), WorkdoneManager.getInstance().getOngoing().realmGet$uuid());
        cross("45000000-0000-4000-8000-000000000001", "EXIT");
        assertEquals("leaving another place stops nothing", 0, started.realmGet$stop_timestamp());
        cross(hall, "EXIT");
        assertTrue(started.realmGet$stop_timestamp() > 0);
        assertEquals("#geofence-start #geofence-stop", started.realmGet$description_extended());
        waitFor("the stopped work on the server", () -> serverRow("Workdone", started.realmGet$uuid()) != null
                && serverRow("Workdone", started.realmGet$uuid()).optInt("stop_timestamp") > 0);
    }

    /** The event of the geofence the app registered for the workobject (action ENTER or EXIT), handed to the app's handler. */
    static void cross(String workobject, String action) {
        Context context = RuntimeEnvironment.getApplication();
        TSGeofence geofence = GeofenceDAO.getInstance(context).find(workobject);
        Location at = new Location("gps");
        at.setLatitude(geofence.getLatitude());
        at.setLongitude(geofence.getLongitude());
        at.setTime(System.currentTimeMillis());
        BackgroundGeolocationManager.getInstance().handleGeofenceEvent(new GeofenceEvent(geofence, new TSLocation(context, at, null), action));
    }
}
