/*
 * Holds usage counters for one list entry: a use count and the newest use timestamp, both starting
 * at zero, plus integer identity fields that are set through setters.
 */
package com.weldevel.workfields.classes.listbuilder;

/**
 * Holds usage metadata (times used, last use timestamp) for a list item entity.
 */
public class StatsItem {

    private int entityUuid;
    private int attributeType;
    private int timesUsed = 0;
    private int lastUsedTimestamp = 0;

    public StatsItem(String entityUuid, int attributeType) {
    }

    /**
     * Keeps the maximum value seen. With 100 stored, passing 90 changes nothing and passing 120
     * stores 120; an equal value is ignored.
     */
    public void updateLastUsedTimestampIfLarger(int recordCreatedAt) {
        if (recordCreatedAt > lastUsedTimestamp) {
            lastUsedTimestamp = recordCreatedAt;
        }
    }

    public void increaseTimesUsed() {
        timesUsed++;
    }

    public int getTimesUsed() {
        return timesUsed;
    }

    public void setTimesUsed(int timesUsed) {
        this.timesUsed = timesUsed;
    }

    public int getLastUsedTimestamp() {
        return lastUsedTimestamp;
    }

    public void setLastUsedTimestamp(int lastUsedTimestamp) {
        this.lastUsedTimestamp = lastUsedTimestamp;
    }

    public int getEntityUuid() {
        return entityUuid;
    }

    public void setEntityUuid(int entityUuid) {
        this.entityUuid = entityUuid;
    }

    public int getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(int attributeType) {
        this.attributeType = attributeType;
    }
}
