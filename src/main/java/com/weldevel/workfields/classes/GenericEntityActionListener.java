/*
 * Callback receiving an action code for an object or a string.
 */
package com.weldevel.workfields.classes;

public interface GenericEntityActionListener {
    public void fireAction(Object object, int action);
    public void fireAction(String object, int action);
}
