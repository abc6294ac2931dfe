/*
 * Stand-in for the background-geolocation SDK's foreground-service notification settings (third-party, not served),
 * written from its caller (BackgroundGeolocationManager). The stand-in runs no foreground service: the values are kept only.
 */
package com.dorbefen.locationmanager.config;

public class TSNotification {
    private String title;
    private String text;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }
}
