/*
 * folderTypeList is built once from FolderManager.factoryLayoutJson and is not changed afterwards,
 * so the adapter always shows every folder type in that fixed order. selectedNames holds the
 * device's current layout as an ordered list of names and is the only state the callbacks change.
 * Each toggle or move calls save, which rewrites the whole folder_layout_json preference from
 * selectedNames and redraws the adapter, so the stored layout follows the list.
 */
package com.weldevel.workfields.sections.factory;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.FolderType;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.adapter.EditableFolderAdapter;
import com.weldevel.workfields.classes.folder.DesktopFolderBundle;
import com.weldevel.workfields.classes.folder.FolderToggleVisibilityListener;
import com.weldevel.workfields.classes.folder.WeldevelFolder;
import com.weldevel.workfields.manager.FolderManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the folders of the factory work page (FactoryWorkEditActivity), kept for the device in the
 * preference folder_layout_json (FolderManager.getOrCreateDeviceBasedFactoryLayout). Every folder type
 * of the factory layout is listed: a tap shows or hides it, plus and minus move it in the order.
 */
public class FactoryFolderActivity extends FactoryBaseActivity implements FolderToggleVisibilityListener {

    public static String TAG = FactoryFolderActivity.class.getSimpleName();

    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter mAdapter;

    /**
     * Adapter data: one FolderType per folder of the factory layout, carrying only its name and
     * translation key.
     */
    protected List<FolderType> folderTypeList = new ArrayList<>();
    // names of the shown folder types, in their order
    protected List<String> selectedNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_folder);
        setTitle(R.string.folder_layout);

        for (WeldevelFolder folder : new DesktopFolderBundle(FolderManager.factoryLayoutJson).getFolderList()) {
            FolderType folderType = new FolderType();
            folderType.name = folder.getFolderTypeName();
            folderType.translation_key = folder.getFolderTypeTranslationKey();
            folderTypeList.add(folderType);
        }
        // Seeded from the device layout, so the saved order is restored; a name here with no
        // matching type in folderTypeList stays in the list but is left out by save.
        for (WeldevelFolder folder : new DesktopFolderBundle(FolderManager.getInstance().getOrCreateDeviceBasedFactoryLayout()).getFolderList()) {
            selectedNames.add(folder.getFolderTypeName());
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EditableFolderAdapter(folderTypeList, this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void toggleFolder(FolderType folderType) {
        // remove returns false when the folder was hidden, and it is then appended, so a re-shown
        // folder goes to the end: hiding B in [A, B, C] gives [A, C], and showing it again gives
        // [A, C, B].
        if (!selectedNames.remove(folderType.realmGet$name())) {
            selectedNames.add(folderType.realmGet$name());
        }
        save();
    }

    @Override
    public void increasePosition(FolderType folderType) {
        int index = selectedNames.indexOf(folderType.realmGet$name());
        // Moves the folder one place later, so A in [A, B, C] gives [B, A, C]; the last folder and
        // a hidden one (index -1) stay put, and nothing is saved.
        if (index >= 0 && index < selectedNames.size() - 1) {
            selectedNames.add(index + 1, selectedNames.remove(index));
            save();
        }
    }

    @Override
    public void decreasePosition(FolderType folderType) {
        int index = selectedNames.indexOf(folderType.realmGet$name());
        // Moves the folder one place earlier; the first folder and hidden ones (index -1) are left
        // alone.
        if (index > 0) {
            selectedNames.add(index - 1, selectedNames.remove(index));
            save();
        }
    }

    @Override
    public boolean isSelected(FolderType folderType) {
        return selectedNames.contains(folderType.realmGet$name());
    }

    @Override
    public int getFolderPosition(FolderType folderType) {
        // Positions are 1-based, and a hidden folder gets 0 because indexOf returns -1.
        return selectedNames.indexOf(folderType.realmGet$name()) + 1;
    }

    // writes the shown folders as the factory layout json (same shape as FolderManager.factoryLayoutJson)
    public void save() {
        JSONArray jsonArray = new JSONArray();
        try {
            // The outer loop over selectedNames sets the saved order; the inner loop finds the
            // translation key for each name.
            for (String name : selectedNames) {
                for (FolderType folderType : folderTypeList) {
                    if (folderType.realmGet$name().equals(name)) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("folder_type_name", name);
                        jsonObject.put("folder_type_translation_key", folderType.realmGet$translation_key());
                        // The folder's own name is stored as JSON null.
                        jsonObject.put("name", JSONObject.NULL);
                        jsonArray.put(jsonObject);
                    }
                }
            }
        } catch (JSONException e) {
            // On a JSONException, the array built so far is still saved below.
            LogHelper.d(TAG, "JSONException=" + e.toString());
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
        // commit writes synchronously, so the layout is stored before the rows are redrawn.
        prefs.edit().putString("folder_layout_json", jsonArray.toString()).commit();
        LogHelper.d(TAG, "folder_layout_json=" + jsonArray.toString());
        // All rows are redrawn because a move changes the shown position of two folders and a
        // toggle can shift several.
        mAdapter.notifyDataSetChanged();
    }
}
