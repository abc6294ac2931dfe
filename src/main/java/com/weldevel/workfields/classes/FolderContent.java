/*
 * Lets an item supply the text shown as its folder content.
 */
package com.weldevel.workfields.classes;

public interface FolderContent {
    public String getFolderContent();
}
