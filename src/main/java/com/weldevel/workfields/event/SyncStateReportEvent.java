/*
 * Holds a sync progress pair of total and done counts and writes both to the debug log at
 * construction; isSyncEnded derives completion by comparing them.
 */
package com.weldevel.workfields.event;

import com.weldevel.core.helper.LogHelper;

/**
 * Event to hold sync status information. Instantiate with totalCount for the whole
 * operation and the currently done count.
 */
public class SyncStateReportEvent {

    private int totalCount;
    private int doneCount;
    public SyncStateReportEvent(int totalCount, int doneCount) {
        this.setTotalCount(totalCount);
        this.setDoneCount(doneCount);
        LogHelper.d("SyncStateReportEvent", "lifecycle, SyncStateReportEvent constructor ... totalCount="+
                totalCount+ ", doneCount=" + doneCount);
    }
    /**
     * The info text only goes into the debug log and is not stored, so receivers cannot read it
     * back from the event.
     */
    public SyncStateReportEvent(int totalCount, int doneCount, String info) {
        this.setTotalCount(totalCount);
        this.setDoneCount(doneCount);
        LogHelper.d("SyncStateReportEvent", "SyncStateReportEvent constructor ... totalCount="+
                totalCount+ ", doneCount=" + doneCount + ", info=" + info);

    }

    /**
     * Ended once done reaches or passes total: total 10 and done 10 gives true, total 10 and done
     * 9 gives false, and total 0 is ended for any done count of 0 or more.
     */
    public boolean isSyncEnded() {
        return doneCount >= totalCount;
    }
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }



}
