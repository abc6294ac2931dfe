/*
 * Pairs a folder type with its WeldevelFolder in the desktop layout and with a position inside an
 * EditableFolderBundle. The folder is null when that type has no entry in the layout JSON.
 */
package com.weldevel.workfields.classes.folder;

import com.weldevel.core.model.FolderType;

public class EditableFolderItem {
    private FolderType folderType;
    private WeldevelFolder weldevelFolder;
    /**
     * Stays 0 until setPositionInBundle is called; EditableFolderBundle.init does not set it.
     */
    private int positionInBundle = 0;

    public int getPositionInBundle() {
        return positionInBundle;
    }

    public void setPositionInBundle(int positionInBundle) {
        this.positionInBundle = positionInBundle;
    }

    public boolean isSelected() {
        return false;
    }

    public FolderType getFolderType() {
        return folderType;
    }

    public void setFolderType(FolderType folderType) {
        this.folderType = folderType;
    }

    public WeldevelFolder getWeldevelFolder() {
        return weldevelFolder;
    }

    public void setWeldevelFolder(WeldevelFolder weldevelFolder) {
        this.weldevelFolder = weldevelFolder;
    }
}
