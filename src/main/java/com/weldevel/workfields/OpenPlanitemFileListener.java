package com.weldevel.workfields;

import android.content.DialogInterface;

import com.weldevel.core.model.PlanitemFile;

import io.realm.RealmList;

class OpenPlanitemFileListener
implements DialogInterface.OnClickListener {
    final WeldevelBaseActivity activity;
    final RealmList planitemFiles;

    OpenPlanitemFileListener(WeldevelBaseActivity activity, RealmList realmList) {
        this.activity = activity;
        this.planitemFiles = realmList;
    }

    public void onClick(DialogInterface dialog, int n) {
        PlanitemFile planitemFile = (PlanitemFile)this.planitemFiles.get(n);
        this.activity.openFile(planitemFile.realmGet$fileitem().realmGet$uuid());
    }
}
