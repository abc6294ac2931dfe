/*
 * An in-memory holder of per-item list data: last use time, use count, distance, and starred and
 * selected flags. It is not a Realm object, so nothing in it is stored. getDistanceDisplayStr
 * turns the distance into a label or an empty string.
 */
package com.weldevel.core.model;

public class ListableEntityData {
    private int lastUsedTimestamp;
    private int timesUsed;
    private double distance;
    private boolean isStarred;
    private boolean isSelected;
    /**
     * This marks an unknown distance and is matched by exact equality. A new object's distance
     * starts at 0, not at this value.
     */
    public static final double DISTANCE_NULLVALUE = 100000000d; // 100 million

    public int getLastUsedTimestamp() {
        return lastUsedTimestamp;
    }

    public void setLastUsedTimestamp(int timestamp) {
        this.lastUsedTimestamp = timestamp;
    }

    public int getTimesUsed() {
        return timesUsed;
    }

    public void setTimesUsed(int timesUsed) {
        this.timesUsed = timesUsed;
    }

    public double getDistance() {
        return distance;
    }

    public String getDistanceDisplayStr() {
        if (distance == DISTANCE_NULLVALUE)
            return "";
        else {
            // Multiplying by 10 and casting to int truncates toward zero to one decimal. For
            // example, 12.37 becomes 123.7, then 123, then 12.3, giving " #12.3 km".
            double distRound = ((int) (distance * 10 )) / 10.0;
            String distRetStr = " #" + distRound + " km";
            // Values above 100000 km also give an empty string. This covers huge distances where
            // the int cast saturates.
            if (distRound > 100000) {
                distRetStr = "";
            }
            return distRetStr;
        }
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public boolean isStarred() {
        return isStarred;
    }

    public void setStarred(boolean flag) {
        isStarred = flag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean flag) {
        isSelected= flag;
    }
}
