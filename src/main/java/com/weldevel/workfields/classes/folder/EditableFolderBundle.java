/*
 * Builds an editable view of the folder layout. There is one EditableFolderItem for every folder
 * type known to FolderManager, each paired with that type's folder from a DesktopFolderBundle.
 * setDesktopFolderBundle must be called before init, because init looks up every type in that
 * bundle.
 */
package com.weldevel.workfields.classes.folder;

import com.weldevel.core.model.FolderType;
import com.weldevel.workfields.manager.FolderManager;

import java.util.ArrayList;
import java.util.List;

public class EditableFolderBundle {
    List<EditableFolderItem> editableFolderItemList = new ArrayList<>();
    protected DesktopFolderBundle desktopFolderBundle;
    protected List<FolderType> folderTypeList = new ArrayList<>();

    public void init() {
        // Replaces the type list with the one FolderManager returns at this moment.
        this.folderTypeList = FolderManager.getInstance().getFolderTypeList();

        for (FolderType folderType : folderTypeList) {
            EditableFolderItem editableFolderItem = new EditableFolderItem();
            editableFolderItem.setFolderType(folderType);
            // Stays null for a folder type that has no entry in the desktop bundle's JSON.
            editableFolderItem.setWeldevelFolder(desktopFolderBundle.getWeldevelFolder(folderType.realmGet$name()));
            // Appends without clearing, so a second call to init adds a second item for each type.
            editableFolderItemList.add(editableFolderItem);
        }
    }

    public void add(EditableFolderItem editableFolderItem) {
        this.editableFolderItemList.add(editableFolderItem);
    }

    public DesktopFolderBundle getDesktopFolderBundle() {
        return desktopFolderBundle;
    }

    public void setDesktopFolderBundle(DesktopFolderBundle desktopFolderBundle) {
        this.desktopFolderBundle = desktopFolderBundle;
    }

    public void save() {

    }
}
