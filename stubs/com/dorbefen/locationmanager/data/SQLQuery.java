/*
 * Stand-in for the background-geolocation SDK (third-party, not served), written from its caller (BridgeCommand):
 * the query that selects log records to upload. The stand-in keeps no log database; a query has no conditions.
 */
package com.dorbefen.locationmanager.data;

public class SQLQuery {
    public static SQLQuery create() {
        return new SQLQuery();
    }
}
