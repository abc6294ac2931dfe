package com.weldevel.workfields.event;

// fired if synchronisation can not be done, without further info about the failure.

public class SyncFailureEvent {
    public SyncFailureEvent() {
    }

}
