/*
 * Dispatches a JSON create-or-update request for a model class to the one generated proxy whose
 * static method builds or updates that object in the given Realm. The single method first hands
 * the class to the base mediator's check. It then compares the class by exact equality against
 * each imported model class in a fixed chain of branches. The matching proxy receives the realm,
 * the JSON object and the update flag unchanged, and its result is cast back to the requested
 * type. A class with no branch ends in the exception built by the base mediator, so an unknown
 * type never yields a return value.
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
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mediator that routes JSON-based create-or-update requests to the proxy
 * class for each model type.
 */
@RealmModule
class WeldevelDbLibraryModuleMediator extends RealmProxyMediator {

    /**
     * Returns whatever the proxy for clazz produces. A JSONException thrown by a proxy is not
     * caught here and reaches the caller as declared. With 68 branches tested top to bottom, the
     * cost of a call grows with the position of its class. For example, a request for the last
     * listed class needs 68 equality checks before its proxy runs.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Runs before any branch, so the base mediator's check on the requested class happens
        // once, ahead of all the comparisons that follow, rather than being repeated per branch.
        checkClass(clazz);
        // Matching uses Class.equals, not isAssignableFrom, so only the exact model class is
        // accepted. A subclass of Faultitem passed as clazz matches no branch, falls through every
        // test, and ends in the exception at the bottom.
        if (clazz.equals(Faultitem.class)) {
            // clazz.cast is a checked cast that keeps the generic return type E sound without an
            // unchecked conversion. A null result passes through as null. Anything that is not a
            // Faultitem would raise ClassCastException at this point instead of later at the
            // caller.
            return clazz.cast(com_weldevel_core_model_FaultitemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomerPerson.class)) {
            // Each branch forwards realm, json and update in the same order and without changing
            // them. What update means for an object that already exists is decided inside the
            // proxy, not by this method.
            return clazz.cast(com_weldevel_core_model_CustomerPersonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Message.class)) {
            // Branch order sets no priority. The test is exact equality and the imported classes
            // are distinct, so at most one branch can match any clazz. A new model can therefore
            // be added at any position, as long as its branch sits before the final else.
            return clazz.cast(com_weldevel_core_model_MessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationLedgerItem.class)) {
            // NotificationLedgerItem is matched here, and Notification only much later at its own
            // branch. The shared name prefix has no effect, because equality compares whole
            // classes, not names.
            return clazz.cast(com_weldevel_core_model_NotificationLedgerItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InspectionCase.class)) {
            // The inspection classes are not grouped together. This one and the other five
            // imported inspection types, spread further down the chain, each route only to their
            // own proxy.
            return clazz.cast(com_weldevel_core_model_InspectionCaseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Workdone.class)) {
            // Workdone and WorkdonePicture are separate classes with separate branches and
            // separate proxies. A Workdone request never reaches the picture proxy, even though
            // WorkdonePicture is listed much later.
            return clazz.cast(com_weldevel_core_model_WorkdoneRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Workobject.class)) {
            return clazz.cast(com_weldevel_core_model_WorkobjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FacilityType.class)) {
            return clazz.cast(com_weldevel_core_model_FacilityTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LastUpdateLedger.class)) {
            return clazz.cast(com_weldevel_core_model_LastUpdateLedgerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FolderType.class)) {
            return clazz.cast(com_weldevel_core_model_FolderTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Material.class)) {
            // Position in the chain decides only how long the lookup takes. Material is the
            // eleventh test, so ten comparisons fail before it matches. MaterialPlannedUsage,
            // further down, is the forty-fourth test and matches only after 43 failures.
            return clazz.cast(com_weldevel_core_model_MaterialRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InspectionCaseItem.class)) {
            return clazz.cast(com_weldevel_core_model_InspectionCaseItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InspectionType.class)) {
            return clazz.cast(com_weldevel_core_model_InspectionTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StarredEntity.class)) {
            // Every branch has the same shape: test the class, call one proxy, cast, return. A
            // branch whose test names one class but calls another class's proxy would surface at
            // the cast as ClassCastException, unless that proxy returned null.
            return clazz.cast(com_weldevel_core_model_StarredEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Customer.class)) {
            return clazz.cast(com_weldevel_core_model_CustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MaterialUsageAdding.class)) {
            return clazz.cast(com_weldevel_core_model_MaterialUsageAddingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InspectionTemplate.class)) {
            return clazz.cast(com_weldevel_core_model_InspectionTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Workplace.class)) {
            return clazz.cast(com_weldevel_core_model_WorkplaceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JourneyForm.class)) {
            return clazz.cast(com_weldevel_core_model_JourneyFormRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WorkerFactoryCredentials.class)) {
            return clazz.cast(com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NfcTag.class)) {
            return clazz.cast(com_weldevel_core_model_NfcTagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SilageTransport.class)) {
            return clazz.cast(com_weldevel_core_model_SilageTransportRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(com_weldevel_core_model_NotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Department.class)) {
            return clazz.cast(com_weldevel_core_model_DepartmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SignedDocument.class)) {
            return clazz.cast(com_weldevel_core_model_SignedDocumentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WeldevelObjectRelation.class)) {
            // The proxy name follows the same pattern as every other branch: the package path of
            // the model joined by underscores, then the simple class name, then RealmProxy. A new
            // branch must call the proxy built that way for its own model.
            return clazz.cast(com_weldevel_core_model_WeldevelObjectRelationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AmountCategory.class)) {
            return clazz.cast(com_weldevel_core_model_AmountCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActiveJourneyFormContainer.class)) {
            // The return inside each branch ends the method at the first match. Later tests are
            // never evaluated once a class has been found, so no two proxies run for one call.
            return clazz.cast(com_weldevel_core_model_ActiveJourneyFormContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CharterJob.class)) {
            return clazz.cast(com_weldevel_core_model_CharterJobRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SyncLedger.class)) {
            // Even SyncLedger requests take the plain route through this chain. Nothing in this
            // method looks at the JSON content before dispatch, so every check on the payload
            // belongs to the proxy that receives it.
            return clazz.cast(com_weldevel_core_model_SyncLedgerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Worker.class)) {
            return clazz.cast(com_weldevel_core_model_WorkerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SystemProperties.class)) {
            return clazz.cast(com_weldevel_core_model_SystemPropertiesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TestModel.class)) {
            // TestModel is dispatched exactly like the other classes. This method has no condition
            // that limits which realm or which JSON it may be created or updated from.
            return clazz.cast(com_weldevel_core_model_TestModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Facility.class)) {
            return clazz.cast(com_weldevel_core_model_FacilityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeviceSettings.class)) {
            return clazz.cast(com_weldevel_core_model_DeviceSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ClientManager.class)) {
            return clazz.cast(com_weldevel_core_model_ClientManagerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Planitem.class)) {
            return clazz.cast(com_weldevel_core_model_PlanitemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JourneyFormItem.class)) {
            return clazz.cast(com_weldevel_core_model_JourneyFormItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Worktype.class)) {
            return clazz.cast(com_weldevel_core_model_WorktypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MaterialCategory.class)) {
            return clazz.cast(com_weldevel_core_model_MaterialCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FolderLayout.class)) {
            return clazz.cast(com_weldevel_core_model_FolderLayoutRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MaterialUsage.class)) {
            return clazz.cast(com_weldevel_core_model_MaterialUsageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Device.class)) {
            return clazz.cast(com_weldevel_core_model_DeviceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MaterialPlannedUsage.class)) {
            return clazz.cast(com_weldevel_core_model_MaterialPlannedUsageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WorkobjectCategory.class)) {
            return clazz.cast(com_weldevel_core_model_WorkobjectCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InspectionTask.class)) {
            return clazz.cast(com_weldevel_core_model_InspectionTaskRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoggedUser.class)) {
            // The realm argument is passed straight through. Whatever the proxies require of it,
            // such as the thread it is used on or an open write, is not checked here.
            return clazz.cast(com_weldevel_core_model_LoggedUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Fileitem.class)) {
            return clazz.cast(com_weldevel_core_model_FileitemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActiveParametersBundle.class)) {
            return clazz.cast(com_weldevel_core_model_ActiveParametersBundleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FaultitemPicture.class)) {
            return clazz.cast(com_weldevel_core_model_FaultitemPictureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Crop.class)) {
            return clazz.cast(com_weldevel_core_model_CropRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InspectionMasterTemplate.class)) {
            return clazz.cast(com_weldevel_core_model_InspectionMasterTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TripRoute.class)) {
            return clazz.cast(com_weldevel_core_model_TripRouteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Company.class)) {
            // Company and CompanyType are distinct classes, each matched by its own equality test.
            // The later CompanyType branch is unaffected by this one matching first in the chain.
            return clazz.cast(com_weldevel_core_model_CompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Project.class)) {
            return clazz.cast(com_weldevel_core_model_ProjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WorkerProperties.class)) {
            return clazz.cast(com_weldevel_core_model_WorkerPropertiesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CostAccount.class)) {
            return clazz.cast(com_weldevel_core_model_CostAccountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PlanitemFile.class)) {
            return clazz.cast(com_weldevel_core_model_PlanitemFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FuelFilling.class)) {
            // FuelFilling is tested before Fuel, but with exact equality the order between the two
            // makes no difference to which branch is chosen.
            return clazz.cast(com_weldevel_core_model_FuelFillingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MutationRequest.class)) {
            return clazz.cast(com_weldevel_core_model_MutationRequestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Session.class)) {
            // A null json is not rejected here. It is handed to the proxy like any other value,
            // and how it is treated is left to that proxy.
            return clazz.cast(com_weldevel_core_model_SessionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MaintenanceUnit.class)) {
            return clazz.cast(com_weldevel_core_model_MaintenanceUnitRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Fuel.class)) {
            // Fuel is the sixty-third test. A Fuel request therefore passes 62 failed comparisons
            // before its proxy is called.
            return clazz.cast(com_weldevel_core_model_FuelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WorkdonePicture.class)) {
            return clazz.cast(com_weldevel_core_model_WorkdonePictureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyType.class)) {
            return clazz.cast(com_weldevel_core_model_CompanyTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TransportCase.class)) {
            return clazz.cast(com_weldevel_core_model_TransportCaseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeviceLocation.class)) {
            return clazz.cast(com_weldevel_core_model_DeviceLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Rosteritem.class)) {
            // Rosteritem is the last of the 68 branches and is reached only after 67 failed
            // comparisons. Any new model appended to the chain should go after this branch and
            // before the else.
            return clazz.cast(com_weldevel_core_model_RosteritemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached for any class without a branch, including subclasses of listed models. The
            // base mediator builds the exception and this line throws it, so the method never
            // returns normally for such a class and never passes back null.
            throw getMissingProxyClassException(clazz);
        }
    }

}
