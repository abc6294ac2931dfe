package com.weldevel.core.model;

/**
 * Interface for those planitem like entities which can provide
 * the parameter entities.
 */
public interface ParameterSource {
    Worktype getWorktytpe();
    Facility getMainFacility();
    Facility getSecondaryFacility();
    Customer getCustomer();
    MaintenanceUnit getMaintenanceUnit();
    Workobject getWorkobject();
    CostAccount getCostAccount();
    Project getProject();
}
