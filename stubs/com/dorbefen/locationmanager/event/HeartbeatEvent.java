/*
 * Stand-in for the background-geolocation SDK (third-party, not served), written from its caller
 * (BackgroundGeolocationManager, whose heartbeat listener reads nothing of it). The stand-in makes no heartbeats.
 */
package com.dorbefen.locationmanager.event;

public class HeartbeatEvent {
}
