/*
 * Decides whether a list entry is the currently selected one by comparing its uuid with the
 * matching field of the ongoing work record. When no work is running, the comparison uses the
 * session's active parameters bundle instead. Both sources are read once in init, which the base
 * constructor calls, so answers reflect the state at construction time. The attribute type given
 * to the constructor picks which field is compared.
 */
package com.weldevel.workfields.classes.listbuilder;

import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.Workdone;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;

/**
 * Determines currently selected item within a list
 */
public class RunningWorkBasedSelectionDataProvider extends SelectionDataProvider {

    /**
     * Both fields are assigned from init while the superclass constructor runs. An explicit
     * initializer on either field would run afterwards and overwrite the value set there.
     */
    private Workdone ongoing;
    private ActiveParametersBundle activeParametersBundle;

    public RunningWorkBasedSelectionDataProvider(int attributeType) {
        super(attributeType);
    }

    @Override
    protected void init() {
        ongoing = WorkdoneManager.getInstance().getOngoing();
        activeParametersBundle = SessionManager.getInstance().getActiveParametersbundle();
    }

    @Override
    public boolean isSelected(String entityUuid) {

        try {
            // A running work record takes precedence: its fields are used whenever it exists, even
            // if the bundle holds different choices.
            if (ongoing == null) {
                switch (getEntityAttribteType()) {
                    case EntityAttributeStats.ATTRIBUTE_MAIN_FACILITY:
                        return entityUuid.equals(activeParametersBundle.realmGet$main_facility().realmGet$uuid());
                    // Work objects and agrifields share one field, so both attribute types are
                    // compared against the workobject reference.
                    case EntityAttributeStats.ATTRIBUTE_WORKOBJECT:
                    case EntityAttributeStats.ATTRIBUTE_AGRIFIELD:
                        return entityUuid.equals(activeParametersBundle.realmGet$workobject().realmGet$uuid());
                    case EntityAttributeStats.ATTRIBUTE_SECONDARY_FACILITY:
                        return entityUuid.equals(activeParametersBundle.realmGet$secondary_facility().realmGet$uuid());
                    case EntityAttributeStats.ATTRIBUTE_WORKTYPE:
                        return entityUuid.equals(activeParametersBundle.realmGet$worktype().realmGet$uuid());
                    case EntityAttributeStats.ATTRIBUTE_CUSTOMER:
                        return entityUuid.equals(activeParametersBundle.realmGet$customer().realmGet$uuid());
                    case EntityAttributeStats.ATTRIBUTE_PROJECT:
                        return entityUuid.equals(activeParametersBundle.realmGet$project().realmGet$uuid());
                    case EntityAttributeStats.ATTRIBUTE_COSTACCOUNT:
                        return entityUuid.equals(activeParametersBundle.realmGet$cost_account().realmGet$uuid());
                    case EntityAttributeStats.ATTRIBUTE_MAINTENANCE_UNIT:
                        return entityUuid.equals(activeParametersBundle.realmGet$maintenance_unit().realmGet$uuid());
                    // Any attribute type not listed here, such as material category, yields false.
                    default:
                        return false;
                }
            } else {
                switch (getEntityAttribteType()) {
                    case EntityAttributeStats.ATTRIBUTE_MAIN_FACILITY:
                        return entityUuid.equals(ongoing.realmGet$main_facility().realmGet$uuid());
                    case EntityAttributeStats.ATTRIBUTE_WORKOBJECT:
                    case EntityAttributeStats.ATTRIBUTE_AGRIFIELD:
                        return entityUuid.equals(ongoing.realmGet$workobject().realmGet$uuid());
                    case EntityAttributeStats.ATTRIBUTE_SECONDARY_FACILITY:
                        return entityUuid.equals(ongoing.realmGet$secondary_facility().realmGet$uuid());
                    case EntityAttributeStats.ATTRIBUTE_WORKTYPE:
                        return entityUuid.equals(ongoing.realmGet$worktype().realmGet$uuid());
                    case EntityAttributeStats.ATTRIBUTE_CUSTOMER:
                        return entityUuid.equals(ongoing.realmGet$customer().realmGet$uuid());
                    case EntityAttributeStats.ATTRIBUTE_PROJECT:
                        return entityUuid.equals(ongoing.realmGet$project().realmGet$uuid());
                    case EntityAttributeStats.ATTRIBUTE_COSTACCOUNT:
                        return entityUuid.equals(ongoing.realmGet$cost_account().realmGet$uuid());
                    case EntityAttributeStats.ATTRIBUTE_MAINTENANCE_UNIT:
                        return entityUuid.equals(ongoing.realmGet$maintenance_unit().realmGet$uuid());
                    default:
                        return false;
                }
            }
        } catch (NullPointerException e) {
            // A null bundle, a null referenced entity or a null entityUuid argument surfaces as a
            // NullPointerException and is treated as not selected. For example, with no running
            // work and no main facility in the bundle, every main facility returns false.
            return false;
        }


    }

}
