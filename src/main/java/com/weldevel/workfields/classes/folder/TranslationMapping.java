/*
 * Turns fixed text keys, such as folder names, folder info texts and amount and material category
 * labels, into localized strings from the app's string resources. One lazily created instance
 * builds a key-to-resource-id map in its constructor. getTranslationForKey looks the key up and
 * reads the string through the app context at call time. Because only ids are stored, the text
 * returned follows the locale the context holds at lookup time, not the locale at construction.
 * Null keys and keys not in the map yield null, so callers must handle a missing translation.
 */
package com.weldevel.workfields.classes.folder;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.manager.LocaleManagerUnused;

import java.util.HashMap;
import java.util.Map;

public class TranslationMapping {

    public static final String TAG = "TranslationMapping";

    /**
     * Shared instance, set by the first getInstance call and returned by every later one.
     */
    private static TranslationMapping instance;

    /**
     * Maps each key to an R.string id. Every key is spelled exactly like its resource field, so a
     * new translatable key needs both the string resource and a matching put in initMap.
     */
    private Map<String, Integer> nameTranslationMap;



    /**
     * Private, so instances come only from getInstance. The map is built right away, so later
     * lookups only need the null fallback in getTranslationForKey if the map is somehow missing.
     */
    private TranslationMapping() {

        LogHelper.d(TAG,"TranslationMapping constructor ... locale");
        initMap();

    }

    /**
     * Before filling the map, re-applies the application's current locale string through
     * LocaleManagerUnused.setNewLocale. The locale is logged before and after, so any change it
     * causes shows in the log. Calling this again rebuilds the map with the same entries.
     */
    private void initMap() {
        LogHelper.d(TAG,"locale, WorkfieldsApp.getInstance().getApplicationContext().getResources().getConfiguration().locale.toString()"+
                WeldevelApp.getInstance().getApplicationContext().getResources().getConfiguration().locale.toString());
        LocaleManagerUnused.setNewLocale(WeldevelApp.getContext(), WeldevelApp.getInstance().getApplicationContext().getResources().getConfiguration().locale.toString());
        LogHelper.d(TAG,"locale, WorkfieldsApp.getInstance().getApplicationContext().getResources().getConfiguration().locale.toString()"+
                WeldevelApp.getInstance().getApplicationContext().getResources().getConfiguration().locale.toString());

        // A fresh map on each run, so a re-run replaces any earlier map instead of adding to it.
        nameTranslationMap = new HashMap<>();

        nameTranslationMap.put("folder_journey_form", R.string.folder_journey_form);
        nameTranslationMap.put("folder_messages", R.string.folder_messages);
        nameTranslationMap.put("folder_fault_info", R.string.folder_fault_info);
        nameTranslationMap.put("folder_fuel_filling", R.string.folder_fuel_filling);
        nameTranslationMap.put("folder_technical_info", R.string.folder_technical_info);
        nameTranslationMap.put("folder_production", R.string.folder_production);
        nameTranslationMap.put("folder_worktype", R.string.folder_worktype);
        nameTranslationMap.put("folder_main_facility", R.string.folder_main_facility);
        nameTranslationMap.put("folder_secondary_facility", R.string.folder_secondary_facility);
        nameTranslationMap.put("folder_agrifield_workobject", R.string.folder_agrifield_workobject);
        nameTranslationMap.put("folder_agri_material_usage", R.string.folder_agri_material_usage);
        nameTranslationMap.put("folder_additional", R.string.folder_additional);
        nameTranslationMap.put("folder_customer", R.string.folder_customer);
        nameTranslationMap.put("folder_maintenance_unit", R.string.folder_maintenance_unit);
        nameTranslationMap.put("folder_costaccount", R.string.folder_costaccount);
        nameTranslationMap.put("folder_project", R.string.folder_project);
        nameTranslationMap.put("folder_brigade", R.string.folder_brigade);
        nameTranslationMap.put("folder_default_material_usage", R.string.folder_default_material_usage);
        nameTranslationMap.put("folder_facilities", R.string.folder_facilities);
        nameTranslationMap.put("folder_default_workobject", R.string.folder_default_workobject);
        nameTranslationMap.put("folder_layout", R.string.folder_layout);
        nameTranslationMap.put("my_folder_prefs", R.string.my_folder_prefs);

        // Info texts, each paired with a folder name above by an _info suffix.
        nameTranslationMap.put("folder_order", R.string.folder_order);
        nameTranslationMap.put("folder_worktype_info", R.string.folder_worktype_info);
        nameTranslationMap.put("folder_main_facility_info", R.string.folder_main_facility_info);
        nameTranslationMap.put("folder_secondary_facility_info", R.string.folder_secondary_facility_info);
        nameTranslationMap.put("folder_agrifield_workobject_info", R.string.folder_agrifield_workobject_info);
        nameTranslationMap.put("folder_agri_material_usage_info", R.string.folder_agri_material_usage_info);
        nameTranslationMap.put("folder_additional_info", R.string.folder_additional_info);
        nameTranslationMap.put("folder_customer_info", R.string.folder_customer_info);
        nameTranslationMap.put("folder_maintenance_unit_info", R.string.folder_maintenance_unit_info);
        nameTranslationMap.put("folder_costaccount_info", R.string.folder_costaccount_info);
        nameTranslationMap.put("folder_project_info", R.string.folder_project_info);
        nameTranslationMap.put("folder_brigade_info", R.string.folder_brigade_info);
        nameTranslationMap.put("folder_default_material_usage_info", R.string.folder_default_material_usage_info);
        nameTranslationMap.put("folder_facilities_info", R.string.folder_facilities_info);
        nameTranslationMap.put("folder_default_workobject_info", R.string.folder_default_workobject_info);

        // Caution and tip texts shown around folder settings rather than folder names.
        nameTranslationMap.put("company_level_folder_caution", R.string.company_level_folder_caution);
        nameTranslationMap.put("company_level_folder_caution_title", R.string.company_level_folder_caution_title);
        nameTranslationMap.put("tip_on_folder_layout", R.string.tip_on_folder_layout);


        nameTranslationMap.put("folder_machine_fault", R.string.folder_machine_fault);
        nameTranslationMap.put("folder_machine_fault_info", R.string.folder_machine_fault_info);
        nameTranslationMap.put("folder_inspection", R.string.folder_inspection);

        // Amount category labels exist only for 1 to 13. A key such as amount_category_14 is
        // absent, so getTranslationForKey returns null for it.
        nameTranslationMap.put("amount_category_1", R.string.amount_category_1);
        nameTranslationMap.put("amount_category_2", R.string.amount_category_2);
        nameTranslationMap.put("amount_category_3", R.string.amount_category_3);
        nameTranslationMap.put("amount_category_4", R.string.amount_category_4);
        nameTranslationMap.put("amount_category_5", R.string.amount_category_5);
        nameTranslationMap.put("amount_category_6", R.string.amount_category_6);
        nameTranslationMap.put("amount_category_7", R.string.amount_category_7);
        nameTranslationMap.put("amount_category_8", R.string.amount_category_8);
        nameTranslationMap.put("amount_category_9", R.string.amount_category_9);
        nameTranslationMap.put("amount_category_10", R.string.amount_category_10);
        nameTranslationMap.put("amount_category_11", R.string.amount_category_11);
        nameTranslationMap.put("amount_category_12", R.string.amount_category_12);
        nameTranslationMap.put("amount_category_13", R.string.amount_category_13);

        // Material category labels exist only for 1 to 5, with the same null result for any other
        // number.
        nameTranslationMap.put("material_category_1", R.string.material_category_1);
        nameTranslationMap.put("material_category_2", R.string.material_category_2);
        nameTranslationMap.put("material_category_3", R.string.material_category_3);
        nameTranslationMap.put("material_category_4", R.string.material_category_4);
        nameTranslationMap.put("material_category_5", R.string.material_category_5);

    }

    /**
     * Creates the instance on the first call and returns the same object afterwards, so the map is
     * built once and its entries stay fixed.
     */
    public static TranslationMapping getInstance() {
        if (instance == null) {
            instance = new TranslationMapping();
        }
        return instance;
    }

    /**
     * Returns the localized string for key, or null when the key is null, is not mapped, or maps
     * to a non-positive id. Example: "folder_messages" gives its resource id, and getString on the
     * app context returns that text in the context's current language.
     */
    public String getTranslationForKey(String key) {
        // Fallback that rebuilds the map, and re-applies the locale, if it is ever missing.
        if(nameTranslationMap==null) {
            LogHelper.d(TAG, "nameTranslationMap == null");
            initMap();
        }
        if(key == null){
            return null;
        }
        // Checked first because get on a missing key returns null, and unboxing that null into the
        // int below would throw a NullPointerException.
        if(!nameTranslationMap.containsKey(key)) {
            return null;
        }
        String s = null;
        int resId = nameTranslationMap.get(key);
        // Ids of zero or below skip the lookup and leave s null.
        if(resId > 0) {
            // Logs the locale of three contexts so they can be compared. Only
            // WeldevelApp.getContext() is used for the actual string.
            LogHelper.d(TAG,"locale, WorkfieldsApp.getInstance().getApplicationContext().getResources().getConfiguration().locale.toString()"+
                    WeldevelApp.getInstance().getApplicationContext().getResources().getConfiguration().locale.toString());

            LogHelper.d(TAG,"locale, WorkfieldsApp.getInstance().getBaseContext().getResources().getConfiguration().locale.toString()"+
                    WeldevelApp.getInstance().getBaseContext().getResources().getConfiguration().locale.toString());
            LogHelper.d(TAG,"locale, WorkfieldsApp.getContext().getResources().getConfiguration().locale.toString()="+
                    WeldevelApp.getContext().getResources().getConfiguration().locale.toString());
            // Resolved on every call rather than cached, so a locale change after construction
            // shows up in the result.
            s = WeldevelApp.getContext().getString(resId);
            LogHelper.d(TAG,"locale="+LocaleManagerUnused.getLanguage(WeldevelApp.getContext())+", s="+s+", resId="+resId);

        }
        return s;
    }
}
