/*
 * Holds one Company value, set through the one-argument constructor or the setter; the no-argument
 * constructor leaves it null until setDeviceCompany is called.
 */
package com.weldevel.workfields.event;

import com.weldevel.core.model.Company;

public class DeviceCompanyChangedEvent {

    private Company deviceCompany;

    public DeviceCompanyChangedEvent() {

    }
    public DeviceCompanyChangedEvent(Company c) {

        this.setDeviceCompany(c);
    }

    public Company getDeviceCompany() {
        return deviceCompany;
    }

    public void setDeviceCompany(Company deviceCompany) {
        this.deviceCompany = deviceCompany;
    }

}
