package com.weldevel.workfields.event;

/**
 * Event for changes on the current ongoing Workdone.
 */
public class OngoingWorkdoneChangedEvent {

    private String uuid;

    public OngoingWorkdoneChangedEvent(String u) {

        this.setUuid(u);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
