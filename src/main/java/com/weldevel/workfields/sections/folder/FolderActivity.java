/*
 * Lets the logged worker arrange the desktop folders of either the company layout or their own
 * layout. onCreate seeds folderTypeNames and translationKeys from the stored layout through
 * DesktopFolderBundle, then lists every known folder type through EditableFolderAdapter, which
 * calls back through FolderToggleVisibilityListener. Each toggle or move edits folderTypeNames,
 * whose order is the desktop order. saveLayout then writes that list as JSON into the layout
 * inside a Realm transaction, posts FolderLayoutChangedEvent and rebuilds the adapter so the list
 * re-sorts. Selection and position are both derived from folderTypeNames, so it is the one state
 * to keep consistent.
 */
package com.weldevel.workfields.sections.folder;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.FolderLayout;
import com.weldevel.core.model.FolderType;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.DrawerAwareActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.adapter.EditableFolderAdapter;
import com.weldevel.workfields.classes.folder.DesktopFolderBundle;
import com.weldevel.workfields.classes.folder.FolderToggleVisibilityListener;
import com.weldevel.workfields.classes.folder.TranslationMapping;
import com.weldevel.workfields.classes.folder.WeldevelFolder;
import com.weldevel.workfields.event.FolderLayoutChangedEvent;
import com.weldevel.workfields.manager.FolderManager;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the desktop folder layout: extra FOLDER_LAYOUT_TYPE 1 = the company's default layout,
 * 2 (or none) = the worker's personal layout. Tapping a folder type shows or hides it on the
 * desktop, plus and minus move it. Every change is stored at once, on this device only.
 */
public class FolderActivity extends DrawerAwareActivity implements FolderToggleVisibilityListener {

    public static final String TAG = "FolderActivity";

    protected RecyclerView recyclerView;
    protected EditableFolderAdapter mAdapter;

    protected FolderLayout folderLayout;

    /**
     * Folder type names of the layout, in desktop order.
     */
    protected List<String> folderTypeNames = new ArrayList<>();
    /**
     * Translation key per folder type name, so saveLayout can write one for every name; a hidden
     * type keeps its entry, and toggleFolder puts it again when the type is shown.
     */
    protected Map<String, String> translationKeys = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);

        Worker worker = SessionManager.getInstance().getLoggedWorker();
        TranslationMapping translationMapping = TranslationMapping.getInstance();

        if (getIntent().getIntExtra("FOLDER_LAYOUT_TYPE", 2) == 1) {
            folderLayout = FolderManager.getInstance().getOrCreateCompanyFolderLayout(worker);
            setTitle(translationMapping.getTranslationForKey("folder_layout"));

            // The OK listener does nothing: the dialog only warns that the company layout is being
            // edited, and the page works the same after it closes.
            new AlertDialog.Builder(this)
                    .setTitle(translationMapping.getTranslationForKey("company_level_folder_caution_title"))
                    .setMessage(translationMapping.getTranslationForKey("company_level_folder_caution"))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    })
                    .show();
        } else {
            folderLayout = FolderManager.getInstance().getOrCreatePersonalFolderLayout(worker);
            setTitle(translationMapping.getTranslationForKey("my_folder_prefs"));
        }

        TextView tipTextView = (TextView) findViewById(R.id.folder_tip);
        tipTextView.setText(translationMapping.getTranslationForKey("tip_on_folder_layout"));

        // The names seeded here are what isSelected and getFolderPosition later match against
        // FolderType names, so the layout's stored order becomes the starting order.
        for (WeldevelFolder folder : new DesktopFolderBundle(folderLayout).getFolderList()) {
            folderTypeNames.add(folder.getFolderTypeName());
            translationKeys.put(folder.getFolderTypeName(), folder.getFolderTypeTranslationKey());
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Must follow setLayoutManager and the seeding loop, since the dataset is sorted by
        // folderTypeNames.
        reloadList();
    }

    public void reloadList() {
        // A new adapter on every call instead of a change notification, so the selected-first
        // order from getDataset is rebuilt after each save.
        mAdapter = new EditableFolderAdapter(getDataset(), this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * All folder types: those on the desktop first, in their order, then the others.
     */
    public List<FolderType> getDataset() {
        List<FolderType> selected = new ArrayList<>();
        List<FolderType> others = new ArrayList<>();
        for (FolderType folderType : FolderManager.getInstance().getFolderTypeList()) {
            if (isSelected(folderType)) {
                selected.add(folderType);
            } else {
                others.add(folderType);
            }
        }
        // Sorts by the 1-based position: with folderTypeNames [B, A], A gets 2 and B gets 1, so B
        // comes first; positions are small, so the subtraction cannot overflow.
        Collections.sort(selected, (lhs, rhs) -> getFolderPosition(lhs) - getFolderPosition(rhs));
        selected.addAll(others);
        return selected;
    }

    @Override
    public void toggleFolder(FolderType folderType) {
        String name = folderType.realmGet$name();
        // Hiding removes the name, so every later folder moves up one position; showing appends
        // it, so a newly shown folder goes to the end of the desktop.
        if (folderTypeNames.contains(name)) {
            folderTypeNames.remove(name);
        } else {
            folderTypeNames.add(name);
            translationKeys.put(name, folderType.realmGet$translation_key());
        }
        saveLayout();
    }

    @Override
    public void increasePosition(FolderType folderType) {
        int index = folderTypeNames.indexOf(folderType.realmGet$name());
        // Moves the folder one place toward the end: [A, B, C] with A becomes [B, A, C]. The last
        // folder and a type not on the desktop (index -1) are left alone.
        if (index > -1 && index < folderTypeNames.size() - 1) {
            Collections.swap(folderTypeNames, index, index + 1);
            saveLayout();
        }
    }

    @Override
    public void decreasePosition(FolderType folderType) {
        int index = folderTypeNames.indexOf(folderType.realmGet$name());
        // Moves one place toward the start; index 0 (already first) and -1 (not on the desktop) do
        // nothing.
        if (index > 0) {
            Collections.swap(folderTypeNames, index, index - 1);
            saveLayout();
        }
    }

    @Override
    public boolean isSelected(FolderType folderType) {
        return folderTypeNames.contains(folderType.realmGet$name());
    }

    @Override
    public int getFolderPosition(FolderType folderType) {
        // 0 = not on the desktop
        return folderTypeNames.indexOf(folderType.realmGet$name()) + 1;
    }

    /**
     * Writes the folder list in the format DesktopFolderBundle reads.
     */
    protected void saveLayout() {
        JSONArray jsonArray = new JSONArray();
        // A JSONException is only logged, and the entries built before it are still written below.
        try {
            for (String name : folderTypeNames) {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("folder_type_name", name);
                jsonObj.put("folder_type_translation_key", translationKeys.get(name));
                // JSONObject.NULL keeps the name key present with a JSON null, where putting a
                // Java null would drop the key.
                jsonObj.put("name", JSONObject.NULL);
                jsonArray.put(jsonObj);
            }
        } catch (JSONException jsonException) {
            LogHelper.d(TAG, "JSONException=" + jsonException.toString());
        }

        Realm realm = WeldevelApp.getRealm();
        // A managed Realm object may only be changed inside a write transaction.
        realm.beginTransaction();
        folderLayout.realmSet$folder_content_json(jsonArray.toString());
        realm.commitTransaction();

        LogHelper.d(TAG, "folder_content_json=" + folderLayout.realmGet$folder_content_json());
        // Posted after the commit, so subscribers that read the layout see the new JSON.
        EventBus.getDefault().post(new FolderLayoutChangedEvent());
        reloadList();
    }
}
