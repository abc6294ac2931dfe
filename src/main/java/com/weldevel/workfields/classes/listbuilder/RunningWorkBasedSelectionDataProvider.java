package com.weldevel.workfields.classes.listbuilder;

import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.Workdone;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;

/**
 * Determines currently selected item within a list
 */
public class RunningWorkBasedSelectionDataProvider extends SelectionDataProvider {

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
            if (ongoing == null) {
                switch (getEntityAttribteType()) {
                    case 1:
                        return entityUuid.equals(activeParametersBundle.realmGet$main_facility().realmGet$uuid());
                    case 4:
                    case 12:
                        return entityUuid.equals(activeParametersBundle.realmGet$workobject().realmGet$uuid());
                    case 2:
                        return entityUuid.equals(activeParametersBundle.realmGet$secondary_facility().realmGet$uuid());
                    case 3:
                        return entityUuid.equals(activeParametersBundle.realmGet$worktype().realmGet$uuid());
                    case 5:
                        return entityUuid.equals(activeParametersBundle.realmGet$customer().realmGet$uuid());
                    case 6:
                        return entityUuid.equals(activeParametersBundle.realmGet$project().realmGet$uuid());
                    case 7:
                        return entityUuid.equals(activeParametersBundle.realmGet$cost_account().realmGet$uuid());
                    case 8:
                        return entityUuid.equals(activeParametersBundle.realmGet$maintenance_unit().realmGet$uuid());
                    default:
                        return false;
                }
            } else {
                switch (getEntityAttribteType()) {
                    case 1:
                        return entityUuid.equals(ongoing.realmGet$main_facility().realmGet$uuid());
                    case 4:
                    case 12:
                        return entityUuid.equals(ongoing.realmGet$workobject().realmGet$uuid());
                    case 2:
                        return entityUuid.equals(ongoing.realmGet$secondary_facility().realmGet$uuid());
                    case 3:
                        return entityUuid.equals(ongoing.realmGet$worktype().realmGet$uuid());
                    case 5:
                        return entityUuid.equals(ongoing.realmGet$customer().realmGet$uuid());
                    case 6:
                        return entityUuid.equals(ongoing.realmGet$project().realmGet$uuid());
                    case 7:
                        return entityUuid.equals(ongoing.realmGet$cost_account().realmGet$uuid());
                    case 8:
                        return entityUuid.equals(ongoing.realmGet$maintenance_unit().realmGet$uuid());
                    default:
                        return false;
                }
            }
        } catch (NullPointerException e) {
            return false;
        }


    }

}
