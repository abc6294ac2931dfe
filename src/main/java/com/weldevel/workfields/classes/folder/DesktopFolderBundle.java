/*
 * Parses a JSON array of folder descriptions into WeldevelFolder objects and keeps them in two
 * views. One is a list in array order; the other is a map keyed by folder type name for lookups.
 * Either constructor stores the JSON text, creates the map and then runs init, so both views are
 * filled once, at construction. Each array element must carry "folder_type_name" and
 * "folder_type_translation_key".
 */
package com.weldevel.workfields.classes.folder;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.FolderLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DesktopFolderBundle {
    private static String TAG = "WeldevelFolderBundle";
    private String jsonContent;
    /**
     * Filled by init and keyed by folder_type_name; a name that appears twice keeps only the later
     * folder here, while the list keeps both.
     */
    private Map<String, WeldevelFolder> map;

    /**
     * Initialised at declaration, so it already exists when a constructor calls init.
     */
    List<WeldevelFolder> list = new ArrayList<>();

    public DesktopFolderBundle(String jsonContent) {
        this.jsonContent = jsonContent;
        // The map must exist before init runs, because init writes into it.
        this.map = new HashMap<>();
        init();
    }

    public DesktopFolderBundle(FolderLayout folderLayout) {
        // Takes the JSON from the layout record's folder content field and then parses it the same
        // way as the string constructor.
        this.jsonContent = folderLayout.realmGet$folder_content_json();
        this.map = new HashMap<>();
        init();
    }

    /**
     * True only for type names that init parsed from the JSON; after a parse failure, later
     * folders are missing and report false.
     */
    public boolean isFolderActive(String folderTypeName) {
        return map.containsKey(folderTypeName);
    }

    /**
     * Returns null for a type name absent from the JSON.
     */
    public WeldevelFolder getWeldevelFolder(String folderTypeName) {
        return map.get(folderTypeName);
    }

    private void init() {
        LogHelper.d(TAG, "jsonContent=" + jsonContent);

        try {
            JSONArray jsonArray = new JSONArray(jsonContent);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                LogHelper.d(TAG, "folder_type_name=" + jsonObj.getString("folder_type_name"));

                WeldevelFolder weldevelFolder = new WeldevelFolder();
                weldevelFolder.setFolderTypeName(jsonObj.getString("folder_type_name"));
                // Order is 1-based from the array index, so the third element gets order 3.
                weldevelFolder.setFolderOrder(i + 1);
                weldevelFolder.setFolderTypeTranslationKey(jsonObj.getString("folder_type_translation_key"));
                list.add(weldevelFolder);

                map.put(jsonObj.getString("folder_type_name"), weldevelFolder);
            }

        } catch (JSONException jsonException) {
            LogHelper.d(TAG, "JSONException=" + jsonException.toString());
        }

    }

    public List<WeldevelFolder> getFolderList() {
        return list;
    }
}
