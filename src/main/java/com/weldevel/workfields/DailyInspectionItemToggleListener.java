package com.weldevel.workfields;

import android.content.DialogInterface;

import com.weldevel.core.helper.LogHelper;

import java.util.List;

/**
 * Keeps a shared list of checked item positions in step with a multi-choice dialog, adding a
 * position when it is checked and removing it when it is unchecked.
 */
class DailyInspectionItemToggleListener
implements DialogInterface.OnMultiChoiceClickListener {
    final WeldevelBaseActivity activity;
    final List selectedItems;

    DailyInspectionItemToggleListener(WeldevelBaseActivity activity, List selectedItems) {
        this.activity = activity;
        this.selectedItems = selectedItems;
    }

    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (isChecked) {
            this.selectedItems.add(Integer.valueOf(which));
        } else if (this.selectedItems.contains(which)) {
            // Integer.valueOf makes remove work on the object; remove(which) with an int would
            // drop the entry at index which instead.
            this.selectedItems.remove(Integer.valueOf(which));
        }
        LogHelper.d("WeldevelBaseActivity", "itemselect, which=" + which + ", isChecked=" + isChecked);
    }
}
