package com.weldevel.workfields;

import android.content.DialogInterface;

import com.weldevel.core.model.PlanitemFile;

import io.realm.RealmList;

class WeldevelBaseActivityClosure17
implements DialogInterface.OnClickListener {
    final WeldevelBaseActivity activity;
    final RealmList planitemFiles;

    WeldevelBaseActivityClosure17(WeldevelBaseActivity activity, RealmList realmList) {
        this.activity = activity;
        this.planitemFiles = realmList;
    }

    public void onClick(DialogInterface dialog, int n) {
        PlanitemFile planitemFile = (PlanitemFile)this.planitemFiles.get(n);
        this.activity.openFile(planitemFile.realmGet$fileitem().realmGet$uuid());
    }
}
