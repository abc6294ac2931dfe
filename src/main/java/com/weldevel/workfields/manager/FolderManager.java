/*
 * Resolves which folder layout a worker sees, and creates missing layouts in Realm by copying a
 * more general one. Layouts form a chain: a personal layout linked to a worker, a company layout
 * linked to a company and to no worker, a company-type layout, and a generic layout with none of
 * those links, built from the default JSON. The get-or-create methods walk down that chain and
 * copy the first layout they find into a new row with a fresh uuid at the more specific level,
 * while getActiveFolderLayout only reads the chain. Device-based factory and bus layouts live in
 * shared preferences instead and are returned as unmanaged objects. Realm work goes through
 * getRealm, which uses the realm held by the singleton.
 */
package com.weldevel.workfields.manager;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Company;
import com.weldevel.core.model.FolderLayout;
import com.weldevel.core.model.FolderType;
import com.weldevel.core.model.Worker;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.WeldevelApp;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FolderManager {


    /**
     * Shared instance, created on the first getInstance call.
     */
    private static FolderManager instance;

    /**
     * Realm used by every query and transaction through getRealm. Because the manager is a
     * singleton, replacing it with setRealm or getInstance(Realm) affects every caller.
     */
    private Realm realm;

    public static String TAG = "FolderLayoutManager";

    /**
     * Generic layout content: a JSON array of eight folders, each with a folder type name, a
     * translation key and a null name. It seeds both the generic layout and template-based
     * personal layouts.
     */
    private String defaultLayoutJson = "[" +
            "{\"folder_type_name\":\"WORKTYPE\",\"folder_type_translation_key\":\"folder_worktype\",\"name\":null}," +
            "{\"folder_type_name\":\"AGRIFIELD_WORKOBJECT\",\"folder_type_translation_key\":\"folder_agrifield_workobject\",\"name\":null}," +
            "{\"folder_type_name\":\"MAIN_FACILITY\",\"folder_type_translation_key\":\"folder_main_facility\",\"name\":null}," +
            "{\"folder_type_name\":\"AGRI_MATERIAL_USAGE\",\"folder_type_translation_key\":\"folder_agri_material_usage\",\"name\":null}," +
            "{\"folder_type_name\":\"SECONDARY_FACILITY\",\"folder_type_translation_key\":\"folder_secondary_facility\",\"name\":null}," +
            "{\"folder_type_name\":\"ADDITIONAL\",\"folder_type_translation_key\":\"folder_additional\",\"name\":null}," +
            "{\"folder_type_name\":\"CUSTOMER\",\"folder_type_translation_key\":\"folder_customer\",\"name\":null}," +
            "{\"folder_type_name\":\"COSTACCOUNT\",\"folder_type_translation_key\":\"folder_costaccount\",\"name\":null}" +
            "]";

    // here we have the layout for production companies
    private String productionLayoutJson = "[" +
            "{\"folder_type_name\":\"WORKTYPE\",\"folder_type_translation_key\":\"folder_worktype\",\"name\":null}," +
            "{\"folder_type_name\":\"PRODUCTION\",\"folder_type_translation_key\":\"folder_production\",\"name\":null}" +
            "]";


    /**
     * Eight-folder layout that getOrCreateDeviceBasedFactoryLayout saves on the device when no
     * layout JSON is stored yet.
     */
    public static final String factoryLayoutJson = "[" +
            "{\"folder_type_name\":\"WORKTYPE\",\"folder_type_translation_key\":\"folder_worktype\",\"name\":null}," +
            "{\"folder_type_name\":\"PROJECT\",\"folder_type_translation_key\":\"folder_project\",\"name\":null}," +
            "{\"folder_type_name\":\"MAIN_FACILITY\",\"folder_type_translation_key\":\"folder_main_facility\",\"name\":null}," +
            "{\"folder_type_name\":\"SECONDARY_FACILITY\",\"folder_type_translation_key\":\"folder_secondary_facility\",\"name\":null}," +
            "{\"folder_type_name\":\"CUSTOMER\",\"folder_type_translation_key\":\"folder_customer\",\"name\":null}," +
            "{\"folder_type_name\":\"COSTACCOUNT\",\"folder_type_translation_key\":\"folder_costaccount\",\"name\":null}," +
            "{\"folder_type_name\":\"MAINTENANCE_UNIT\",\"folder_type_translation_key\":\"folder_maintenance_unit\",\"name\":null}," +
            "{\"folder_type_name\":\"DEFAULT_WORKOBJECT\",\"folder_type_translation_key\":\"folder_default_workobject\",\"name\":null}" +
            "]";


    /**
     * Five-folder layout that getBusFolderLayout writes to the device preferences and returns.
     */
    public static final String busLayoutJson = "[" +
            "{\"folder_type_name\":\"JOURNEY_FORM\",\"folder_type_translation_key\":\"folder_journey_form\",\"name\":null}," +
            "{\"folder_type_name\":\"FAULT_INFO\",\"folder_type_translation_key\":\"folder_fault_info\",\"name\":null}," +
            "{\"folder_type_name\":\"MESSAGES\",\"folder_type_translation_key\":\"folder_messages\",\"name\":null}," +
            "{\"folder_type_name\":\"FUEL_FILLING\",\"folder_type_translation_key\":\"folder_fuel_filling\",\"name\":null}," +
            "{\"folder_type_name\":\"TECHNICAL_INFO\",\"folder_type_translation_key\":\"folder_technical_info\",\"name\":null}" +
            "]";

    /**
     * Private so that instances come only from getInstance.
     */
    private FolderManager()
    {

    }

    /**
     * Opens a new Realm on first use and returns the same one afterwards. Realm instances are
     * confined to the thread that opened them, so later calls through this manager must run on
     * that thread.
     */
    public Realm getRealm(){
        if(realm==null){
            realm = RealmForWeldevel.getRealmNewInstance();
        }

        return realm;
    }

    /**
     * Initializes Realm with the application context and opens the default instance. If the stored
     * schema needs migration, it deletes the default Realm file, discarding its data, and opens a
     * fresh instance. The result also replaces the held realm.
     */
    public Realm getRealm_xold(){

        Realm.init(WeldevelApp.getContext());

        try {
            realm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException e){
            Realm.deleteRealm(Realm.getDefaultConfiguration());
            realm = Realm.getDefaultInstance();
        }

        return realm;
    }

    /**
     * Returns the held realm if one is set, otherwise the application's realm, without storing it.
     */
    public Realm getRealmOld()
    {
        if(realm!=null){
            return realm;
        } else {
            return WeldevelApp.getRealm();
        }
    }

    public void setRealm(Realm realm)
    {
        this.realm = realm;
    }

    /**
     * Returns the shared manager after pointing it at the given realm, so later calls by any
     * holder of the manager use this realm.
     */
    public static FolderManager getInstance(Realm realm) {
        FolderManager folderManager = getInstance();
        folderManager.setRealm(realm);
        return folderManager;
    }

    public static FolderManager getInstance() {

        if(instance == null) {
            instance = new FolderManager();
        }

        return instance;

    }

    /**
     * Creates and commits a new personal layout, named default and holding the default JSON,
     * linked only to the worker.
     */
    public FolderLayout createTemplateBasedPersonalFolderLayout(Worker worker, String company_uuid) {

        LogHelper.d(TAG, "createTemplateBasedPersonalFolderLayout ... creating!");
        Realm realm = getRealm();
        // The transaction must be open before createObject. The uuid passed to createObject is the
        // object's primary key.
        realm.beginTransaction();

        FolderLayout folderLayout = realm.createObject(FolderLayout.class, UUID.randomUUID().toString());
        folderLayout.realmSet$folder_content_json(defaultLayoutJson);
        folderLayout.realmSet$name("default");

        folderLayout.realmSet$company(null);
        folderLayout.realmSet$worker(worker);
        folderLayout.realmSet$company_type(null);

        realm.commitTransaction();

        return folderLayout;
    }

    public FolderLayout getOrCreateDeviceBasedFactoryLayout(){

        // The layout JSON is kept per device, in the default shared preferences under
        // folder_layout_json, not per worker. The first call stores the factory layout, and later
        // calls return whatever was saved there.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
        String json = prefs.getString("folder_layout_json", null);
        if(json==null){
            json=factoryLayoutJson;
            // commit writes synchronously, so the value is stored before the layout is built.
            prefs.edit().putString("folder_layout_json", factoryLayoutJson).commit();
            LogHelper.d(TAG, "getOrCreateDeviceBasedFactoryLayout called ... json == null");
        } else{
            LogHelper.d(TAG, "getOrCreateDeviceBasedFactoryLayout called ... json != null");
        }

        // unmanaged object, not stored in realm
        FolderLayout folderLayout = new FolderLayout();
        // A new uuid on every call, so two calls return layouts with different ids even when their
        // JSON is the same.
        folderLayout.realmSet$uuid(UUID.randomUUID().toString());
        folderLayout.realmSet$folder_content_json(json);
        folderLayout.realmSet$name("default");

        folderLayout.realmSet$company(null);
        folderLayout.realmSet$worker(null);
        folderLayout.realmSet$company_type(null);

        return folderLayout;
    }



    public FolderLayout getOrCreatePersonalFolderLayout(Worker worker) {

        LogHelper.d(TAG, "getOrCreatePersonalFolderLayout");

        // A personal layout is any layout linked to this worker's uuid, and the first match is
        // used.
        FolderLayout folderLayout = getRealm().where(FolderLayout.class).
                equalTo("worker.uuid", worker.realmGet$uuid()).
                findFirst();

        if(folderLayout==null){

            LogHelper.d(TAG, "getOrCreatePersonalFolderLayout ... creating!");

            // Falls back to the company layout, which is itself created if missing, so one call
            // can write two rows.
            FolderLayout companyLayout = getOrCreateCompanyFolderLayout(worker);

            LogHelper.d(TAG, "companyLayout.folder_content_json = " + companyLayout.realmGet$folder_content_json());

            if(companyLayout != null){

                Realm realm = getRealm();
                // copyFromRealm yields a detached copy, so changing its uuid leaves the company
                // layout untouched. The new uuid makes copyToRealmOrUpdate insert a new row
                // instead of overwriting the row that has the old primary key.
                FolderLayout folderLayoutUnmanaged = realm.copyFromRealm(companyLayout);
                folderLayoutUnmanaged.realmSet$uuid(UUID.randomUUID().toString());

                realm.beginTransaction();

                folderLayout = realm.copyToRealmOrUpdate(folderLayoutUnmanaged);
                // Relinking inside the same transaction turns the copy into a personal layout.
                // Setting the worker and clearing company and company type keep it out of the
                // company and generic queries.
                folderLayout.realmSet$company(null);
                folderLayout.realmSet$worker(worker);
                folderLayout.realmSet$company_type(null);

                realm.commitTransaction();

            }

        } else {

            LogHelper.d(TAG, "getOrCreatePersonalFolderLayout ... existst!");
            LogHelper.d(TAG, "folderLayout oli olemas");

        }

        return folderLayout;

    }

    //here we create the customized type
    public FolderLayout getOrCreateCompanyFolderLayout(Worker worker) {
        // Looks for a company layout: one linked to the worker's company and to no worker. The
        // worker must have a company, or the uuid lookup throws NullPointerException.
        LogHelper.d(TAG, "getOrCreateCompanyFolderLayout");
        // check if exists
        FolderLayout companyLayout = getRealm().where(FolderLayout.class).
                isNull("worker").
                equalTo("company.uuid", worker.realmGet$company().realmGet$uuid()).
                findFirst();
        // if does not exist
        if (companyLayout == null) {
            // here we get from company type records
            FolderLayout companyTypeLayout = getCompanyTypeFolderLayout(worker);
            // A company-type template is copied when one exists; otherwise the generic layout,
            // created if needed, is copied. Either way the copy gets a new uuid and is linked to
            // the company only.
            if (companyTypeLayout != null) {
                Realm realm = getRealm();
                realm.beginTransaction();
                //copy template based on company type
                FolderLayout folderLayoutUnmanaged = realm.copyFromRealm(companyTypeLayout);
                folderLayoutUnmanaged.realmSet$uuid(UUID.randomUUID().toString());

                // add template to company layout
                companyLayout = realm.copyToRealmOrUpdate(folderLayoutUnmanaged);
                companyLayout.realmSet$company(worker.realmGet$company());
                companyLayout.realmSet$worker(null);
                companyLayout.realmSet$company_type(null);
                //save
                realm.commitTransaction();

            } else {
                FolderLayout folderLayoutDefault = getOrCreateGenericFolderLayout();
                Realm realm = getRealm();
                //take the default json
                FolderLayout folderLayoutUnmanaged = realm.copyFromRealm(folderLayoutDefault);
                folderLayoutUnmanaged.realmSet$uuid(UUID.randomUUID().toString());
                // The transaction begins only after getOrCreateGenericFolderLayout has committed
                // its own, since Realm does not allow nested transactions on one instance.
                realm.beginTransaction();
                // add default json to company layout
                companyLayout = realm.copyToRealmOrUpdate(folderLayoutUnmanaged);
                companyLayout.realmSet$company(worker.realmGet$company());
                companyLayout.realmSet$worker(null);
                companyLayout.realmSet$company_type(null);
                realm.commitTransaction();
            }
        }
        return companyLayout;
    }

    /**
     * Returns the first layout linked to the company's type, or null when the worker has no
     * company, the company has no type, or no layout matches.
     */
    public FolderLayout getCompanyTypeFolderLayout(Worker worker){

        if(worker.realmGet$company()!=null){
            if(worker.realmGet$company().realmGet$company_type()!=null){
                return getRealm().where(FolderLayout.class).
                        equalTo("company_type.uuid", worker.realmGet$company().realmGet$company_type().realmGet$uuid()).
                        findFirst();
            }
        }

        return null;

    }

    //here we create the default template
    public FolderLayout getOrCreateGenericFolderLayout(){

        // The generic layout is the first one with no worker, no company and no company type.
        FolderLayout folderLayout = getRealm().where(FolderLayout.class).
                // here, company is folder layout company
                isNull("worker").
                isNull("company").
                isNull("company_type").
                findFirst();

        // If none exists, it is created once with the default JSON and reused afterwards.
        if(folderLayout==null){

            Realm realm = getRealm();
            realm.beginTransaction();

            folderLayout = realm.createObject(FolderLayout.class, UUID.randomUUID().toString());
            folderLayout.realmSet$folder_content_json(defaultLayoutJson);
            folderLayout.realmSet$name("default");

            folderLayout.realmSet$company(null);
            folderLayout.realmSet$worker(null);
            folderLayout.realmSet$company_type(null);

            realm.commitTransaction();

        }

        return folderLayout;

    }

    /**
     * Overwrites the device layout JSON with the bus layout, so later
     * getOrCreateDeviceBasedFactoryLayout calls return the bus layout. The returned object is
     * unmanaged and has a fresh uuid.
     */
    public FolderLayout getBusFolderLayout(Worker worker) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
        prefs.getString("folder_layout_json", null);

        prefs.edit().putString("folder_layout_json", busLayoutJson).commit();
        LogHelper.d(TAG, "getOrCreateDeviceBasedFactoryLayout called ... json == null");

        FolderLayout folderLayout = new FolderLayout();
        folderLayout.realmSet$uuid(UUID.randomUUID().toString());
        folderLayout.realmSet$folder_content_json(busLayoutJson);
        folderLayout.realmSet$name("default");

        folderLayout.realmSet$company(null);
        folderLayout.realmSet$worker(null);
        folderLayout.realmSet$company_type(null);

        return folderLayout;

    }

    /**
     * Picks the most specific layout: personal (only when the worker's properties enable personal
     * layouts), then any layout for the worker's company, then one for the company type, else
     * null. Example: with personal layouts disabled, no company layout and a type layout present,
     * the type layout is returned. Nothing is created here.
     */
    public FolderLayout getActiveFolderLayout(Worker worker){

        FolderLayout folderLayout = null;

        if(SessionManager.getInstance().getWorkerProperties(worker).realmGet$use_personal_folder_layout()){
            folderLayout = getRealm().where(FolderLayout.class).
                    equalTo("worker.uuid", worker.realmGet$uuid()).
                    findFirst();
        }

        FolderLayout companyLayout = null;
        FolderLayout companyTypeLayout = null;

        if(folderLayout==null){

            Company company = worker.realmGet$company();

            // Reached only when no personal layout was found, and the worker must then have a
            // company. Unlike the company lookup in getOrCreateCompanyFolderLayout, this one does
            // not require the worker link to be null.
            companyLayout = getRealm().where(FolderLayout.class).
                    equalTo("company.uuid", company.realmGet$uuid()).
                    findFirst();

            if(companyLayout==null){

                LogHelper.d(TAG, "folderLayout==null");

                if(company.realmGet$company_type()!=null){
                    companyTypeLayout = getRealm().where(FolderLayout.class).
                            equalTo("company_type.uuid", company.realmGet$company_type().realmGet$uuid()).
                            findFirst();
                }

            }

        }

        if(folderLayout!=null){
            return folderLayout;
        } else if(companyLayout!=null){
            return companyLayout;
        } else if(companyTypeLayout!=null){
            return companyTypeLayout;
        } else {
            return null;
        }

    }




    public List<FolderType> getFolderTypeList()
    {

        // Sorted by name in ascending order. The results are copied into a plain list whose
        // elements stay Realm-managed objects tied to this realm.
        RealmResults<FolderType> realmResults = getRealm().where(FolderType.class)
                .findAll()
                .sort("name");

        List<FolderType> folderTypeList = new ArrayList<>();

        for (FolderType folderType : realmResults) {
            folderTypeList.add(folderType);
        }

        return folderTypeList;
    }


    /**
     * Returns the first folder type whose name matches exactly, or null.
     */
    public FolderType getFolderTypeByName(String name)
    {
        return getRealm().where(FolderType.class).
                equalTo("name",name).
                findFirst();
    }



}
