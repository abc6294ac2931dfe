/*
 * Marker object with no fields; only its type carries meaning.
 */
package com.weldevel.workfields.event;

public class TodoListRequiresUpdateEvent {

    public TodoListRequiresUpdateEvent() {

    }

}
