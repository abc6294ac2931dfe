package com.weldevel.workfields;

import android.content.DialogInterface;

import com.weldevel.core.model.PlanitemFile;

import io.realm.RealmList;

/**
 * Opens the file of the planitem file picked in a list dialog.
 */
class OpenPlanitemFileListener
implements DialogInterface.OnClickListener {
    final WeldevelBaseActivity activity;
    final RealmList planitemFiles;

    OpenPlanitemFileListener(WeldevelBaseActivity activity, RealmList planitemFiles) {
        this.activity = activity;
        this.planitemFiles = planitemFiles;
    }

    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row and is used directly as the index into planitemFiles, so the
        // dialog rows must keep the list's order; openFile receives the linked fileitem's uuid.
        PlanitemFile planitemFile = (PlanitemFile)this.planitemFiles.get(which);
        this.activity.openFile(planitemFile.realmGet$fileitem().realmGet$uuid());
    }
}
