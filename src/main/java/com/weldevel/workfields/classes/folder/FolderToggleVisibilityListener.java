/*
 * Callback through which a folder-editing view toggles a folder type, moves its position up or
 * down, and asks whether it is selected and where it sits; every call is keyed by FolderType.
 */
package com.weldevel.workfields.classes.folder;

import com.weldevel.core.model.FolderType;

public interface FolderToggleVisibilityListener {
    void toggleFolder(FolderType folderType);
    void increasePosition(FolderType folderType);
    void decreasePosition(FolderType folderType);
    boolean isSelected(FolderType folderType);
    int getFolderPosition(FolderType folderType);
}
