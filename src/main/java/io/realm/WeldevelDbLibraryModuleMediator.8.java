/*
 * Routes a batch insert-or-update of model objects to the per-class proxy that writes them into a
 * Realm. The single method takes the class of the first element, unwrapping a proxy to its model
 * superclass, then walks a chain of exact class comparisons to pick a proxy. That proxy gets the
 * first element on its own. If more elements remain, the same proxy gets the partly consumed
 * iterator in one bulk call, and both calls share one cache map. A class with no branch ends the
 * call with the exception from getMissingProxyClassException, and an empty collection writes
 * nothing.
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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Package-private, so only code in io.realm reaches it directly. It overrides one
 * RealmProxyMediator method. The 68 classes named in the chains below are the only ones this
 * method can route; any other class is rejected at the first element.
 */
@RealmModule
class WeldevelDbLibraryModuleMediator extends RealmProxyMediator {

    /**
     * The cast warning is suppressed for the (RealmModel) cast on the first element, which the
     * iterator's element type already makes redundant. Precondition: objects must be non-null,
     * since its iterator and size are read at once. The class of the first element alone picks the
     * proxy that also receives every later element.
     */
    @SuppressWarnings("cast")
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. After next() below it points past the first element, so
        // the bulk call gets only elements two to n. Example: three Worker objects give one
        // single-object call for the first and one bulk call with two left in the iterator.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Stays null when the collection is empty and is not read in that case.
        RealmModel object = null;
        // Pre-sized from the collection's size as a capacity hint, so three objects give a hint of
        // three. The same map instance goes to the single-object call and to the bulk call.
        // Whatever the proxies record in it for the first element is therefore visible while the
        // rest are written. It is local, so nothing carries over between calls of this method.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Empty collection: the whole body is skipped. No proxy is called and no exception is
        // thrown, because no class is ever examined.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = (RealmModel) iterator.next();
            // Managed objects are instances of a proxy class that implements RealmObjectProxy and
            // extends the model class, so its superclass is the model; unmanaged objects report
            // their model class directly. Example: a managed Worker and a new Worker() both
            // resolve to Worker.class. Only one superclass step is taken. A null first element
            // throws NullPointerException at getClass().
            Class clazz = ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Each test is an exact equals, not instanceof. A plain subclass of a model that is
            // not itself a proxy therefore matches no branch and reaches the exception. Distinct
            // Class objects make the tests mutually exclusive, so branch order changes only how
            // many comparisons run, not which proxy is chosen.
            if (clazz.equals(Faultitem.class)) {
                // The cast matches the class just tested, because clazz is either the object's own
                // class or the direct superclass of its proxy class. This overload writes exactly
                // one object and passes the cache along.
                com_weldevel_core_model_FaultitemRealmProxy.insertOrUpdate(realm, (Faultitem) object, cache);
            } else if (clazz.equals(CustomerPerson.class)) {
                com_weldevel_core_model_CustomerPersonRealmProxy.insertOrUpdate(realm, (CustomerPerson) object, cache);
            } else if (clazz.equals(Message.class)) {
                com_weldevel_core_model_MessageRealmProxy.insertOrUpdate(realm, (Message) object, cache);
            } else if (clazz.equals(NotificationLedgerItem.class)) {
                com_weldevel_core_model_NotificationLedgerItemRealmProxy.insertOrUpdate(realm, (NotificationLedgerItem) object, cache);
            } else if (clazz.equals(InspectionCase.class)) {
                com_weldevel_core_model_InspectionCaseRealmProxy.insertOrUpdate(realm, (InspectionCase) object, cache);
            } else if (clazz.equals(Workdone.class)) {
                com_weldevel_core_model_WorkdoneRealmProxy.insertOrUpdate(realm, (Workdone) object, cache);
            } else if (clazz.equals(Workobject.class)) {
                com_weldevel_core_model_WorkobjectRealmProxy.insertOrUpdate(realm, (Workobject) object, cache);
            } else if (clazz.equals(FacilityType.class)) {
                com_weldevel_core_model_FacilityTypeRealmProxy.insertOrUpdate(realm, (FacilityType) object, cache);
            } else if (clazz.equals(LastUpdateLedger.class)) {
                com_weldevel_core_model_LastUpdateLedgerRealmProxy.insertOrUpdate(realm, (LastUpdateLedger) object, cache);
            } else if (clazz.equals(FolderType.class)) {
                com_weldevel_core_model_FolderTypeRealmProxy.insertOrUpdate(realm, (FolderType) object, cache);
            } else if (clazz.equals(Material.class)) {
                com_weldevel_core_model_MaterialRealmProxy.insertOrUpdate(realm, (Material) object, cache);
            } else if (clazz.equals(InspectionCaseItem.class)) {
                com_weldevel_core_model_InspectionCaseItemRealmProxy.insertOrUpdate(realm, (InspectionCaseItem) object, cache);
            } else if (clazz.equals(InspectionType.class)) {
                com_weldevel_core_model_InspectionTypeRealmProxy.insertOrUpdate(realm, (InspectionType) object, cache);
            } else if (clazz.equals(StarredEntity.class)) {
                com_weldevel_core_model_StarredEntityRealmProxy.insertOrUpdate(realm, (StarredEntity) object, cache);
            } else if (clazz.equals(Customer.class)) {
                // Exact equals keeps similar names apart. A CustomerPerson matched its own branch
                // near the top and never reaches this one, and a Customer never matches that
                // earlier branch.
                com_weldevel_core_model_CustomerRealmProxy.insertOrUpdate(realm, (Customer) object, cache);
            } else if (clazz.equals(MaterialUsageAdding.class)) {
                com_weldevel_core_model_MaterialUsageAddingRealmProxy.insertOrUpdate(realm, (MaterialUsageAdding) object, cache);
            } else if (clazz.equals(InspectionTemplate.class)) {
                com_weldevel_core_model_InspectionTemplateRealmProxy.insertOrUpdate(realm, (InspectionTemplate) object, cache);
            } else if (clazz.equals(Workplace.class)) {
                com_weldevel_core_model_WorkplaceRealmProxy.insertOrUpdate(realm, (Workplace) object, cache);
            } else if (clazz.equals(JourneyForm.class)) {
                com_weldevel_core_model_JourneyFormRealmProxy.insertOrUpdate(realm, (JourneyForm) object, cache);
            } else if (clazz.equals(WorkerFactoryCredentials.class)) {
                com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.insertOrUpdate(realm, (WorkerFactoryCredentials) object, cache);
            } else if (clazz.equals(NfcTag.class)) {
                com_weldevel_core_model_NfcTagRealmProxy.insertOrUpdate(realm, (NfcTag) object, cache);
            } else if (clazz.equals(SilageTransport.class)) {
                com_weldevel_core_model_SilageTransportRealmProxy.insertOrUpdate(realm, (SilageTransport) object, cache);
            } else if (clazz.equals(Notification.class)) {
                com_weldevel_core_model_NotificationRealmProxy.insertOrUpdate(realm, (Notification) object, cache);
            } else if (clazz.equals(Department.class)) {
                com_weldevel_core_model_DepartmentRealmProxy.insertOrUpdate(realm, (Department) object, cache);
            } else if (clazz.equals(SignedDocument.class)) {
                com_weldevel_core_model_SignedDocumentRealmProxy.insertOrUpdate(realm, (SignedDocument) object, cache);
            } else if (clazz.equals(WeldevelObjectRelation.class)) {
                com_weldevel_core_model_WeldevelObjectRelationRealmProxy.insertOrUpdate(realm, (WeldevelObjectRelation) object, cache);
            } else if (clazz.equals(AmountCategory.class)) {
                com_weldevel_core_model_AmountCategoryRealmProxy.insertOrUpdate(realm, (AmountCategory) object, cache);
            } else if (clazz.equals(ActiveJourneyFormContainer.class)) {
                com_weldevel_core_model_ActiveJourneyFormContainerRealmProxy.insertOrUpdate(realm, (ActiveJourneyFormContainer) object, cache);
            } else if (clazz.equals(CharterJob.class)) {
                com_weldevel_core_model_CharterJobRealmProxy.insertOrUpdate(realm, (CharterJob) object, cache);
            } else if (clazz.equals(SyncLedger.class)) {
                com_weldevel_core_model_SyncLedgerRealmProxy.insertOrUpdate(realm, (SyncLedger) object, cache);
            } else if (clazz.equals(Worker.class)) {
                // Example: a list whose first element is a managed Worker resolves to Worker.class
                // and fails every equals above. It lands here after thirty comparisons, and its
                // remaining elements then go to the Worker bulk call in the second chain.
                com_weldevel_core_model_WorkerRealmProxy.insertOrUpdate(realm, (Worker) object, cache);
            } else if (clazz.equals(SystemProperties.class)) {
                com_weldevel_core_model_SystemPropertiesRealmProxy.insertOrUpdate(realm, (SystemProperties) object, cache);
            } else if (clazz.equals(TestModel.class)) {
                com_weldevel_core_model_TestModelRealmProxy.insertOrUpdate(realm, (TestModel) object, cache);
            } else if (clazz.equals(Facility.class)) {
                com_weldevel_core_model_FacilityRealmProxy.insertOrUpdate(realm, (Facility) object, cache);
            } else if (clazz.equals(DeviceSettings.class)) {
                com_weldevel_core_model_DeviceSettingsRealmProxy.insertOrUpdate(realm, (DeviceSettings) object, cache);
            } else if (clazz.equals(ClientManager.class)) {
                com_weldevel_core_model_ClientManagerRealmProxy.insertOrUpdate(realm, (ClientManager) object, cache);
            } else if (clazz.equals(Planitem.class)) {
                com_weldevel_core_model_PlanitemRealmProxy.insertOrUpdate(realm, (Planitem) object, cache);
            } else if (clazz.equals(JourneyFormItem.class)) {
                com_weldevel_core_model_JourneyFormItemRealmProxy.insertOrUpdate(realm, (JourneyFormItem) object, cache);
            } else if (clazz.equals(Worktype.class)) {
                // Worktype is tested after Worker and separately from it. A Worktype object passes
                // the Worker test above only if the two Class objects are equal, so it is routed
                // here.
                com_weldevel_core_model_WorktypeRealmProxy.insertOrUpdate(realm, (Worktype) object, cache);
            } else if (clazz.equals(MaterialCategory.class)) {
                com_weldevel_core_model_MaterialCategoryRealmProxy.insertOrUpdate(realm, (MaterialCategory) object, cache);
            } else if (clazz.equals(FolderLayout.class)) {
                com_weldevel_core_model_FolderLayoutRealmProxy.insertOrUpdate(realm, (FolderLayout) object, cache);
            } else if (clazz.equals(MaterialUsage.class)) {
                com_weldevel_core_model_MaterialUsageRealmProxy.insertOrUpdate(realm, (MaterialUsage) object, cache);
            } else if (clazz.equals(Device.class)) {
                com_weldevel_core_model_DeviceRealmProxy.insertOrUpdate(realm, (Device) object, cache);
            } else if (clazz.equals(MaterialPlannedUsage.class)) {
                com_weldevel_core_model_MaterialPlannedUsageRealmProxy.insertOrUpdate(realm, (MaterialPlannedUsage) object, cache);
            } else if (clazz.equals(WorkobjectCategory.class)) {
                com_weldevel_core_model_WorkobjectCategoryRealmProxy.insertOrUpdate(realm, (WorkobjectCategory) object, cache);
            } else if (clazz.equals(InspectionTask.class)) {
                com_weldevel_core_model_InspectionTaskRealmProxy.insertOrUpdate(realm, (InspectionTask) object, cache);
            } else if (clazz.equals(LoggedUser.class)) {
                com_weldevel_core_model_LoggedUserRealmProxy.insertOrUpdate(realm, (LoggedUser) object, cache);
            } else if (clazz.equals(Fileitem.class)) {
                com_weldevel_core_model_FileitemRealmProxy.insertOrUpdate(realm, (Fileitem) object, cache);
            } else if (clazz.equals(ActiveParametersBundle.class)) {
                com_weldevel_core_model_ActiveParametersBundleRealmProxy.insertOrUpdate(realm, (ActiveParametersBundle) object, cache);
            } else if (clazz.equals(FaultitemPicture.class)) {
                com_weldevel_core_model_FaultitemPictureRealmProxy.insertOrUpdate(realm, (FaultitemPicture) object, cache);
            } else if (clazz.equals(Crop.class)) {
                com_weldevel_core_model_CropRealmProxy.insertOrUpdate(realm, (Crop) object, cache);
            } else if (clazz.equals(InspectionMasterTemplate.class)) {
                com_weldevel_core_model_InspectionMasterTemplateRealmProxy.insertOrUpdate(realm, (InspectionMasterTemplate) object, cache);
            } else if (clazz.equals(TripRoute.class)) {
                com_weldevel_core_model_TripRouteRealmProxy.insertOrUpdate(realm, (TripRoute) object, cache);
            } else if (clazz.equals(Company.class)) {
                // Company and CompanyType, tested further down, each need their own branch. An
                // object of either type reaches only the branch whose class equals its resolved
                // class.
                com_weldevel_core_model_CompanyRealmProxy.insertOrUpdate(realm, (Company) object, cache);
            } else if (clazz.equals(Project.class)) {
                com_weldevel_core_model_ProjectRealmProxy.insertOrUpdate(realm, (Project) object, cache);
            } else if (clazz.equals(WorkerProperties.class)) {
                com_weldevel_core_model_WorkerPropertiesRealmProxy.insertOrUpdate(realm, (WorkerProperties) object, cache);
            } else if (clazz.equals(CostAccount.class)) {
                com_weldevel_core_model_CostAccountRealmProxy.insertOrUpdate(realm, (CostAccount) object, cache);
            } else if (clazz.equals(PlanitemFile.class)) {
                com_weldevel_core_model_PlanitemFileRealmProxy.insertOrUpdate(realm, (PlanitemFile) object, cache);
            } else if (clazz.equals(FuelFilling.class)) {
                com_weldevel_core_model_FuelFillingRealmProxy.insertOrUpdate(realm, (FuelFilling) object, cache);
            } else if (clazz.equals(MutationRequest.class)) {
                com_weldevel_core_model_MutationRequestRealmProxy.insertOrUpdate(realm, (MutationRequest) object, cache);
            } else if (clazz.equals(Session.class)) {
                com_weldevel_core_model_SessionRealmProxy.insertOrUpdate(realm, (Session) object, cache);
            } else if (clazz.equals(MaintenanceUnit.class)) {
                com_weldevel_core_model_MaintenanceUnitRealmProxy.insertOrUpdate(realm, (MaintenanceUnit) object, cache);
            } else if (clazz.equals(Fuel.class)) {
                com_weldevel_core_model_FuelRealmProxy.insertOrUpdate(realm, (Fuel) object, cache);
            } else if (clazz.equals(WorkdonePicture.class)) {
                com_weldevel_core_model_WorkdonePictureRealmProxy.insertOrUpdate(realm, (WorkdonePicture) object, cache);
            } else if (clazz.equals(CompanyType.class)) {
                com_weldevel_core_model_CompanyTypeRealmProxy.insertOrUpdate(realm, (CompanyType) object, cache);
            } else if (clazz.equals(TransportCase.class)) {
                com_weldevel_core_model_TransportCaseRealmProxy.insertOrUpdate(realm, (TransportCase) object, cache);
            } else if (clazz.equals(DeviceLocation.class)) {
                com_weldevel_core_model_DeviceLocationRealmProxy.insertOrUpdate(realm, (DeviceLocation) object, cache);
            } else if (clazz.equals(Rosteritem.class)) {
                // Last branch of the chain: a Rosteritem first element is compared against all 68
                // classes before it matches. Any class not listed falls through to the else below.
                com_weldevel_core_model_RosteritemRealmProxy.insertOrUpdate(realm, (Rosteritem) object, cache);
            } else {
                // Unknown first class: the exception is thrown before any proxy runs, so nothing
                // from the collection is written by this method. getMissingProxyClassException
                // returns the exception and it is thrown here, naming the resolved class, which
                // for a managed object is the proxy's superclass.
                throw getMissingProxyClassException(clazz);
            }

            // the remaining elements are handed to the same proxy in one bulk call
            if (iterator.hasNext()) {
                // Reached only after the first element has been handed to its proxy. With a
                // one-element collection hasNext() is false and this chain is skipped entirely.
                // The second chain tests the same 68 classes, reusing clazz from the first
                // element; this method makes no class check of its own on the later elements.
                if (clazz.equals(Faultitem.class)) {
                    // This overload takes the iterator itself, already past the first element. The
                    // method does not advance it further, so the remaining elements are left to
                    // the proxy. The cache map filled during the single-object call above is
                    // passed on unchanged.
                    com_weldevel_core_model_FaultitemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CustomerPerson.class)) {
                    com_weldevel_core_model_CustomerPersonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Message.class)) {
                    com_weldevel_core_model_MessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotificationLedgerItem.class)) {
                    com_weldevel_core_model_NotificationLedgerItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InspectionCase.class)) {
                    com_weldevel_core_model_InspectionCaseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Workdone.class)) {
                    com_weldevel_core_model_WorkdoneRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Workobject.class)) {
                    com_weldevel_core_model_WorkobjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FacilityType.class)) {
                    com_weldevel_core_model_FacilityTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LastUpdateLedger.class)) {
                    com_weldevel_core_model_LastUpdateLedgerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FolderType.class)) {
                    com_weldevel_core_model_FolderTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Material.class)) {
                    com_weldevel_core_model_MaterialRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InspectionCaseItem.class)) {
                    com_weldevel_core_model_InspectionCaseItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InspectionType.class)) {
                    com_weldevel_core_model_InspectionTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StarredEntity.class)) {
                    com_weldevel_core_model_StarredEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Customer.class)) {
                    // Paired with the Customer branch of the first chain. A collection of Customer
                    // objects reaches both, first for element one and then here for the rest, with
                    // the same cache instance in both calls.
                    com_weldevel_core_model_CustomerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MaterialUsageAdding.class)) {
                    com_weldevel_core_model_MaterialUsageAddingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InspectionTemplate.class)) {
                    com_weldevel_core_model_InspectionTemplateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Workplace.class)) {
                    com_weldevel_core_model_WorkplaceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(JourneyForm.class)) {
                    com_weldevel_core_model_JourneyFormRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WorkerFactoryCredentials.class)) {
                    com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NfcTag.class)) {
                    com_weldevel_core_model_NfcTagRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SilageTransport.class)) {
                    com_weldevel_core_model_SilageTransportRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Notification.class)) {
                    com_weldevel_core_model_NotificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Department.class)) {
                    com_weldevel_core_model_DepartmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SignedDocument.class)) {
                    com_weldevel_core_model_SignedDocumentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WeldevelObjectRelation.class)) {
                    com_weldevel_core_model_WeldevelObjectRelationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AmountCategory.class)) {
                    com_weldevel_core_model_AmountCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ActiveJourneyFormContainer.class)) {
                    com_weldevel_core_model_ActiveJourneyFormContainerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CharterJob.class)) {
                    com_weldevel_core_model_CharterJobRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SyncLedger.class)) {
                    com_weldevel_core_model_SyncLedgerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Worker.class)) {
                    // Example: for [Worker, Worker, Device] the first Worker goes to the
                    // single-object call above. The iterator, still holding the second Worker and
                    // the Device, comes here to the Worker proxy. This method never inspects the
                    // Device's class.
                    com_weldevel_core_model_WorkerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SystemProperties.class)) {
                    com_weldevel_core_model_SystemPropertiesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TestModel.class)) {
                    com_weldevel_core_model_TestModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Facility.class)) {
                    com_weldevel_core_model_FacilityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DeviceSettings.class)) {
                    com_weldevel_core_model_DeviceSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ClientManager.class)) {
                    com_weldevel_core_model_ClientManagerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Planitem.class)) {
                    com_weldevel_core_model_PlanitemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(JourneyFormItem.class)) {
                    com_weldevel_core_model_JourneyFormItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Worktype.class)) {
                    com_weldevel_core_model_WorktypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MaterialCategory.class)) {
                    com_weldevel_core_model_MaterialCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FolderLayout.class)) {
                    com_weldevel_core_model_FolderLayoutRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MaterialUsage.class)) {
                    com_weldevel_core_model_MaterialUsageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Device.class)) {
                    com_weldevel_core_model_DeviceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MaterialPlannedUsage.class)) {
                    com_weldevel_core_model_MaterialPlannedUsageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WorkobjectCategory.class)) {
                    com_weldevel_core_model_WorkobjectCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InspectionTask.class)) {
                    com_weldevel_core_model_InspectionTaskRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LoggedUser.class)) {
                    com_weldevel_core_model_LoggedUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Fileitem.class)) {
                    com_weldevel_core_model_FileitemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ActiveParametersBundle.class)) {
                    com_weldevel_core_model_ActiveParametersBundleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FaultitemPicture.class)) {
                    com_weldevel_core_model_FaultitemPictureRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Crop.class)) {
                    com_weldevel_core_model_CropRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InspectionMasterTemplate.class)) {
                    // Like every branch in this chain, the call receives no count. How many
                    // elements remain is known only by iterating, and the size read earlier served
                    // only as the cache's capacity hint.
                    com_weldevel_core_model_InspectionMasterTemplateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TripRoute.class)) {
                    com_weldevel_core_model_TripRouteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Company.class)) {
                    com_weldevel_core_model_CompanyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Project.class)) {
                    com_weldevel_core_model_ProjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WorkerProperties.class)) {
                    com_weldevel_core_model_WorkerPropertiesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CostAccount.class)) {
                    com_weldevel_core_model_CostAccountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PlanitemFile.class)) {
                    com_weldevel_core_model_PlanitemFileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FuelFilling.class)) {
                    com_weldevel_core_model_FuelFillingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MutationRequest.class)) {
                    com_weldevel_core_model_MutationRequestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Session.class)) {
                    com_weldevel_core_model_SessionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MaintenanceUnit.class)) {
                    com_weldevel_core_model_MaintenanceUnitRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Fuel.class)) {
                    com_weldevel_core_model_FuelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WorkdonePicture.class)) {
                    com_weldevel_core_model_WorkdonePictureRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyType.class)) {
                    com_weldevel_core_model_CompanyTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TransportCase.class)) {
                    com_weldevel_core_model_TransportCaseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DeviceLocation.class)) {
                    com_weldevel_core_model_DeviceLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Rosteritem.class)) {
                    // Last branch of the second chain. It mirrors the Rosteritem branch of the
                    // first chain and also needs 68 comparisons before the bulk call runs.
                    com_weldevel_core_model_RosteritemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // This else mirrors the one in the first chain. Both chains test the same
                    // classes and clazz is unchanged, so a class that got here already matched a
                    // branch there, and the first element was written before this line.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
}
