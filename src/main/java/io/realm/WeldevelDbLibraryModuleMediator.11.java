/*
 * Creates detached copies of Realm-managed objects by finding which of 68 model classes an object
 * belongs to and passing it to that class's generated proxy. The model class comes from the
 * superclass of the object's runtime class. It is compared for exact equality with each model
 * class in turn. The matching branch calls that proxy's static createDetachedCopy with a starting
 * depth of 0, the caller's maxDepth and the caller's cache map, and casts the result back to the
 * caller's type. A class with no branch ends in the exception built by the inherited
 * getMissingProxyClassException, and transformerApplied answers true regardless of anything.
 */
package io.realm;

import com.weldevel.core.model.ActiveJourneyFormContainer;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.AmountCategory;
import com.weldevel.core.model.CharterJob;
import com.weldevel.core.model.ClientManager;
import com.weldevel.core.model.Company;
import com.weldevel.core.model.CompanyType;
import com.weldevel.core.model.CostAccount;
import com.weldevel.core.model.Crop;
import com.weldevel.core.model.Customer;
import com.weldevel.core.model.CustomerPerson;
import com.weldevel.core.model.Department;
import com.weldevel.core.model.Device;
import com.weldevel.core.model.DeviceLocation;
import com.weldevel.core.model.DeviceSettings;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.FacilityType;
import com.weldevel.core.model.Faultitem;
import com.weldevel.core.model.FaultitemPicture;
import com.weldevel.core.model.Fileitem;
import com.weldevel.core.model.FolderLayout;
import com.weldevel.core.model.FolderType;
import com.weldevel.core.model.Fuel;
import com.weldevel.core.model.FuelFilling;
import com.weldevel.core.model.InspectionCase;
import com.weldevel.core.model.InspectionCaseItem;
import com.weldevel.core.model.InspectionMasterTemplate;
import com.weldevel.core.model.InspectionTask;
import com.weldevel.core.model.InspectionTemplate;
import com.weldevel.core.model.InspectionType;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.JourneyFormItem;
import com.weldevel.core.model.LastUpdateLedger;
import com.weldevel.core.model.LoggedUser;
import com.weldevel.core.model.MaintenanceUnit;
import com.weldevel.core.model.Material;
import com.weldevel.core.model.MaterialCategory;
import com.weldevel.core.model.MaterialPlannedUsage;
import com.weldevel.core.model.MaterialUsage;
import com.weldevel.core.model.MaterialUsageAdding;
import com.weldevel.core.model.Message;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.NfcTag;
import com.weldevel.core.model.Notification;
import com.weldevel.core.model.NotificationLedgerItem;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.PlanitemFile;
import com.weldevel.core.model.Project;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Session;
import com.weldevel.core.model.SignedDocument;
import com.weldevel.core.model.SilageTransport;
import com.weldevel.core.model.StarredEntity;
import com.weldevel.core.model.SyncLedger;
import com.weldevel.core.model.SystemProperties;
import com.weldevel.core.model.WeldevelObjectRelation;
import com.weldevel.core.model.TestModel;
import com.weldevel.core.model.TransportCase;
import com.weldevel.core.model.TripRoute;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.WorkdonePicture;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerFactoryCredentials;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.core.model.Workobject;
import com.weldevel.core.model.WorkobjectCategory;
import com.weldevel.core.model.Workplace;
import com.weldevel.core.model.Worktype;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Module mediator; dispatches detached-copy creation for each model class
 * to its matching proxy.
 */
@SuppressWarnings("all")
@RealmModule
class WeldevelDbLibraryModuleMediator extends RealmProxyMediator {

    /**
     * Takes a managed object, a depth limit and a cache map, and checks none of them here; all
     * three go straight to the chosen proxy. A null realmObject fails with NullPointerException at
     * getClass before any branch is tested. For example, a managed Worker reaches the Worker
     * branch, and the method returns whatever
     * com_weldevel_core_model_WorkerRealmProxy.createDetachedCopy built for it, typed as E.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Managed objects are proxy subclasses; the model class is their superclass.
        Class<?> clazz = realmObject.getClass().getSuperclass();
        // Each test compares Class objects with equals, so a branch matches only that exact model
        // class, never a subclass or superclass of it. The 68 tests name 68 different classes, so
        // at most one can match, and their order changes only how many comparisons run, not the
        // result. A managed Rosteritem, whose branch is last, is compared and rejected 67 times
        // before reaching its own. An object whose superclass is none of these classes falls
        // through every test to the final else.
        if (clazz.equals(Faultitem.class)) {
            // The 0 is the depth the copy starts at, and maxDepth is forwarded unchanged, so how
            // far linked objects are followed is decided inside the proxy, not here. The cache map
            // is handed over as received, and this method neither reads nor writes it. clazz.cast
            // checks at run time that the proxy's result is a Faultitem, while the outer (E) cast
            // is unchecked.
            return (E) clazz.cast(com_weldevel_core_model_FaultitemRealmProxy.createDetachedCopy((Faultitem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerPerson.class)) {
            // The cast of realmObject to the model type in this and every branch cannot fail. The
            // branch is entered only after the superclass equality test, and an object whose
            // superclass is CustomerPerson is itself a CustomerPerson.
            return (E) clazz.cast(com_weldevel_core_model_CustomerPersonRealmProxy.createDetachedCopy((CustomerPerson) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Message.class)) {
            return (E) clazz.cast(com_weldevel_core_model_MessageRealmProxy.createDetachedCopy((Message) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationLedgerItem.class)) {
            return (E) clazz.cast(com_weldevel_core_model_NotificationLedgerItemRealmProxy.createDetachedCopy((NotificationLedgerItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InspectionCase.class)) {
            return (E) clazz.cast(com_weldevel_core_model_InspectionCaseRealmProxy.createDetachedCopy((InspectionCase) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Workdone.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WorkdoneRealmProxy.createDetachedCopy((Workdone) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Workobject.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WorkobjectRealmProxy.createDetachedCopy((Workobject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FacilityType.class)) {
            return (E) clazz.cast(com_weldevel_core_model_FacilityTypeRealmProxy.createDetachedCopy((FacilityType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LastUpdateLedger.class)) {
            return (E) clazz.cast(com_weldevel_core_model_LastUpdateLedgerRealmProxy.createDetachedCopy((LastUpdateLedger) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FolderType.class)) {
            return (E) clazz.cast(com_weldevel_core_model_FolderTypeRealmProxy.createDetachedCopy((FolderType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Material.class)) {
            return (E) clazz.cast(com_weldevel_core_model_MaterialRealmProxy.createDetachedCopy((Material) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InspectionCaseItem.class)) {
            return (E) clazz.cast(com_weldevel_core_model_InspectionCaseItemRealmProxy.createDetachedCopy((InspectionCaseItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InspectionType.class)) {
            return (E) clazz.cast(com_weldevel_core_model_InspectionTypeRealmProxy.createDetachedCopy((InspectionType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StarredEntity.class)) {
            return (E) clazz.cast(com_weldevel_core_model_StarredEntityRealmProxy.createDetachedCopy((StarredEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Customer.class)) {
            return (E) clazz.cast(com_weldevel_core_model_CustomerRealmProxy.createDetachedCopy((Customer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MaterialUsageAdding.class)) {
            return (E) clazz.cast(com_weldevel_core_model_MaterialUsageAddingRealmProxy.createDetachedCopy((MaterialUsageAdding) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InspectionTemplate.class)) {
            return (E) clazz.cast(com_weldevel_core_model_InspectionTemplateRealmProxy.createDetachedCopy((InspectionTemplate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Workplace.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WorkplaceRealmProxy.createDetachedCopy((Workplace) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JourneyForm.class)) {
            return (E) clazz.cast(com_weldevel_core_model_JourneyFormRealmProxy.createDetachedCopy((JourneyForm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorkerFactoryCredentials.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.createDetachedCopy((WorkerFactoryCredentials) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NfcTag.class)) {
            return (E) clazz.cast(com_weldevel_core_model_NfcTagRealmProxy.createDetachedCopy((NfcTag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SilageTransport.class)) {
            return (E) clazz.cast(com_weldevel_core_model_SilageTransportRealmProxy.createDetachedCopy((SilageTransport) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Notification.class)) {
            return (E) clazz.cast(com_weldevel_core_model_NotificationRealmProxy.createDetachedCopy((Notification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Department.class)) {
            return (E) clazz.cast(com_weldevel_core_model_DepartmentRealmProxy.createDetachedCopy((Department) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SignedDocument.class)) {
            return (E) clazz.cast(com_weldevel_core_model_SignedDocumentRealmProxy.createDetachedCopy((SignedDocument) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WeldevelObjectRelation.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WeldevelObjectRelationRealmProxy.createDetachedCopy((WeldevelObjectRelation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AmountCategory.class)) {
            return (E) clazz.cast(com_weldevel_core_model_AmountCategoryRealmProxy.createDetachedCopy((AmountCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActiveJourneyFormContainer.class)) {
            // Each return names a proxy whose name is the model's package and class joined by
            // underscores, followed by RealmProxy. The class tested and the proxy called must stay
            // paired, because a branch that cast realmObject to another model's type would throw
            // ClassCastException instead of copying.
            return (E) clazz.cast(com_weldevel_core_model_ActiveJourneyFormContainerRealmProxy.createDetachedCopy((ActiveJourneyFormContainer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CharterJob.class)) {
            return (E) clazz.cast(com_weldevel_core_model_CharterJobRealmProxy.createDetachedCopy((CharterJob) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SyncLedger.class)) {
            return (E) clazz.cast(com_weldevel_core_model_SyncLedgerRealmProxy.createDetachedCopy((SyncLedger) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Worker.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WorkerRealmProxy.createDetachedCopy((Worker) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SystemProperties.class)) {
            return (E) clazz.cast(com_weldevel_core_model_SystemPropertiesRealmProxy.createDetachedCopy((SystemProperties) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TestModel.class)) {
            return (E) clazz.cast(com_weldevel_core_model_TestModelRealmProxy.createDetachedCopy((TestModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Facility.class)) {
            return (E) clazz.cast(com_weldevel_core_model_FacilityRealmProxy.createDetachedCopy((Facility) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeviceSettings.class)) {
            return (E) clazz.cast(com_weldevel_core_model_DeviceSettingsRealmProxy.createDetachedCopy((DeviceSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ClientManager.class)) {
            return (E) clazz.cast(com_weldevel_core_model_ClientManagerRealmProxy.createDetachedCopy((ClientManager) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Planitem.class)) {
            return (E) clazz.cast(com_weldevel_core_model_PlanitemRealmProxy.createDetachedCopy((Planitem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JourneyFormItem.class)) {
            return (E) clazz.cast(com_weldevel_core_model_JourneyFormItemRealmProxy.createDetachedCopy((JourneyFormItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Worktype.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WorktypeRealmProxy.createDetachedCopy((Worktype) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MaterialCategory.class)) {
            return (E) clazz.cast(com_weldevel_core_model_MaterialCategoryRealmProxy.createDetachedCopy((MaterialCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FolderLayout.class)) {
            return (E) clazz.cast(com_weldevel_core_model_FolderLayoutRealmProxy.createDetachedCopy((FolderLayout) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MaterialUsage.class)) {
            return (E) clazz.cast(com_weldevel_core_model_MaterialUsageRealmProxy.createDetachedCopy((MaterialUsage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Device.class)) {
            return (E) clazz.cast(com_weldevel_core_model_DeviceRealmProxy.createDetachedCopy((Device) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MaterialPlannedUsage.class)) {
            return (E) clazz.cast(com_weldevel_core_model_MaterialPlannedUsageRealmProxy.createDetachedCopy((MaterialPlannedUsage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorkobjectCategory.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WorkobjectCategoryRealmProxy.createDetachedCopy((WorkobjectCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InspectionTask.class)) {
            return (E) clazz.cast(com_weldevel_core_model_InspectionTaskRealmProxy.createDetachedCopy((InspectionTask) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LoggedUser.class)) {
            return (E) clazz.cast(com_weldevel_core_model_LoggedUserRealmProxy.createDetachedCopy((LoggedUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Fileitem.class)) {
            return (E) clazz.cast(com_weldevel_core_model_FileitemRealmProxy.createDetachedCopy((Fileitem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActiveParametersBundle.class)) {
            return (E) clazz.cast(com_weldevel_core_model_ActiveParametersBundleRealmProxy.createDetachedCopy((ActiveParametersBundle) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FaultitemPicture.class)) {
            return (E) clazz.cast(com_weldevel_core_model_FaultitemPictureRealmProxy.createDetachedCopy((FaultitemPicture) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Crop.class)) {
            return (E) clazz.cast(com_weldevel_core_model_CropRealmProxy.createDetachedCopy((Crop) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InspectionMasterTemplate.class)) {
            return (E) clazz.cast(com_weldevel_core_model_InspectionMasterTemplateRealmProxy.createDetachedCopy((InspectionMasterTemplate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TripRoute.class)) {
            return (E) clazz.cast(com_weldevel_core_model_TripRouteRealmProxy.createDetachedCopy((TripRoute) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Company.class)) {
            return (E) clazz.cast(com_weldevel_core_model_CompanyRealmProxy.createDetachedCopy((Company) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Project.class)) {
            return (E) clazz.cast(com_weldevel_core_model_ProjectRealmProxy.createDetachedCopy((Project) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorkerProperties.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WorkerPropertiesRealmProxy.createDetachedCopy((WorkerProperties) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CostAccount.class)) {
            return (E) clazz.cast(com_weldevel_core_model_CostAccountRealmProxy.createDetachedCopy((CostAccount) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PlanitemFile.class)) {
            return (E) clazz.cast(com_weldevel_core_model_PlanitemFileRealmProxy.createDetachedCopy((PlanitemFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FuelFilling.class)) {
            return (E) clazz.cast(com_weldevel_core_model_FuelFillingRealmProxy.createDetachedCopy((FuelFilling) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MutationRequest.class)) {
            return (E) clazz.cast(com_weldevel_core_model_MutationRequestRealmProxy.createDetachedCopy((MutationRequest) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Session.class)) {
            return (E) clazz.cast(com_weldevel_core_model_SessionRealmProxy.createDetachedCopy((Session) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MaintenanceUnit.class)) {
            return (E) clazz.cast(com_weldevel_core_model_MaintenanceUnitRealmProxy.createDetachedCopy((MaintenanceUnit) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Fuel.class)) {
            return (E) clazz.cast(com_weldevel_core_model_FuelRealmProxy.createDetachedCopy((Fuel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorkdonePicture.class)) {
            return (E) clazz.cast(com_weldevel_core_model_WorkdonePictureRealmProxy.createDetachedCopy((WorkdonePicture) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CompanyType.class)) {
            return (E) clazz.cast(com_weldevel_core_model_CompanyTypeRealmProxy.createDetachedCopy((CompanyType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TransportCase.class)) {
            return (E) clazz.cast(com_weldevel_core_model_TransportCaseRealmProxy.createDetachedCopy((TransportCase) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeviceLocation.class)) {
            return (E) clazz.cast(com_weldevel_core_model_DeviceLocationRealmProxy.createDetachedCopy((DeviceLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Rosteritem.class)) {
            return (E) clazz.cast(com_weldevel_core_model_RosteritemRealmProxy.createDetachedCopy((Rosteritem) realmObject, 0, maxDepth, cache));
        } else {
            // Reached for any class that has no branch above. The exception comes from
            // getMissingProxyClassException in RealmProxyMediator and is thrown here, so the
            // caller gets neither a copy nor a partial result. A new model class needs its own
            // branch added to this chain, or its objects end up here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Overrides the RealmProxyMediator query that Realm uses to confirm its bytecode transformer
     * ran over the model classes.
     */
    @Override
    public boolean transformerApplied() {
        // A constant answer that looks at no model class, object or configuration, so every call
        // gets true.
        return true;
    }
}
