/*
 * Creates the generated proxy object for each persisted model type of this Realm module and
 * reports which model types the module covers. A caller passes newInstance a model class plus the
 * realm, row and column metadata for the object. That metadata is parked in BaseRealm's shared
 * object context only while the proxy is being constructed, and is wiped again in a finally block.
 * Dispatch is a chain of exact class comparisons, so only the listed model types get a proxy, and
 * any other class ends in an exception. getModelClasses hands back the stored set of model types
 * unchanged.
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * Extends Realm's RealmProxyMediator, whose inherited helpers checkClass and
 * getMissingProxyClassException bracket the dispatch below. Apart from the static MODEL_CLASSES
 * set, the class holds no fields, so it keeps no state of its own between calls.
 */
@RealmModule
class WeldevelDbLibraryModuleMediator extends RealmProxyMediator {

    /**
     * Static and final, so one set is shared by every instance of this mediator. getModelClasses
     * returns this reference directly rather than wrapping or copying it.
     */
    private final static Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Builds a new proxy for clazz. baseRealm is typed Object and is cast to BaseRealm without a
     * prior check, so a caller must pass a BaseRealm or the cast throws ClassCastException before
     * any proxy exists. acceptDefaultValue and excludeFields are not read here directly; they only
     * travel to construction through the object context.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched once and held in a local, so the clear in finally resets exactly the same
        // context object that set filled, even if an exception interrupts the call.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try/finally ensures the clear runs on every exit path: a normal return, a rejection
        // by checkClass, a failed BaseRealm cast, or the missing-proxy exception at the end of the
        // chain.
        try {
            // Filled before any proxy is created so that construction can read the realm, row,
            // column info, default-value flag and excluded field names from the context. Moving
            // this call after the branch chain would run construction before that data has been
            // set.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs after the context is filled but inside the try, so if it rejects clazz, the
            // finally block still clears what was just set.
            checkClass(clazz);

            //noinspection unchecked
            if (clazz.equals(Faultitem.class)) {
                // Class objects are compared with equals, so a match is exact. For example, clazz
                // = Faultitem.class returns a fresh Faultitem proxy, while a subclass of Faultitem
                // matches no branch and falls through to the exception. clazz.cast checks the new
                // object against clazz at runtime and gives it the static type E.
                return clazz.cast(new com_weldevel_core_model_FaultitemRealmProxy());
            } else if (clazz.equals(CustomerPerson.class)) {
                // CustomerPerson and Customer are different Class objects and each has its own
                // branch. Because the test is equality, not assignability, their relative order in
                // the chain does not change which proxy either one gets.
                return clazz.cast(new com_weldevel_core_model_CustomerPersonRealmProxy());
            } else if (clazz.equals(Message.class)) {
                return clazz.cast(new com_weldevel_core_model_MessageRealmProxy());
            } else if (clazz.equals(NotificationLedgerItem.class)) {
                return clazz.cast(new com_weldevel_core_model_NotificationLedgerItemRealmProxy());
            } else if (clazz.equals(InspectionCase.class)) {
                return clazz.cast(new com_weldevel_core_model_InspectionCaseRealmProxy());
            } else if (clazz.equals(Workdone.class)) {
                return clazz.cast(new com_weldevel_core_model_WorkdoneRealmProxy());
            } else if (clazz.equals(Workobject.class)) {
                return clazz.cast(new com_weldevel_core_model_WorkobjectRealmProxy());
            } else if (clazz.equals(FacilityType.class)) {
                return clazz.cast(new com_weldevel_core_model_FacilityTypeRealmProxy());
            } else if (clazz.equals(LastUpdateLedger.class)) {
                return clazz.cast(new com_weldevel_core_model_LastUpdateLedgerRealmProxy());
            } else if (clazz.equals(FolderType.class)) {
                return clazz.cast(new com_weldevel_core_model_FolderTypeRealmProxy());
            } else if (clazz.equals(Material.class)) {
                return clazz.cast(new com_weldevel_core_model_MaterialRealmProxy());
            } else if (clazz.equals(InspectionCaseItem.class)) {
                return clazz.cast(new com_weldevel_core_model_InspectionCaseItemRealmProxy());
            } else if (clazz.equals(InspectionType.class)) {
                return clazz.cast(new com_weldevel_core_model_InspectionTypeRealmProxy());
            } else if (clazz.equals(StarredEntity.class)) {
                return clazz.cast(new com_weldevel_core_model_StarredEntityRealmProxy());
            } else if (clazz.equals(Customer.class)) {
                return clazz.cast(new com_weldevel_core_model_CustomerRealmProxy());
            } else if (clazz.equals(MaterialUsageAdding.class)) {
                return clazz.cast(new com_weldevel_core_model_MaterialUsageAddingRealmProxy());
            } else if (clazz.equals(InspectionTemplate.class)) {
                return clazz.cast(new com_weldevel_core_model_InspectionTemplateRealmProxy());
            } else if (clazz.equals(Workplace.class)) {
                return clazz.cast(new com_weldevel_core_model_WorkplaceRealmProxy());
            } else if (clazz.equals(JourneyForm.class)) {
                // Each branch constructs a new proxy with new, and nothing is cached. Two calls
                // for the same row therefore yield two distinct Java objects that compare unequal
                // by reference.
                return clazz.cast(new com_weldevel_core_model_JourneyFormRealmProxy());
            } else if (clazz.equals(WorkerFactoryCredentials.class)) {
                return clazz.cast(new com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy());
            } else if (clazz.equals(NfcTag.class)) {
                return clazz.cast(new com_weldevel_core_model_NfcTagRealmProxy());
            } else if (clazz.equals(SilageTransport.class)) {
                return clazz.cast(new com_weldevel_core_model_SilageTransportRealmProxy());
            } else if (clazz.equals(Notification.class)) {
                return clazz.cast(new com_weldevel_core_model_NotificationRealmProxy());
            } else if (clazz.equals(Department.class)) {
                return clazz.cast(new com_weldevel_core_model_DepartmentRealmProxy());
            } else if (clazz.equals(SignedDocument.class)) {
                return clazz.cast(new com_weldevel_core_model_SignedDocumentRealmProxy());
            } else if (clazz.equals(WeldevelObjectRelation.class)) {
                return clazz.cast(new com_weldevel_core_model_WeldevelObjectRelationRealmProxy());
            } else if (clazz.equals(AmountCategory.class)) {
                return clazz.cast(new com_weldevel_core_model_AmountCategoryRealmProxy());
            } else if (clazz.equals(ActiveJourneyFormContainer.class)) {
                return clazz.cast(new com_weldevel_core_model_ActiveJourneyFormContainerRealmProxy());
            } else if (clazz.equals(CharterJob.class)) {
                return clazz.cast(new com_weldevel_core_model_CharterJobRealmProxy());
            } else if (clazz.equals(SyncLedger.class)) {
                return clazz.cast(new com_weldevel_core_model_SyncLedgerRealmProxy());
            } else if (clazz.equals(Worker.class)) {
                // Worker, WorkerProperties and WorkerFactoryCredentials are three separate
                // branches. A call with Worker.class stops here and never reaches the later
                // WorkerProperties test.
                return clazz.cast(new com_weldevel_core_model_WorkerRealmProxy());
            } else if (clazz.equals(SystemProperties.class)) {
                return clazz.cast(new com_weldevel_core_model_SystemPropertiesRealmProxy());
            } else if (clazz.equals(TestModel.class)) {
                // TestModel is dispatched like any other model type, with no special handling. A
                // request for it builds its proxy under the same object context as the rest.
                return clazz.cast(new com_weldevel_core_model_TestModelRealmProxy());
            } else if (clazz.equals(Facility.class)) {
                return clazz.cast(new com_weldevel_core_model_FacilityRealmProxy());
            } else if (clazz.equals(DeviceSettings.class)) {
                return clazz.cast(new com_weldevel_core_model_DeviceSettingsRealmProxy());
            } else if (clazz.equals(ClientManager.class)) {
                return clazz.cast(new com_weldevel_core_model_ClientManagerRealmProxy());
            } else if (clazz.equals(Planitem.class)) {
                return clazz.cast(new com_weldevel_core_model_PlanitemRealmProxy());
            } else if (clazz.equals(JourneyFormItem.class)) {
                return clazz.cast(new com_weldevel_core_model_JourneyFormItemRealmProxy());
            } else if (clazz.equals(Worktype.class)) {
                return clazz.cast(new com_weldevel_core_model_WorktypeRealmProxy());
            } else if (clazz.equals(MaterialCategory.class)) {
                return clazz.cast(new com_weldevel_core_model_MaterialCategoryRealmProxy());
            } else if (clazz.equals(FolderLayout.class)) {
                return clazz.cast(new com_weldevel_core_model_FolderLayoutRealmProxy());
            } else if (clazz.equals(MaterialUsage.class)) {
                return clazz.cast(new com_weldevel_core_model_MaterialUsageRealmProxy());
            } else if (clazz.equals(Device.class)) {
                return clazz.cast(new com_weldevel_core_model_DeviceRealmProxy());
            } else if (clazz.equals(MaterialPlannedUsage.class)) {
                return clazz.cast(new com_weldevel_core_model_MaterialPlannedUsageRealmProxy());
            } else if (clazz.equals(WorkobjectCategory.class)) {
                return clazz.cast(new com_weldevel_core_model_WorkobjectCategoryRealmProxy());
            } else if (clazz.equals(InspectionTask.class)) {
                return clazz.cast(new com_weldevel_core_model_InspectionTaskRealmProxy());
            } else if (clazz.equals(LoggedUser.class)) {
                return clazz.cast(new com_weldevel_core_model_LoggedUserRealmProxy());
            } else if (clazz.equals(Fileitem.class)) {
                return clazz.cast(new com_weldevel_core_model_FileitemRealmProxy());
            } else if (clazz.equals(ActiveParametersBundle.class)) {
                return clazz.cast(new com_weldevel_core_model_ActiveParametersBundleRealmProxy());
            } else if (clazz.equals(FaultitemPicture.class)) {
                // FaultitemPicture is compared by equality, so it is matched independently of
                // Faultitem near the top of the chain, even though the names share a prefix.
                return clazz.cast(new com_weldevel_core_model_FaultitemPictureRealmProxy());
            } else if (clazz.equals(Crop.class)) {
                return clazz.cast(new com_weldevel_core_model_CropRealmProxy());
            } else if (clazz.equals(InspectionMasterTemplate.class)) {
                return clazz.cast(new com_weldevel_core_model_InspectionMasterTemplateRealmProxy());
            } else if (clazz.equals(TripRoute.class)) {
                return clazz.cast(new com_weldevel_core_model_TripRouteRealmProxy());
            } else if (clazz.equals(Company.class)) {
                return clazz.cast(new com_weldevel_core_model_CompanyRealmProxy());
            } else if (clazz.equals(Project.class)) {
                return clazz.cast(new com_weldevel_core_model_ProjectRealmProxy());
            } else if (clazz.equals(WorkerProperties.class)) {
                return clazz.cast(new com_weldevel_core_model_WorkerPropertiesRealmProxy());
            } else if (clazz.equals(CostAccount.class)) {
                return clazz.cast(new com_weldevel_core_model_CostAccountRealmProxy());
            } else if (clazz.equals(PlanitemFile.class)) {
                return clazz.cast(new com_weldevel_core_model_PlanitemFileRealmProxy());
            } else if (clazz.equals(FuelFilling.class)) {
                return clazz.cast(new com_weldevel_core_model_FuelFillingRealmProxy());
            } else if (clazz.equals(MutationRequest.class)) {
                return clazz.cast(new com_weldevel_core_model_MutationRequestRealmProxy());
            } else if (clazz.equals(Session.class)) {
                return clazz.cast(new com_weldevel_core_model_SessionRealmProxy());
            } else if (clazz.equals(MaintenanceUnit.class)) {
                return clazz.cast(new com_weldevel_core_model_MaintenanceUnitRealmProxy());
            } else if (clazz.equals(Fuel.class)) {
                return clazz.cast(new com_weldevel_core_model_FuelRealmProxy());
            } else if (clazz.equals(WorkdonePicture.class)) {
                return clazz.cast(new com_weldevel_core_model_WorkdonePictureRealmProxy());
            } else if (clazz.equals(CompanyType.class)) {
                return clazz.cast(new com_weldevel_core_model_CompanyTypeRealmProxy());
            } else if (clazz.equals(TransportCase.class)) {
                return clazz.cast(new com_weldevel_core_model_TransportCaseRealmProxy());
            } else if (clazz.equals(DeviceLocation.class)) {
                return clazz.cast(new com_weldevel_core_model_DeviceLocationRealmProxy());
            } else if (clazz.equals(Rosteritem.class)) {
                // The chain is tested top to bottom, so a type near the end, such as Rosteritem,
                // is reached only after every earlier comparison has failed. Lookup cost grows
                // with a type's position in the chain.
                return clazz.cast(new com_weldevel_core_model_RosteritemRealmProxy());
            } else {
                // getMissingProxyClassException only builds the exception, and the throw happens
                // here. This means the method never returns null: it either returns a proxy or
                // throws, and in both cases the finally block runs.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clears the realm, row, column info and flags set above. Without this, a later
            // construction using the same context could pick up stale data from this call,
            // including after a failed call.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared static set itself, so every call yields the same instance, and this
     * method never builds a new collection.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

}
