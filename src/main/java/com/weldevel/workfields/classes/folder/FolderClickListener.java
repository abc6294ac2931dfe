/*
 * Callback for a tap or a long press on a folder, passing the WeldevelFolder that was touched.
 */
package com.weldevel.workfields.classes.folder;

public interface FolderClickListener {
    void onFolderClick(WeldevelFolder weldevelFolder);

    void onFolderLongClick(WeldevelFolder weldevelFolder);
}
