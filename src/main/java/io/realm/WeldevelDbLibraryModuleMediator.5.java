/*
 * Writes one model object into a Realm by finding the generated proxy class for its model type and
 * calling that proxy's static insert. The single method first reduces the object to its model
 * class, so a managed proxy and a plain new instance of the same model take the same path. It then
 * tests that class against each model class in an if-else chain. The realm, the object and the
 * cache are handed unchanged to the one matching proxy. A class with no branch ends in the
 * exception built by the inherited getMissingProxyClassException. The class has no fields, so
 * nothing is kept between calls; the only state shared across calls is the cache map the caller
 * supplies.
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
 * The RealmModule annotation marks this mediator as the one for a module of model classes.
 * Whatever types that module covers, insert reaches a proxy only for a class that also has a
 * branch below. Adding a model class therefore means adding both its import and a matching
 * clazz.equals branch that calls its proxy, or inserting that model will throw.
 */
@RealmModule
class WeldevelDbLibraryModuleMediator extends RealmProxyMediator {

    /**
     * Inserts the model by delegating to the proxy class that matches its model type.
     *
     * @param model the model to insert
     */
    @Override
    public void insert(Realm realm, RealmModel model, Map<RealmModel, Long> cache) {
        // Proxy instances are resolved to the model class they extend
        Class clazz = (model instanceof RealmObjectProxy) ? model.getClass().getSuperclass() : model.getClass();

        // Each test uses Class.equals, an exact match, so a class matches only its own branch and
        // never a subclass's or a related model's. For example, a FaultitemPicture cannot land in
        // this Faultitem branch even though Faultitem is tested first. Order therefore changes
        // only how many comparisons run, never which proxy is chosen: a Faultitem is found on the
        // first test, a Rosteritem only on the 68th. A null model never gets this far, because
        // model.getClass() above throws NullPointerException first.
        if (clazz.equals(Faultitem.class)) {
            // The cast cannot fail. clazz is either the model's own class or, for a proxy, its
            // direct superclass, and in both cases the model is an instance of Faultitem once
            // clazz equals Faultitem.class. The same reasoning holds for the cast in every branch
            // below.
            com_weldevel_core_model_FaultitemRealmProxy.insert(realm, (Faultitem) model, cache);
        } else if (clazz.equals(CustomerPerson.class)) {
            // CustomerPerson and Customer, which is tested further down, go to separate proxies.
            // Because the match is exact, a CustomerPerson is never written through the Customer
            // proxy, whatever the relation between the two classes.
            com_weldevel_core_model_CustomerPersonRealmProxy.insert(realm, (CustomerPerson) model, cache);
        } else if (clazz.equals(Message.class)) {
            com_weldevel_core_model_MessageRealmProxy.insert(realm, (Message) model, cache);
        } else if (clazz.equals(NotificationLedgerItem.class)) {
            com_weldevel_core_model_NotificationLedgerItemRealmProxy.insert(realm, (NotificationLedgerItem) model, cache);
        } else if (clazz.equals(InspectionCase.class)) {
            // InspectionCase, InspectionCaseItem, InspectionType, InspectionTemplate,
            // InspectionTask and InspectionMasterTemplate share a name prefix, but each is matched
            // only by its own class literal. An InspectionCaseItem therefore skips this branch and
            // continues down the chain to its own proxy.
            com_weldevel_core_model_InspectionCaseRealmProxy.insert(realm, (InspectionCase) model, cache);
        } else if (clazz.equals(Workdone.class)) {
            com_weldevel_core_model_WorkdoneRealmProxy.insert(realm, (Workdone) model, cache);
        } else if (clazz.equals(Workobject.class)) {
            com_weldevel_core_model_WorkobjectRealmProxy.insert(realm, (Workobject) model, cache);
        } else if (clazz.equals(FacilityType.class)) {
            com_weldevel_core_model_FacilityTypeRealmProxy.insert(realm, (FacilityType) model, cache);
        } else if (clazz.equals(LastUpdateLedger.class)) {
            com_weldevel_core_model_LastUpdateLedgerRealmProxy.insert(realm, (LastUpdateLedger) model, cache);
        } else if (clazz.equals(FolderType.class)) {
            com_weldevel_core_model_FolderTypeRealmProxy.insert(realm, (FolderType) model, cache);
        } else if (clazz.equals(Material.class)) {
            // Material, MaterialUsageAdding, MaterialCategory, MaterialUsage and
            // MaterialPlannedUsage each have their own branch, spread through the chain. Moving
            // any of these branches changes only the number of comparisons a model of that type
            // costs, not which proxy receives it.
            com_weldevel_core_model_MaterialRealmProxy.insert(realm, (Material) model, cache);
        } else if (clazz.equals(InspectionCaseItem.class)) {
            com_weldevel_core_model_InspectionCaseItemRealmProxy.insert(realm, (InspectionCaseItem) model, cache);
        } else if (clazz.equals(InspectionType.class)) {
            com_weldevel_core_model_InspectionTypeRealmProxy.insert(realm, (InspectionType) model, cache);
        } else if (clazz.equals(StarredEntity.class)) {
            com_weldevel_core_model_StarredEntityRealmProxy.insert(realm, (StarredEntity) model, cache);
        } else if (clazz.equals(Customer.class)) {
            com_weldevel_core_model_CustomerRealmProxy.insert(realm, (Customer) model, cache);
        } else if (clazz.equals(MaterialUsageAdding.class)) {
            com_weldevel_core_model_MaterialUsageAddingRealmProxy.insert(realm, (MaterialUsageAdding) model, cache);
        } else if (clazz.equals(InspectionTemplate.class)) {
            com_weldevel_core_model_InspectionTemplateRealmProxy.insert(realm, (InspectionTemplate) model, cache);
        } else if (clazz.equals(Workplace.class)) {
            com_weldevel_core_model_WorkplaceRealmProxy.insert(realm, (Workplace) model, cache);
        } else if (clazz.equals(JourneyForm.class)) {
            // JourneyForm, JourneyFormItem and ActiveJourneyFormContainer are dispatched
            // independently here and further down. If the container holds forms, the container's
            // proxy receives the same cache map, so anything it records for nested objects is
            // visible to later calls that reuse the map.
            com_weldevel_core_model_JourneyFormRealmProxy.insert(realm, (JourneyForm) model, cache);
        } else if (clazz.equals(WorkerFactoryCredentials.class)) {
            com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.insert(realm, (WorkerFactoryCredentials) model, cache);
        } else if (clazz.equals(NfcTag.class)) {
            com_weldevel_core_model_NfcTagRealmProxy.insert(realm, (NfcTag) model, cache);
        } else if (clazz.equals(SilageTransport.class)) {
            com_weldevel_core_model_SilageTransportRealmProxy.insert(realm, (SilageTransport) model, cache);
        } else if (clazz.equals(Notification.class)) {
            com_weldevel_core_model_NotificationRealmProxy.insert(realm, (Notification) model, cache);
        } else if (clazz.equals(Department.class)) {
            com_weldevel_core_model_DepartmentRealmProxy.insert(realm, (Department) model, cache);
        } else if (clazz.equals(SignedDocument.class)) {
            com_weldevel_core_model_SignedDocumentRealmProxy.insert(realm, (SignedDocument) model, cache);
        } else if (clazz.equals(WeldevelObjectRelation.class)) {
            com_weldevel_core_model_WeldevelObjectRelationRealmProxy.insert(realm, (WeldevelObjectRelation) model, cache);
        } else if (clazz.equals(AmountCategory.class)) {
            com_weldevel_core_model_AmountCategoryRealmProxy.insert(realm, (AmountCategory) model, cache);
        } else if (clazz.equals(ActiveJourneyFormContainer.class)) {
            com_weldevel_core_model_ActiveJourneyFormContainerRealmProxy.insert(realm, (ActiveJourneyFormContainer) model, cache);
        } else if (clazz.equals(CharterJob.class)) {
            com_weldevel_core_model_CharterJobRealmProxy.insert(realm, (CharterJob) model, cache);
        } else if (clazz.equals(SyncLedger.class)) {
            com_weldevel_core_model_SyncLedgerRealmProxy.insert(realm, (SyncLedger) model, cache);
        } else if (clazz.equals(Worker.class)) {
            // The cache argument is the same map object in every branch. This method neither reads
            // nor clears it, so entries a proxy adds remain in the caller's map after return and
            // are shared by every insert call made with that map.
            com_weldevel_core_model_WorkerRealmProxy.insert(realm, (Worker) model, cache);
        } else if (clazz.equals(SystemProperties.class)) {
            com_weldevel_core_model_SystemPropertiesRealmProxy.insert(realm, (SystemProperties) model, cache);
        } else if (clazz.equals(TestModel.class)) {
            // TestModel is dispatched like any other model. Removing its import without removing
            // this branch breaks compilation, while removing only the branch makes inserting a
            // TestModel throw from the final else.
            com_weldevel_core_model_TestModelRealmProxy.insert(realm, (TestModel) model, cache);
        } else if (clazz.equals(Facility.class)) {
            com_weldevel_core_model_FacilityRealmProxy.insert(realm, (Facility) model, cache);
        } else if (clazz.equals(DeviceSettings.class)) {
            com_weldevel_core_model_DeviceSettingsRealmProxy.insert(realm, (DeviceSettings) model, cache);
        } else if (clazz.equals(ClientManager.class)) {
            com_weldevel_core_model_ClientManagerRealmProxy.insert(realm, (ClientManager) model, cache);
        } else if (clazz.equals(Planitem.class)) {
            com_weldevel_core_model_PlanitemRealmProxy.insert(realm, (Planitem) model, cache);
        } else if (clazz.equals(JourneyFormItem.class)) {
            com_weldevel_core_model_JourneyFormItemRealmProxy.insert(realm, (JourneyFormItem) model, cache);
        } else if (clazz.equals(Worktype.class)) {
            com_weldevel_core_model_WorktypeRealmProxy.insert(realm, (Worktype) model, cache);
        } else if (clazz.equals(MaterialCategory.class)) {
            com_weldevel_core_model_MaterialCategoryRealmProxy.insert(realm, (MaterialCategory) model, cache);
        } else if (clazz.equals(FolderLayout.class)) {
            com_weldevel_core_model_FolderLayoutRealmProxy.insert(realm, (FolderLayout) model, cache);
        } else if (clazz.equals(MaterialUsage.class)) {
            com_weldevel_core_model_MaterialUsageRealmProxy.insert(realm, (MaterialUsage) model, cache);
        } else if (clazz.equals(Device.class)) {
            com_weldevel_core_model_DeviceRealmProxy.insert(realm, (Device) model, cache);
        } else if (clazz.equals(MaterialPlannedUsage.class)) {
            com_weldevel_core_model_MaterialPlannedUsageRealmProxy.insert(realm, (MaterialPlannedUsage) model, cache);
        } else if (clazz.equals(WorkobjectCategory.class)) {
            com_weldevel_core_model_WorkobjectCategoryRealmProxy.insert(realm, (WorkobjectCategory) model, cache);
        } else if (clazz.equals(InspectionTask.class)) {
            com_weldevel_core_model_InspectionTaskRealmProxy.insert(realm, (InspectionTask) model, cache);
        } else if (clazz.equals(LoggedUser.class)) {
            // LoggedUser, Session and Worker each go through their own proxy, even where they hold
            // related data. Inserting one of them does not route any other of them through this
            // method; any nested writes happen inside the called proxy.
            com_weldevel_core_model_LoggedUserRealmProxy.insert(realm, (LoggedUser) model, cache);
        } else if (clazz.equals(Fileitem.class)) {
            com_weldevel_core_model_FileitemRealmProxy.insert(realm, (Fileitem) model, cache);
        } else if (clazz.equals(ActiveParametersBundle.class)) {
            com_weldevel_core_model_ActiveParametersBundleRealmProxy.insert(realm, (ActiveParametersBundle) model, cache);
        } else if (clazz.equals(FaultitemPicture.class)) {
            com_weldevel_core_model_FaultitemPictureRealmProxy.insert(realm, (FaultitemPicture) model, cache);
        } else if (clazz.equals(Crop.class)) {
            com_weldevel_core_model_CropRealmProxy.insert(realm, (Crop) model, cache);
        } else if (clazz.equals(InspectionMasterTemplate.class)) {
            com_weldevel_core_model_InspectionMasterTemplateRealmProxy.insert(realm, (InspectionMasterTemplate) model, cache);
        } else if (clazz.equals(TripRoute.class)) {
            com_weldevel_core_model_TripRouteRealmProxy.insert(realm, (TripRoute) model, cache);
        } else if (clazz.equals(Company.class)) {
            com_weldevel_core_model_CompanyRealmProxy.insert(realm, (Company) model, cache);
        } else if (clazz.equals(Project.class)) {
            com_weldevel_core_model_ProjectRealmProxy.insert(realm, (Project) model, cache);
        } else if (clazz.equals(WorkerProperties.class)) {
            com_weldevel_core_model_WorkerPropertiesRealmProxy.insert(realm, (WorkerProperties) model, cache);
        } else if (clazz.equals(CostAccount.class)) {
            com_weldevel_core_model_CostAccountRealmProxy.insert(realm, (CostAccount) model, cache);
        } else if (clazz.equals(PlanitemFile.class)) {
            com_weldevel_core_model_PlanitemFileRealmProxy.insert(realm, (PlanitemFile) model, cache);
        } else if (clazz.equals(FuelFilling.class)) {
            com_weldevel_core_model_FuelFillingRealmProxy.insert(realm, (FuelFilling) model, cache);
        } else if (clazz.equals(MutationRequest.class)) {
            com_weldevel_core_model_MutationRequestRealmProxy.insert(realm, (MutationRequest) model, cache);
        } else if (clazz.equals(Session.class)) {
            com_weldevel_core_model_SessionRealmProxy.insert(realm, (Session) model, cache);
        } else if (clazz.equals(MaintenanceUnit.class)) {
            com_weldevel_core_model_MaintenanceUnitRealmProxy.insert(realm, (MaintenanceUnit) model, cache);
        } else if (clazz.equals(Fuel.class)) {
            // A Fuel object passes the earlier FuelFilling test without matching, because the two
            // Class objects differ. It reaches its proxy on the 63rd comparison, and a FuelFilling
            // never reaches this branch.
            com_weldevel_core_model_FuelRealmProxy.insert(realm, (Fuel) model, cache);
        } else if (clazz.equals(WorkdonePicture.class)) {
            // A WorkdonePicture skips the much earlier Workdone branch for the same reason and is
            // handed to its own proxy on the 64th comparison. The few branches after this one,
            // down to Rosteritem, cost the most comparisons per insert.
            com_weldevel_core_model_WorkdonePictureRealmProxy.insert(realm, (WorkdonePicture) model, cache);
        } else if (clazz.equals(CompanyType.class)) {
            com_weldevel_core_model_CompanyTypeRealmProxy.insert(realm, (CompanyType) model, cache);
        } else if (clazz.equals(TransportCase.class)) {
            com_weldevel_core_model_TransportCaseRealmProxy.insert(realm, (TransportCase) model, cache);
        } else if (clazz.equals(DeviceLocation.class)) {
            com_weldevel_core_model_DeviceLocationRealmProxy.insert(realm, (DeviceLocation) model, cache);
        } else if (clazz.equals(Rosteritem.class)) {
            // Rosteritem is the last model tested, so a Rosteritem object is compared against
            // every branch condition in the chain before it is written.
            com_weldevel_core_model_RosteritemRealmProxy.insert(realm, (Rosteritem) model, cache);
        } else {
            // Reached for any class without a branch, including a model class the module covers
            // but that is not listed above. The exception is built from clazz, so for a proxy
            // object it names the model class rather than the proxy class. No proxy insert has run
            // in this call when it is thrown.
            throw getMissingProxyClassException(clazz);
        }
    }

}
