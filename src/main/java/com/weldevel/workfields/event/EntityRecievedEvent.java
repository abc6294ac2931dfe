package com.weldevel.workfields.event;

/**
 * Event fired when a new Entity arrives.
 * No information is stored along with that event.
 */
public class EntityRecievedEvent {
    public EntityRecievedEvent() {}
}
