/*
 * Lets a work state listener register for start, stop and pause notices.
 */
package com.weldevel.workfields.classes;

public interface WorkStateProvider {

    void addWorkStateListener(WorkStateListener workStateListener);
}
