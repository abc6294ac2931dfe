/*
 * Maps a listener type number and a string parameter to a fuel-filling selection listener for
 * facilities or for fuel.
 */
package com.weldevel.workfields.lists;

import com.weldevel.workfields.classes.WeldevelEntitySelectionListener;
import com.weldevel.workfields.sections.fuelfilling.FacilitySelectionListenerImpl;
import com.weldevel.workfields.sections.fuelfilling.FuelSelectionListenerImpl;

public class WeldevelEntitySelectionListenerFactory {

    /**
     * Type codes compared against in getWeldevelEntitySelectionListener.
     */
    public static int LISTENER_TYPE_FUEL_FILLING_FACILITY = 1;
    public static int LISTENER_TYPE__FUEL_FILLING_FUEL = 2;

    public WeldevelEntitySelectionListener getWeldevelEntitySelectionListener (int type, String parameter) {

        if (type == LISTENER_TYPE_FUEL_FILLING_FACILITY) {
            return new FacilitySelectionListenerImpl(parameter);

        } else if (type == LISTENER_TYPE__FUEL_FILLING_FUEL) {
            return new FuelSelectionListenerImpl(parameter);
        } else {
            // Any other type yields null, so callers must check the result.
            return null;
        }
    }


}
