/*
 * Stand-in for the background-geolocation SDK (third-party, not served), written from its caller (Settings2):
 * posted on the EventBus when the settings' key check fails.
 */
package com.dorbefen.locationmanager.event;

public class SettingsFailureEvent {
    public final String title;
    public final String message;

    public SettingsFailureEvent(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
