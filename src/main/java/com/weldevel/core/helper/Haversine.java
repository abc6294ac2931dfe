/*
 * Computes the great-circle distance in kilometres between two latitude/longitude points given in
 * degrees, using the haversine formula on a spherical Earth.
 */
package com.weldevel.core.helper;

public class Haversine {

    public static double haversin(double val) {
        return Math.pow(Math.sin(val / 2), 2);
    }

    private static final int EARTH_RADIUS = 6371;    //Approx Earth radius in KM

    public static double distance(double startLat, double startLong, double endLat, double endLong) {

    double dLat  = Math.toRadians((endLat - startLat));
    double dLong = Math.toRadians((endLong - startLong));

    startLat = Math.toRadians(startLat);
    endLat   = Math.toRadians(endLat);

    double a = haversin(dLat) + Math.cos(startLat) * Math.cos(endLat) * haversin(dLong);
    // c is the central angle in radians, and multiplying it by the radius gives the arc length in
    // km.
    double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return EARTH_RADIUS * c;
    }
}
