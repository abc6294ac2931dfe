/*
 * Maps each of 68 model classes to Realm schema data through two lookups of the same shape.
 * createColumnInfo passes a class and the OsSchemaInfo to that class's proxy, which builds the
 * ColumnInfo, while getSimpleClassNameImpl returns a fixed name string for the class. Both methods
 * call checkClass first, then compare the class against the same 68 classes in the same order
 * using exact Class equality. When nothing matches, they throw whatever
 * getMissingProxyClassException returns. The two chains must stay in step: a model listed in one
 * but not the other resolves in one lookup and throws in the other.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;

/**
 * The class has no public modifier, so only code in the io.realm package can reach it. checkClass
 * and getMissingProxyClassException are not defined here and there are no static imports, so both
 * calls below are inherited through RealmProxyMediator. The class declares no fields, so each call
 * depends only on its arguments.
 */
@io.realm.annotations.RealmModule
class WeldevelDbLibraryModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Resolves the column layout for one model class with a linear if-else scan. The first
     * matching branch delegates to the static createColumnInfo of that class's proxy and passes
     * schemaInfo through unchanged. The returned ColumnInfo therefore reflects whatever schema the
     * caller supplies, and nothing is stored or reused between calls.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so whatever it rejects never reaches the chain.
        // If a null clazz got past it, clazz.equals in the first comparison would throw
        // NullPointerException, because the receiver of equals is the argument itself.
        checkClass(clazz);

        // Class does not override equals, so this is an identity test and only the exact listed
        // class matches. A subclass of a model, or a Class object with the same name loaded by
        // another class loader, fails every branch and ends at the exception.
        if (clazz.equals(com.weldevel.core.model.Faultitem.class)) {
            // Example: for Faultitem.class this first comparison succeeds and the proxy's result
            // is returned at once. Because the 68 listed classes are distinct, at most one branch
            // can match, so branch order only decides how many comparisons run, never which result
            // comes back.
            return com_weldevel_core_model_FaultitemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.CustomerPerson.class)) {
            // Every proxy named here follows one pattern: the model's fully qualified name with
            // dots turned into underscores, followed by RealmProxy. For example,
            // com.weldevel.core.model.CustomerPerson maps to
            // com_weldevel_core_model_CustomerPersonRealmProxy. A new branch must reference its
            // proxy by exactly that class name, since the reference is resolved at compile time.
            return com_weldevel_core_model_CustomerPersonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Message.class)) {
            return com_weldevel_core_model_MessageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.NotificationLedgerItem.class)) {
            return com_weldevel_core_model_NotificationLedgerItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.InspectionCase.class)) {
            return com_weldevel_core_model_InspectionCaseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Workdone.class)) {
            return com_weldevel_core_model_WorkdoneRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Workobject.class)) {
            return com_weldevel_core_model_WorkobjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.FacilityType.class)) {
            return com_weldevel_core_model_FacilityTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.LastUpdateLedger.class)) {
            return com_weldevel_core_model_LastUpdateLedgerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.FolderType.class)) {
            return com_weldevel_core_model_FolderTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Material.class)) {
            return com_weldevel_core_model_MaterialRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.InspectionCaseItem.class)) {
            return com_weldevel_core_model_InspectionCaseItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.InspectionType.class)) {
            return com_weldevel_core_model_InspectionTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.StarredEntity.class)) {
            return com_weldevel_core_model_StarredEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Customer.class)) {
            return com_weldevel_core_model_CustomerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.MaterialUsageAdding.class)) {
            return com_weldevel_core_model_MaterialUsageAddingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.InspectionTemplate.class)) {
            return com_weldevel_core_model_InspectionTemplateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Workplace.class)) {
            return com_weldevel_core_model_WorkplaceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.JourneyForm.class)) {
            return com_weldevel_core_model_JourneyFormRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.WorkerFactoryCredentials.class)) {
            return com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.NfcTag.class)) {
            return com_weldevel_core_model_NfcTagRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.SilageTransport.class)) {
            return com_weldevel_core_model_SilageTransportRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Notification.class)) {
            return com_weldevel_core_model_NotificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Department.class)) {
            return com_weldevel_core_model_DepartmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.SignedDocument.class)) {
            return com_weldevel_core_model_SignedDocumentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.WeldevelObjectRelation.class)) {
            return com_weldevel_core_model_WeldevelObjectRelationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.AmountCategory.class)) {
            return com_weldevel_core_model_AmountCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.ActiveJourneyFormContainer.class)) {
            return com_weldevel_core_model_ActiveJourneyFormContainerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.CharterJob.class)) {
            return com_weldevel_core_model_CharterJobRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.SyncLedger.class)) {
            return com_weldevel_core_model_SyncLedgerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Worker.class)) {
            // Worked trace: Worker.class fails the 30 comparisons above and matches here on the
            // 31st, returning com_weldevel_core_model_WorkerRealmProxy's ColumnInfo for the given
            // schemaInfo. Classes lower in the chain cost more comparisons per call.
            return com_weldevel_core_model_WorkerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.SystemProperties.class)) {
            return com_weldevel_core_model_SystemPropertiesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.TestModel.class)) {
            return com_weldevel_core_model_TestModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Facility.class)) {
            return com_weldevel_core_model_FacilityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.DeviceSettings.class)) {
            return com_weldevel_core_model_DeviceSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.ClientManager.class)) {
            return com_weldevel_core_model_ClientManagerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Planitem.class)) {
            return com_weldevel_core_model_PlanitemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.JourneyFormItem.class)) {
            return com_weldevel_core_model_JourneyFormItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Worktype.class)) {
            return com_weldevel_core_model_WorktypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.MaterialCategory.class)) {
            return com_weldevel_core_model_MaterialCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.FolderLayout.class)) {
            return com_weldevel_core_model_FolderLayoutRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.MaterialUsage.class)) {
            return com_weldevel_core_model_MaterialUsageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Device.class)) {
            return com_weldevel_core_model_DeviceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.MaterialPlannedUsage.class)) {
            return com_weldevel_core_model_MaterialPlannedUsageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.WorkobjectCategory.class)) {
            return com_weldevel_core_model_WorkobjectCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.InspectionTask.class)) {
            return com_weldevel_core_model_InspectionTaskRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.LoggedUser.class)) {
            return com_weldevel_core_model_LoggedUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Fileitem.class)) {
            return com_weldevel_core_model_FileitemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.ActiveParametersBundle.class)) {
            return com_weldevel_core_model_ActiveParametersBundleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.FaultitemPicture.class)) {
            return com_weldevel_core_model_FaultitemPictureRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Crop.class)) {
            return com_weldevel_core_model_CropRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.InspectionMasterTemplate.class)) {
            return com_weldevel_core_model_InspectionMasterTemplateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.TripRoute.class)) {
            return com_weldevel_core_model_TripRouteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Company.class)) {
            return com_weldevel_core_model_CompanyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Project.class)) {
            return com_weldevel_core_model_ProjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.WorkerProperties.class)) {
            return com_weldevel_core_model_WorkerPropertiesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.CostAccount.class)) {
            return com_weldevel_core_model_CostAccountRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.PlanitemFile.class)) {
            return com_weldevel_core_model_PlanitemFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.FuelFilling.class)) {
            return com_weldevel_core_model_FuelFillingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.MutationRequest.class)) {
            return com_weldevel_core_model_MutationRequestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Session.class)) {
            return com_weldevel_core_model_SessionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.MaintenanceUnit.class)) {
            return com_weldevel_core_model_MaintenanceUnitRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Fuel.class)) {
            return com_weldevel_core_model_FuelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.WorkdonePicture.class)) {
            return com_weldevel_core_model_WorkdonePictureRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.CompanyType.class)) {
            return com_weldevel_core_model_CompanyTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.TransportCase.class)) {
            return com_weldevel_core_model_TransportCaseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.DeviceLocation.class)) {
            return com_weldevel_core_model_DeviceLocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.weldevel.core.model.Rosteritem.class)) {
            // Rosteritem is the last listed class, so reaching it takes all 68 comparisons. Any
            // model added to this chain needs a matching branch in getSimpleClassNameImpl, or its
            // name lookup will throw even though its column info resolves.
            return com_weldevel_core_model_RosteritemRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only after every comparison has failed, so any class outside the list is
            // rejected here. The method never returns null; callers get an exception instead of a
            // default or empty ColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the name a model class is known by. Each branch holds a string literal rather than a
     * reflective call, so the returned value does not follow a rename of the Java class unless the
     * literal is edited as well.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same precondition as in createColumnInfo: checkClass runs first, and a null clazz that
        // passed it would fail on the first equals call with NullPointerException.
        checkClass(clazz);

        // Tests the same 68 classes in the same order as createColumnInfo, so a given class
        // matches after the same number of comparisons in both methods. This is also the quickest
        // way to check by eye that the two chains still agree.
        if (clazz.equals(com.weldevel.core.model.Faultitem.class)) {
            // Each literal equals the class's own short name with the package dropped. For
            // example, com.weldevel.core.model.Faultitem yields "Faultitem" and
            // WorkerFactoryCredentials yields "WorkerFactoryCredentials". The literal must be
            // changed by hand if the class is renamed.
            return "Faultitem";
        } else if (clazz.equals(com.weldevel.core.model.CustomerPerson.class)) {
            return "CustomerPerson";
        } else if (clazz.equals(com.weldevel.core.model.Message.class)) {
            return "Message";
        } else if (clazz.equals(com.weldevel.core.model.NotificationLedgerItem.class)) {
            return "NotificationLedgerItem";
        } else if (clazz.equals(com.weldevel.core.model.InspectionCase.class)) {
            return "InspectionCase";
        } else if (clazz.equals(com.weldevel.core.model.Workdone.class)) {
            return "Workdone";
        } else if (clazz.equals(com.weldevel.core.model.Workobject.class)) {
            return "Workobject";
        } else if (clazz.equals(com.weldevel.core.model.FacilityType.class)) {
            return "FacilityType";
        } else if (clazz.equals(com.weldevel.core.model.LastUpdateLedger.class)) {
            return "LastUpdateLedger";
        } else if (clazz.equals(com.weldevel.core.model.FolderType.class)) {
            return "FolderType";
        } else if (clazz.equals(com.weldevel.core.model.Material.class)) {
            return "Material";
        } else if (clazz.equals(com.weldevel.core.model.InspectionCaseItem.class)) {
            return "InspectionCaseItem";
        } else if (clazz.equals(com.weldevel.core.model.InspectionType.class)) {
            return "InspectionType";
        } else if (clazz.equals(com.weldevel.core.model.StarredEntity.class)) {
            return "StarredEntity";
        } else if (clazz.equals(com.weldevel.core.model.Customer.class)) {
            return "Customer";
        } else if (clazz.equals(com.weldevel.core.model.MaterialUsageAdding.class)) {
            return "MaterialUsageAdding";
        } else if (clazz.equals(com.weldevel.core.model.InspectionTemplate.class)) {
            return "InspectionTemplate";
        } else if (clazz.equals(com.weldevel.core.model.Workplace.class)) {
            return "Workplace";
        } else if (clazz.equals(com.weldevel.core.model.JourneyForm.class)) {
            return "JourneyForm";
        } else if (clazz.equals(com.weldevel.core.model.WorkerFactoryCredentials.class)) {
            return "WorkerFactoryCredentials";
        } else if (clazz.equals(com.weldevel.core.model.NfcTag.class)) {
            return "NfcTag";
        } else if (clazz.equals(com.weldevel.core.model.SilageTransport.class)) {
            return "SilageTransport";
        } else if (clazz.equals(com.weldevel.core.model.Notification.class)) {
            return "Notification";
        } else if (clazz.equals(com.weldevel.core.model.Department.class)) {
            return "Department";
        } else if (clazz.equals(com.weldevel.core.model.SignedDocument.class)) {
            return "SignedDocument";
        } else if (clazz.equals(com.weldevel.core.model.WeldevelObjectRelation.class)) {
            return "WeldevelObjectRelation";
        } else if (clazz.equals(com.weldevel.core.model.AmountCategory.class)) {
            return "AmountCategory";
        } else if (clazz.equals(com.weldevel.core.model.ActiveJourneyFormContainer.class)) {
            return "ActiveJourneyFormContainer";
        } else if (clazz.equals(com.weldevel.core.model.CharterJob.class)) {
            return "CharterJob";
        } else if (clazz.equals(com.weldevel.core.model.SyncLedger.class)) {
            return "SyncLedger";
        } else if (clazz.equals(com.weldevel.core.model.Worker.class)) {
            // Worker example again: the 31st comparison succeeds and returns "Worker", the same
            // position it holds in createColumnInfo's chain. This shows the two lists are aligned
            // entry by entry.
            return "Worker";
        } else if (clazz.equals(com.weldevel.core.model.SystemProperties.class)) {
            return "SystemProperties";
        } else if (clazz.equals(com.weldevel.core.model.TestModel.class)) {
            return "TestModel";
        } else if (clazz.equals(com.weldevel.core.model.Facility.class)) {
            return "Facility";
        } else if (clazz.equals(com.weldevel.core.model.DeviceSettings.class)) {
            return "DeviceSettings";
        } else if (clazz.equals(com.weldevel.core.model.ClientManager.class)) {
            return "ClientManager";
        } else if (clazz.equals(com.weldevel.core.model.Planitem.class)) {
            return "Planitem";
        } else if (clazz.equals(com.weldevel.core.model.JourneyFormItem.class)) {
            return "JourneyFormItem";
        } else if (clazz.equals(com.weldevel.core.model.Worktype.class)) {
            return "Worktype";
        } else if (clazz.equals(com.weldevel.core.model.MaterialCategory.class)) {
            return "MaterialCategory";
        } else if (clazz.equals(com.weldevel.core.model.FolderLayout.class)) {
            return "FolderLayout";
        } else if (clazz.equals(com.weldevel.core.model.MaterialUsage.class)) {
            return "MaterialUsage";
        } else if (clazz.equals(com.weldevel.core.model.Device.class)) {
            return "Device";
        } else if (clazz.equals(com.weldevel.core.model.MaterialPlannedUsage.class)) {
            return "MaterialPlannedUsage";
        } else if (clazz.equals(com.weldevel.core.model.WorkobjectCategory.class)) {
            return "WorkobjectCategory";
        } else if (clazz.equals(com.weldevel.core.model.InspectionTask.class)) {
            return "InspectionTask";
        } else if (clazz.equals(com.weldevel.core.model.LoggedUser.class)) {
            return "LoggedUser";
        } else if (clazz.equals(com.weldevel.core.model.Fileitem.class)) {
            return "Fileitem";
        } else if (clazz.equals(com.weldevel.core.model.ActiveParametersBundle.class)) {
            return "ActiveParametersBundle";
        } else if (clazz.equals(com.weldevel.core.model.FaultitemPicture.class)) {
            return "FaultitemPicture";
        } else if (clazz.equals(com.weldevel.core.model.Crop.class)) {
            return "Crop";
        } else if (clazz.equals(com.weldevel.core.model.InspectionMasterTemplate.class)) {
            return "InspectionMasterTemplate";
        } else if (clazz.equals(com.weldevel.core.model.TripRoute.class)) {
            return "TripRoute";
        } else if (clazz.equals(com.weldevel.core.model.Company.class)) {
            return "Company";
        } else if (clazz.equals(com.weldevel.core.model.Project.class)) {
            return "Project";
        } else if (clazz.equals(com.weldevel.core.model.WorkerProperties.class)) {
            return "WorkerProperties";
        } else if (clazz.equals(com.weldevel.core.model.CostAccount.class)) {
            return "CostAccount";
        } else if (clazz.equals(com.weldevel.core.model.PlanitemFile.class)) {
            return "PlanitemFile";
        } else if (clazz.equals(com.weldevel.core.model.FuelFilling.class)) {
            return "FuelFilling";
        } else if (clazz.equals(com.weldevel.core.model.MutationRequest.class)) {
            return "MutationRequest";
        } else if (clazz.equals(com.weldevel.core.model.Session.class)) {
            return "Session";
        } else if (clazz.equals(com.weldevel.core.model.MaintenanceUnit.class)) {
            return "MaintenanceUnit";
        } else if (clazz.equals(com.weldevel.core.model.Fuel.class)) {
            return "Fuel";
        } else if (clazz.equals(com.weldevel.core.model.WorkdonePicture.class)) {
            return "WorkdonePicture";
        } else if (clazz.equals(com.weldevel.core.model.CompanyType.class)) {
            return "CompanyType";
        } else if (clazz.equals(com.weldevel.core.model.TransportCase.class)) {
            return "TransportCase";
        } else if (clazz.equals(com.weldevel.core.model.DeviceLocation.class)) {
            return "DeviceLocation";
        } else if (clazz.equals(com.weldevel.core.model.Rosteritem.class)) {
            // Last entry, reached after 68 comparisons, matching Rosteritem's position at the end
            // of createColumnInfo's chain.
            return "Rosteritem";
        } else {
            // As in createColumnInfo, an unlisted class gets an exception rather than a null or
            // empty name. Callers can therefore rely on a non-null string whenever this method
            // returns normally.
            throw getMissingProxyClassException(clazz);
        }
    }

}
