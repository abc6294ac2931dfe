/*
 * Registers a fixed list of 68 Realm model classes and supplies, for each of them, the schema
 * description that its generated proxy class reports. A static initializer fills a set once, when
 * the class is first initialized, and then freezes it, so every later read sees the same 68
 * entries. The schema map, in contrast, is rebuilt on every call by asking each proxy's static
 * getExpectedObjectSchemaInfo method in turn. The set and the map list the same classes in the
 * same order. A model class added to one has to be added to the other, together with its proxy, or
 * the two views of the module disagree.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;

/**
 * Realm module mediator. Holds the set of model classes registered with the Realm
 * module and the map from each model class to its expected object schema information.
 */
@io.realm.annotations.RealmModule
class WeldevelDbLibraryModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Read-only view of the registered model classes, assigned exactly once at the end of the
     * static block below. Because it wraps the private HashSet, any add or remove call on it
     * throws UnsupportedOperationException, so new model classes can only be registered by editing
     * the static block. Iteration order follows HashSet hashing, not the order of the add calls,
     * so nothing reading this set can rely on the listing order seen here.
     */
    private static final java.util.Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        // Capacity 68 matches the number of add calls below. HashMap rounds it up to a table of
        // 128 buckets with a resize threshold of 0.75 × 128 = 96, so all 68 entries fit without
        // any rehash. Growing the list past 96 classes would cost one resize but still work
        // correctly.
        java.util.Set<Class<? extends RealmModel>> modelClasses = new java.util.HashSet<>(68);
        // Each line adds one model class. Since the target is a set, listing a class twice would
        // leave a single entry, and the set would then hold fewer classes than there are lines
        // here.
        modelClasses.add(com.weldevel.core.model.Faultitem.class);
        modelClasses.add(com.weldevel.core.model.CustomerPerson.class);
        modelClasses.add(com.weldevel.core.model.Message.class);
        modelClasses.add(com.weldevel.core.model.NotificationLedgerItem.class);
        modelClasses.add(com.weldevel.core.model.InspectionCase.class);
        modelClasses.add(com.weldevel.core.model.Workdone.class);
        modelClasses.add(com.weldevel.core.model.Workobject.class);
        modelClasses.add(com.weldevel.core.model.FacilityType.class);
        modelClasses.add(com.weldevel.core.model.LastUpdateLedger.class);
        modelClasses.add(com.weldevel.core.model.FolderType.class);
        modelClasses.add(com.weldevel.core.model.Material.class);
        modelClasses.add(com.weldevel.core.model.InspectionCaseItem.class);
        modelClasses.add(com.weldevel.core.model.InspectionType.class);
        modelClasses.add(com.weldevel.core.model.StarredEntity.class);
        modelClasses.add(com.weldevel.core.model.Customer.class);
        modelClasses.add(com.weldevel.core.model.MaterialUsageAdding.class);
        modelClasses.add(com.weldevel.core.model.InspectionTemplate.class);
        modelClasses.add(com.weldevel.core.model.Workplace.class);
        modelClasses.add(com.weldevel.core.model.JourneyForm.class);
        modelClasses.add(com.weldevel.core.model.WorkerFactoryCredentials.class);
        modelClasses.add(com.weldevel.core.model.NfcTag.class);
        modelClasses.add(com.weldevel.core.model.SilageTransport.class);
        modelClasses.add(com.weldevel.core.model.Notification.class);
        modelClasses.add(com.weldevel.core.model.Department.class);
        modelClasses.add(com.weldevel.core.model.SignedDocument.class);
        modelClasses.add(com.weldevel.core.model.WeldevelObjectRelation.class);
        modelClasses.add(com.weldevel.core.model.AmountCategory.class);
        modelClasses.add(com.weldevel.core.model.ActiveJourneyFormContainer.class);
        modelClasses.add(com.weldevel.core.model.CharterJob.class);
        modelClasses.add(com.weldevel.core.model.SyncLedger.class);
        modelClasses.add(com.weldevel.core.model.Worker.class);
        modelClasses.add(com.weldevel.core.model.SystemProperties.class);
        modelClasses.add(com.weldevel.core.model.TestModel.class);
        modelClasses.add(com.weldevel.core.model.Facility.class);
        modelClasses.add(com.weldevel.core.model.DeviceSettings.class);
        modelClasses.add(com.weldevel.core.model.ClientManager.class);
        modelClasses.add(com.weldevel.core.model.Planitem.class);
        modelClasses.add(com.weldevel.core.model.JourneyFormItem.class);
        modelClasses.add(com.weldevel.core.model.Worktype.class);
        modelClasses.add(com.weldevel.core.model.MaterialCategory.class);
        modelClasses.add(com.weldevel.core.model.FolderLayout.class);
        modelClasses.add(com.weldevel.core.model.MaterialUsage.class);
        modelClasses.add(com.weldevel.core.model.Device.class);
        modelClasses.add(com.weldevel.core.model.MaterialPlannedUsage.class);
        modelClasses.add(com.weldevel.core.model.WorkobjectCategory.class);
        modelClasses.add(com.weldevel.core.model.InspectionTask.class);
        modelClasses.add(com.weldevel.core.model.LoggedUser.class);
        modelClasses.add(com.weldevel.core.model.Fileitem.class);
        modelClasses.add(com.weldevel.core.model.ActiveParametersBundle.class);
        modelClasses.add(com.weldevel.core.model.FaultitemPicture.class);
        modelClasses.add(com.weldevel.core.model.Crop.class);
        modelClasses.add(com.weldevel.core.model.InspectionMasterTemplate.class);
        modelClasses.add(com.weldevel.core.model.TripRoute.class);
        modelClasses.add(com.weldevel.core.model.Company.class);
        modelClasses.add(com.weldevel.core.model.Project.class);
        modelClasses.add(com.weldevel.core.model.WorkerProperties.class);
        modelClasses.add(com.weldevel.core.model.CostAccount.class);
        modelClasses.add(com.weldevel.core.model.PlanitemFile.class);
        modelClasses.add(com.weldevel.core.model.FuelFilling.class);
        modelClasses.add(com.weldevel.core.model.MutationRequest.class);
        modelClasses.add(com.weldevel.core.model.Session.class);
        modelClasses.add(com.weldevel.core.model.MaintenanceUnit.class);
        modelClasses.add(com.weldevel.core.model.Fuel.class);
        modelClasses.add(com.weldevel.core.model.WorkdonePicture.class);
        modelClasses.add(com.weldevel.core.model.CompanyType.class);
        modelClasses.add(com.weldevel.core.model.TransportCase.class);
        modelClasses.add(com.weldevel.core.model.DeviceLocation.class);
        // Final registration, bringing the set to 68 classes. A class registered in this block but
        // left out of the map below would count as part of the module while having no schema entry
        // to go with it.
        modelClasses.add(com.weldevel.core.model.Rosteritem.class);
        // Wrapping only after all adds finish means no caller can observe a half-filled set. The
        // local modelClasses reference goes out of scope right after this statement, so no other
        // code keeps a handle through which the wrapped contents could still change.
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds and returns a new HashMap keyed by model class, whose values come from the matching
     * generated proxy class. Nothing is cached, so each call runs all 68 static getters again and
     * hands the caller its own mutable map; changes a caller makes to that map don't reach later
     * calls. If any getter throws, the exception propagates out of this method and no partial map
     * is returned.
     */
    @Override
    public java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as the model set: 68 requested, rounded up to 128 buckets, threshold 96, so
        // the 68 puts below never trigger a rehash.
        java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new java.util.HashMap<>(68);
        // Proxy class names follow the model's fully qualified name with dots turned into
        // underscores and RealmProxy appended. For example, com.weldevel.core.model.Faultitem
        // pairs with io.realm.com_weldevel_core_model_FaultitemRealmProxy. A model added here
        // needs a proxy named by that pattern, or this file won't compile. The getter is called
        // statically, so building the map needs no Realm instance and no model object.
        infoMap.put(com.weldevel.core.model.Faultitem.class, io.realm.com_weldevel_core_model_FaultitemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.CustomerPerson.class, io.realm.com_weldevel_core_model_CustomerPersonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Message.class, io.realm.com_weldevel_core_model_MessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.NotificationLedgerItem.class, io.realm.com_weldevel_core_model_NotificationLedgerItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.InspectionCase.class, io.realm.com_weldevel_core_model_InspectionCaseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Workdone.class, io.realm.com_weldevel_core_model_WorkdoneRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Workobject.class, io.realm.com_weldevel_core_model_WorkobjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.FacilityType.class, io.realm.com_weldevel_core_model_FacilityTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.LastUpdateLedger.class, io.realm.com_weldevel_core_model_LastUpdateLedgerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.FolderType.class, io.realm.com_weldevel_core_model_FolderTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Material.class, io.realm.com_weldevel_core_model_MaterialRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.InspectionCaseItem.class, io.realm.com_weldevel_core_model_InspectionCaseItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.InspectionType.class, io.realm.com_weldevel_core_model_InspectionTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.StarredEntity.class, io.realm.com_weldevel_core_model_StarredEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Customer.class, io.realm.com_weldevel_core_model_CustomerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.MaterialUsageAdding.class, io.realm.com_weldevel_core_model_MaterialUsageAddingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.InspectionTemplate.class, io.realm.com_weldevel_core_model_InspectionTemplateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Workplace.class, io.realm.com_weldevel_core_model_WorkplaceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.JourneyForm.class, io.realm.com_weldevel_core_model_JourneyFormRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.WorkerFactoryCredentials.class, io.realm.com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.NfcTag.class, io.realm.com_weldevel_core_model_NfcTagRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.SilageTransport.class, io.realm.com_weldevel_core_model_SilageTransportRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Notification.class, io.realm.com_weldevel_core_model_NotificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Department.class, io.realm.com_weldevel_core_model_DepartmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.SignedDocument.class, io.realm.com_weldevel_core_model_SignedDocumentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.WeldevelObjectRelation.class, io.realm.com_weldevel_core_model_WeldevelObjectRelationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.AmountCategory.class, io.realm.com_weldevel_core_model_AmountCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.ActiveJourneyFormContainer.class, io.realm.com_weldevel_core_model_ActiveJourneyFormContainerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.CharterJob.class, io.realm.com_weldevel_core_model_CharterJobRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.SyncLedger.class, io.realm.com_weldevel_core_model_SyncLedgerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Worker.class, io.realm.com_weldevel_core_model_WorkerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.SystemProperties.class, io.realm.com_weldevel_core_model_SystemPropertiesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.TestModel.class, io.realm.com_weldevel_core_model_TestModelRealmProxy.getExpectedObjectSchemaInfo());
        // Keys are Class objects, so a second put for the same class would replace the earlier
        // value rather than add an entry. A duplicated line would therefore shrink the map below
        // 68 entries without any error.
        infoMap.put(com.weldevel.core.model.Facility.class, io.realm.com_weldevel_core_model_FacilityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.DeviceSettings.class, io.realm.com_weldevel_core_model_DeviceSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.ClientManager.class, io.realm.com_weldevel_core_model_ClientManagerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Planitem.class, io.realm.com_weldevel_core_model_PlanitemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.JourneyFormItem.class, io.realm.com_weldevel_core_model_JourneyFormItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Worktype.class, io.realm.com_weldevel_core_model_WorktypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.MaterialCategory.class, io.realm.com_weldevel_core_model_MaterialCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.FolderLayout.class, io.realm.com_weldevel_core_model_FolderLayoutRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.MaterialUsage.class, io.realm.com_weldevel_core_model_MaterialUsageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Device.class, io.realm.com_weldevel_core_model_DeviceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.MaterialPlannedUsage.class, io.realm.com_weldevel_core_model_MaterialPlannedUsageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.WorkobjectCategory.class, io.realm.com_weldevel_core_model_WorkobjectCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.InspectionTask.class, io.realm.com_weldevel_core_model_InspectionTaskRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.LoggedUser.class, io.realm.com_weldevel_core_model_LoggedUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Fileitem.class, io.realm.com_weldevel_core_model_FileitemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.ActiveParametersBundle.class, io.realm.com_weldevel_core_model_ActiveParametersBundleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.FaultitemPicture.class, io.realm.com_weldevel_core_model_FaultitemPictureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Crop.class, io.realm.com_weldevel_core_model_CropRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.InspectionMasterTemplate.class, io.realm.com_weldevel_core_model_InspectionMasterTemplateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.TripRoute.class, io.realm.com_weldevel_core_model_TripRouteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Company.class, io.realm.com_weldevel_core_model_CompanyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Project.class, io.realm.com_weldevel_core_model_ProjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.WorkerProperties.class, io.realm.com_weldevel_core_model_WorkerPropertiesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.CostAccount.class, io.realm.com_weldevel_core_model_CostAccountRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.PlanitemFile.class, io.realm.com_weldevel_core_model_PlanitemFileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.FuelFilling.class, io.realm.com_weldevel_core_model_FuelFillingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.MutationRequest.class, io.realm.com_weldevel_core_model_MutationRequestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Session.class, io.realm.com_weldevel_core_model_SessionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.MaintenanceUnit.class, io.realm.com_weldevel_core_model_MaintenanceUnitRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.Fuel.class, io.realm.com_weldevel_core_model_FuelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.WorkdonePicture.class, io.realm.com_weldevel_core_model_WorkdonePictureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.CompanyType.class, io.realm.com_weldevel_core_model_CompanyTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.TransportCase.class, io.realm.com_weldevel_core_model_TransportCaseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.weldevel.core.model.DeviceLocation.class, io.realm.com_weldevel_core_model_DeviceLocationRealmProxy.getExpectedObjectSchemaInfo());
        // Last of the 68 entries. Its position mirrors the last add in the static block, so
        // comparing the two lists line by line is a quick way to confirm that both still name the
        // same classes in the same order.
        infoMap.put(com.weldevel.core.model.Rosteritem.class, io.realm.com_weldevel_core_model_RosteritemRealmProxy.getExpectedObjectSchemaInfo());
        // The map holds exactly the classes in MODEL_CLASSES, one entry each. A lookup with any
        // other class returns null rather than a schema.
        return infoMap;
    }

}
