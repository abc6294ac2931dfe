/*
 * Builds a managed model object from a JSON stream by choosing, from the requested class, the
 * proxy whose static createUsingJsonStream reads it. The method first runs the base-class check on
 * clazz. It then walks an if-else chain that compares clazz with each model class by equals, so
 * only an exact class match selects a branch. The realm and reader go to the chosen proxy
 * unchanged, and its result is narrowed to E with clazz.cast. A class that matches no branch ends
 * in the exception from getMissingProxyClassException, so every model class this module serves
 * needs its own branch here.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

/**
 * Mediator class that maps model classes to their Realm proxies.
 */
@RealmModule
class WeldevelDbLibraryModuleMediator extends RealmProxyMediator {

    /**
     * Routes a requested model class to the matching proxy's createUsingJsonStream method.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The base-class check runs before any comparison. If a null clazz got past it, the first
        // clazz.equals call would throw a NullPointerException instead of the mediator's own
        // error.
        checkClass(clazz);

        // Class.equals compares Class objects, so a subclass of a model never matches and falls
        // through to the throw at the end. Each model class appears in one branch, so order only
        // changes how many tests run. A duplicate branch added later would never run, because the
        // first match returns.
        if (clazz.equals(com.weldevel.core.model.Faultitem.class)) {
            // clazz.cast checks at run time that the proxy's result is an instance of clazz and
            // returns it typed as E. A mismatched result would throw ClassCastException, and a
            // null result passes through as null.
            return clazz.cast(com_weldevel_core_model_FaultitemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.CustomerPerson.class)) {
            // CustomerPerson is tested before Customer, further down, but the order has no effect.
            // Customer.class can never satisfy this test, and CustomerPerson.class can never
            // satisfy the later one.
            return clazz.cast(com_weldevel_core_model_CustomerPersonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Message.class)) {
            // Nothing in this method catches IOException, so a read failure inside any proxy
            // leaves the method at once through the throws clause.
            return clazz.cast(com_weldevel_core_model_MessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.NotificationLedgerItem.class)) {
            // A request for Notification.class fails here and continues down the chain to its own
            // branch. Sharing a name prefix with NotificationLedgerItem has no effect on the
            // match.
            return clazz.cast(com_weldevel_core_model_NotificationLedgerItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.InspectionCase.class)) {
            // InspectionCaseItem has a separate branch further down. A request for it fails this
            // test even though the names overlap.
            return clazz.cast(com_weldevel_core_model_InspectionCaseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Workdone.class)) {
            // Workdone and WorkdonePicture are distinct Class objects, so each is sent only to its
            // own proxy.
            return clazz.cast(com_weldevel_core_model_WorkdoneRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Workobject.class)) {
            // WorkobjectCategory, tested later, needs its own branch. Removing that branch would
            // make requests for it throw rather than fall back to this one.
            return clazz.cast(com_weldevel_core_model_WorkobjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.FacilityType.class)) {
            // FacilityType comes before Facility in the chain. A request for Facility.class fails
            // this test and matches only its own branch.
            return clazz.cast(com_weldevel_core_model_FacilityTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.LastUpdateLedger.class)) {
            return clazz.cast(com_weldevel_core_model_LastUpdateLedgerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.FolderType.class)) {
            return clazz.cast(com_weldevel_core_model_FolderTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Material.class)) {
            // Five model classes start with Material, and each has its own branch: this one,
            // MaterialUsageAdding, MaterialCategory, MaterialUsage and MaterialPlannedUsage. Only
            // exact equality picks among them.
            return clazz.cast(com_weldevel_core_model_MaterialRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.InspectionCaseItem.class)) {
            return clazz.cast(com_weldevel_core_model_InspectionCaseItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.InspectionType.class)) {
            return clazz.cast(com_weldevel_core_model_InspectionTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.StarredEntity.class)) {
            return clazz.cast(com_weldevel_core_model_StarredEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Customer.class)) {
            return clazz.cast(com_weldevel_core_model_CustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.MaterialUsageAdding.class)) {
            return clazz.cast(com_weldevel_core_model_MaterialUsageAddingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.InspectionTemplate.class)) {
            return clazz.cast(com_weldevel_core_model_InspectionTemplateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Workplace.class)) {
            return clazz.cast(com_weldevel_core_model_WorkplaceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.JourneyForm.class)) {
            // JourneyFormItem and ActiveJourneyFormContainer are each matched by their own later
            // test, never by this one.
            return clazz.cast(com_weldevel_core_model_JourneyFormRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.WorkerFactoryCredentials.class)) {
            // Worked case: for Worker.class this test is false, because
            // WorkerFactoryCredentials.class is a different object. The walk goes on until the
            // Worker branch returns.
            return clazz.cast(com_weldevel_core_model_WorkerFactoryCredentialsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.NfcTag.class)) {
            return clazz.cast(com_weldevel_core_model_NfcTagRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.SilageTransport.class)) {
            return clazz.cast(com_weldevel_core_model_SilageTransportRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Notification.class)) {
            return clazz.cast(com_weldevel_core_model_NotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Department.class)) {
            return clazz.cast(com_weldevel_core_model_DepartmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.SignedDocument.class)) {
            return clazz.cast(com_weldevel_core_model_SignedDocumentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.WeldevelObjectRelation.class)) {
            return clazz.cast(com_weldevel_core_model_WeldevelObjectRelationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.AmountCategory.class)) {
            return clazz.cast(com_weldevel_core_model_AmountCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.ActiveJourneyFormContainer.class)) {
            return clazz.cast(com_weldevel_core_model_ActiveJourneyFormContainerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.CharterJob.class)) {
            return clazz.cast(com_weldevel_core_model_CharterJobRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.SyncLedger.class)) {
            return clazz.cast(com_weldevel_core_model_SyncLedgerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Worker.class)) {
            // Worker.class stops the walk here, after every earlier test has failed.
            // WorkerProperties, tested later, is never reached by this request.
            return clazz.cast(com_weldevel_core_model_WorkerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.SystemProperties.class)) {
            return clazz.cast(com_weldevel_core_model_SystemPropertiesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.TestModel.class)) {
            // TestModel is handled like every other model here. Deleting this branch would make a
            // JSON read for it end in the missing-proxy exception.
            return clazz.cast(com_weldevel_core_model_TestModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Facility.class)) {
            return clazz.cast(com_weldevel_core_model_FacilityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.DeviceSettings.class)) {
            return clazz.cast(com_weldevel_core_model_DeviceSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.ClientManager.class)) {
            return clazz.cast(com_weldevel_core_model_ClientManagerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Planitem.class)) {
            // Planitem matches here, while PlanitemFile is compared much further down and gets its
            // own proxy.
            return clazz.cast(com_weldevel_core_model_PlanitemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.JourneyFormItem.class)) {
            return clazz.cast(com_weldevel_core_model_JourneyFormItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Worktype.class)) {
            return clazz.cast(com_weldevel_core_model_WorktypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.MaterialCategory.class)) {
            return clazz.cast(com_weldevel_core_model_MaterialCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.FolderLayout.class)) {
            return clazz.cast(com_weldevel_core_model_FolderLayoutRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.MaterialUsage.class)) {
            return clazz.cast(com_weldevel_core_model_MaterialUsageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Device.class)) {
            // Device sits between the DeviceSettings branch above and the DeviceLocation branch
            // below. Each of the three matches only its own class.
            return clazz.cast(com_weldevel_core_model_DeviceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.MaterialPlannedUsage.class)) {
            return clazz.cast(com_weldevel_core_model_MaterialPlannedUsageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.WorkobjectCategory.class)) {
            return clazz.cast(com_weldevel_core_model_WorkobjectCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.InspectionTask.class)) {
            return clazz.cast(com_weldevel_core_model_InspectionTaskRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.LoggedUser.class)) {
            return clazz.cast(com_weldevel_core_model_LoggedUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Fileitem.class)) {
            return clazz.cast(com_weldevel_core_model_FileitemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.ActiveParametersBundle.class)) {
            return clazz.cast(com_weldevel_core_model_ActiveParametersBundleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.FaultitemPicture.class)) {
            // FaultitemPicture fails the very first test, the one for Faultitem, and reaches its
            // own proxy only here.
            return clazz.cast(com_weldevel_core_model_FaultitemPictureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Crop.class)) {
            return clazz.cast(com_weldevel_core_model_CropRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.InspectionMasterTemplate.class)) {
            return clazz.cast(com_weldevel_core_model_InspectionMasterTemplateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.TripRoute.class)) {
            return clazz.cast(com_weldevel_core_model_TripRouteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Company.class)) {
            // CompanyType, tested later, is a separate class with its own proxy and never lands in
            // this branch.
            return clazz.cast(com_weldevel_core_model_CompanyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Project.class)) {
            return clazz.cast(com_weldevel_core_model_ProjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.WorkerProperties.class)) {
            return clazz.cast(com_weldevel_core_model_WorkerPropertiesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.CostAccount.class)) {
            return clazz.cast(com_weldevel_core_model_CostAccountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.PlanitemFile.class)) {
            return clazz.cast(com_weldevel_core_model_PlanitemFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.FuelFilling.class)) {
            return clazz.cast(com_weldevel_core_model_FuelFillingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.MutationRequest.class)) {
            return clazz.cast(com_weldevel_core_model_MutationRequestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Session.class)) {
            return clazz.cast(com_weldevel_core_model_SessionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.MaintenanceUnit.class)) {
            return clazz.cast(com_weldevel_core_model_MaintenanceUnitRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Fuel.class)) {
            // FuelFilling is tested earlier and fails against Fuel.class, so a Fuel request
            // reaches this branch only after that test is false.
            return clazz.cast(com_weldevel_core_model_FuelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.WorkdonePicture.class)) {
            return clazz.cast(com_weldevel_core_model_WorkdonePictureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.CompanyType.class)) {
            return clazz.cast(com_weldevel_core_model_CompanyTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.TransportCase.class)) {
            return clazz.cast(com_weldevel_core_model_TransportCaseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.DeviceLocation.class)) {
            return clazz.cast(com_weldevel_core_model_DeviceLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.weldevel.core.model.Rosteritem.class)) {
            // Rosteritem is compared last, so a request for it runs through every earlier test
            // first. A new model branch goes in before the final else so it can be reached at all.
            return clazz.cast(com_weldevel_core_model_RosteritemRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // This point is reached when clazz passed the base-class check but equals none of the
            // listed classes. No proxy runs in that case, so the reader is handed to nothing
            // before the exception is thrown.
            throw getMissingProxyClassException(clazz);
        }
    }
}
