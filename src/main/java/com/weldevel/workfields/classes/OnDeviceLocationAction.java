/*
 * Callback reporting a resolved device location, or failure to get one.
 */
package com.weldevel.workfields.classes;

import com.weldevel.core.model.DeviceLocation;

public interface OnDeviceLocationAction {
    public void success(DeviceLocation loc);
    public void failure();
}
