/*
 * Singleton that offers the location calls of a background geolocation manager, but only
 * getLastRegisteredLocation does any work. That method reads the last location stored in the
 * device's system properties. Both registerLocation overloads return null, the GPS interval query
 * returns 0, and the remaining methods do nothing.
 */
package com.weldevel.workfields.manager;

import com.weldevel.core.model.DeviceLocation;
import com.weldevel.core.model.Workdone;
import com.dorbefen.locationmanager.location.TSLocation;

public class BackgroundGeolocationManagerMock {
    public static String TAG = "BackgroundGeolocationManagerMock";
    private static BackgroundGeolocationManagerMock instance;

    private BackgroundGeolocationManagerMock() {
    }

    public static BackgroundGeolocationManagerMock getInstance() {
        if (instance == null) {
            instance = new BackgroundGeolocationManagerMock();
        }
        return instance;
    }

    public DeviceLocation getLastRegisteredLocation() {
        // getSystemProperties creates the system properties record if none exists, so this call
        // can write to Realm.
        return DeviceAndSystemManager.getInstance().getSystemProperties().getLastLocation();
    }

    public DeviceLocation registerLocation(TSLocation location) {
        // Same as calling the two-argument form with releaseLock true.
        return registerLocation(location, true);
    }

    public int getLowestGpsIntervalInMinutesForOngoingWorks() {
        return 0;
    }

    public void handleGpsState() {

    }

    public DeviceLocation registerLocation(TSLocation location, boolean releaseLock) {
        return null;
    }

    public void requestLastLocationValues(final Workdone workdone, final int startStop) {

    }

    public void updateLastPosition() {

    }
}
