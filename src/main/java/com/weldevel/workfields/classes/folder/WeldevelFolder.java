/*
 * Represents one folder in a desktop layout: its type name, translation key, 1-based order,
 * optional title and content. It implements FolderContent by returning the same content that
 * getContent returns.
 */
package com.weldevel.workfields.classes.folder;

import com.weldevel.workfields.classes.FolderContent;

public class WeldevelFolder implements FolderContent {
    private String title;
    private String content;
    private String folderTypeName;
    private String folderTypeTranslationKey;
    /**
     * Set by DesktopFolderBundle to the element's index plus one.
     */
    private int folderOrder;

    public String getFolderTypeName() {
        return this.folderTypeName;
    }

    public void setFolderTypeName(String folderTypeName) {
        this.folderTypeName = folderTypeName;
    }

    public String getTitle() {
        // With no title set, the folder type name serves as the title, so this returns null only
        // when both are null.
        if (this.title == null) {
            return getFolderTypeName();
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFolderOrder() {
        return folderOrder;
    }

    public void setFolderOrder(int folderOrder) {
        this.folderOrder = folderOrder;
    }

    @Override
    public String getFolderContent() {
        return content;
    }

    public String getFolderTypeTranslationKey() {
        return folderTypeTranslationKey;
    }

    public void setFolderTypeTranslationKey(String folderTypeTranslationKey) {
        this.folderTypeTranslationKey = folderTypeTranslationKey;
    }
}
