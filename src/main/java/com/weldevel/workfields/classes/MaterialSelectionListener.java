/*
 * Callback told when a material is selected or unselected.
 */
package com.weldevel.workfields.classes;

import com.weldevel.core.model.Material;

public interface MaterialSelectionListener {
    void materialSelected(Material material);
    void materialUnselected(Material material);
}
