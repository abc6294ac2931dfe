/*
 * Checks geofencing and location tracking when the location SDK refuses to run. Each workobject
 * with a nonzero latitude and longitude must have a geofence at its latitude with a radius of 100,
 * and no other geofences may exist. It then starts work from the last finished work and asks for
 * the device position. Once the failure callback fires and the work has reached the server,
 * tracking must be off and no position may be recorded anywhere: not on the work, not on the
 * server row, not in local DeviceLocation rows and not among queued mutations.
 */
package com.weldevel.workfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;

import com.dorbefen.locationmanager.adapter.TSConfig;
import com.dorbefen.locationmanager.data.sqlite.GeofenceDAO;
import com.dorbefen.locationmanager.geofence.TSGeofence;
import com.weldevel.core.model.DeviceLocation;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Workobject;
import com.weldevel.workfields.classes.OnDeviceLocationAction;
import com.weldevel.workfields.manager.BackgroundGeolocationManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.repository.WorkdoneRepository;
import com.weldevel.workfields.repository.WorkobjectRepository;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Location tracking and geofencing (BackgroundGeolocationManager with the location SDK). The SDK's licence check refuses
 * here (and stays so): this test shows what the app does on that refusal.
 */
public class LocationTest extends AppTest {

    @Test
    public void theRefusedSdkRecordsNoPositionsWhileWorkIsGoingAndGetsAGeofencePerWorkobject() {
        loginAs("worker", "worker123");
        stopRunningWork();
        Context context = RuntimeEnvironment.getApplication();
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        int positioned = 0;
        for (Workobject workobject : new WorkobjectRepository(worker).getList()) {
            // The lookup runs for every workobject, but the result is only checked for positioned
            // ones, because the rest have no geofence and get null here.
            TSGeofence geofence = GeofenceDAO.getInstance(context).find(workobject.realmGet$uuid());
            // Both coordinates must be nonzero, so an object at latitude 0 with a nonzero
            // longitude counts as unpositioned.
            if (workobject.realmGet$pos_lat() != 0.0 && workobject.realmGet$pos_lng() != 0.0) {
                positioned++;
                assertEquals(workobject.realmGet$pos_lat(), geofence.getLatitude(), 0);
                assertEquals(100, geofence.getRadius(), 0);
            }
        }
        // Every positioned object was shown to have a geofence, and the counts match, so no
        // geofence is left over for an unpositioned object.
        assertEquals(positioned, GeofenceDAO.getInstance(context).all().size());

        Workdone started = WorkdoneManager.getInstance().startWorkdone(worker, new WorkdoneRepository(worker).getLastFinishedWorkdone());
        // This is a one-element array because a local captured by the anonymous class and the
        // lambda must be effectively final, yet the callback still has to set the flag.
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
        // This waits for the server row first, because serverRow returns null until the work is
        // synced and the has() check below would then throw.
        waitFor("the work on the server", () -> serverRow("Workdone", started.realmGet$uuid()) != null);
        assertFalse("tracking refused", TSConfig.getInstance(context).getEnabled());
        assertNull(started.realmGet$start_latitude());
        assertFalse(serverRow("Workdone", started.realmGet$uuid()).has("start_latitude"));
        assertTrue(WeldevelApp.getRealm().where(DeviceLocation.class).findAll().isEmpty());
        assertNull(WeldevelApp.getRealm().where(MutationRequest.class).equalTo("target_entity_name", "DeviceLocation").findFirst());
        // Stops the started work so that no work is left running after the test.
        WorkdoneManager.getInstance().stopWorkdone(started);
    }
}
