/*
 * Holds one worker's row in a brigade work list: worker identity, work type, main and secondary
 * facility, work object, a start timestamp, a work-done id and a selection flag. Equality looks
 * only at the worker id, so list lookups find an item by worker regardless of its other fields.
 */
package com.weldevel.workfields.classes.brigade;

public class BrigadeWorkItem {
    private int workerId;
    private String workerFullname;
    private String workerUuid;
    private String worktypeName;
    private String mainFacilityName;
    private String secondaryFacilityName;
    private String workobjectName;
    /**
     * Stays 0 until a caller sets it.
     */
    private int startTimestamp = 0;
    /**
     * Stays 0 until a caller sets it.
     */
    private int workdoneId = 0;
    /**
     * Starts unselected and is changed only through setSelected.
     */
    private boolean isSelected = false;

    public int getWorkerId() {
        return workerId;
    }

    public void setWorkerId(int workerId) {
        this.workerId = workerId;
    }

    public String getWorkerFullname() {
        return workerFullname;
    }

    public void setWorkerFullname(String workerFullname) {
        this.workerFullname = workerFullname;
    }

    public String getWorkerUuid() {
        return workerUuid;
    }

    public void setWorkerUuid(String workerUuid) {
        this.workerUuid = workerUuid;
    }

    public int getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(int startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public int getWorkdoneId() {
        return workdoneId;
    }

    public void setWorkdoneId(int workdoneId) {
        this.workdoneId = workdoneId;
    }

    public String getWorktypeName() {
        return worktypeName;
    }

    public void setWorktypeName(String worktypeName) {
        this.worktypeName = worktypeName;
    }

    public String getMainFacilityName() {
        return mainFacilityName;
    }

    public void setMainFacilityName(String mainFacilityName) {
        this.mainFacilityName = mainFacilityName;
    }

    public String getSecondaryFacilityName() {
        return secondaryFacilityName;
    }

    public void setSecondaryFacilityName(String secondaryFacilityName) {
        this.secondaryFacilityName = secondaryFacilityName;
    }

    public String getWorkobjectName() {
        return workobjectName;
    }

    public void setWorkobjectName(String workobjectName) {
        this.workobjectName = workobjectName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(Object compareWithObject) {
        if (!(compareWithObject instanceof BrigadeWorkItem)) {
            return false;
        }

        BrigadeWorkItem compareWithBrigadeWorkItem = (BrigadeWorkItem) compareWithObject;

        if (compareWithBrigadeWorkItem.getWorkerId() == this.getWorkerId()) {
            return true;
        }

        return false;
    }


}
