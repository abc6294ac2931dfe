/*
 * Asks which of the active parameters (work type, main facility, secondary facility and work
 * object) a brigade start should carry over, showing one switch per parameter labelled with its
 * name. The caller must call setActiveParametersBundle before the dialog is created, because
 * onCreateDialog reads it without a null check. Parameters absent from the bundle have their
 * switch disabled and hidden. Pressing start hands four booleans to the optional
 * BrigadeWorkStartListener, one per switch in that fixed order.
 */
package com.weldevel.workfields.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.workfields.R;

public class BrigadeStartDialog extends DialogFragment {
    public static final String TAG = "BrigadeStartDialog";

    public interface BrigadeWorkStartListener {
        void startWithSettings(boolean worktypeSwitch, boolean mainFacilitySwitch, boolean secondaryFacilitySwitch, boolean workobjectSwitch);
    }


    /**
     * Each switch label and visibility is derived from this bundle's nested records when the
     * dialog is built.
     */
    private ActiveParametersBundle activeParametersBundle;

    private BrigadeWorkStartListener brigadeWorkStartListener;

    public BrigadeWorkStartListener getBrigadeWorkStartListener() {
        return brigadeWorkStartListener;
    }

    public void setBrigadeWorkStartListener(BrigadeWorkStartListener brigadeWorkStartListener) {
        this.brigadeWorkStartListener = brigadeWorkStartListener;
    }

    Switch worktypeSwitch;
    Switch mainFacilitySwitch;
    Switch secondaryFacilitySwitch;
    Switch workobjectSwitch;

    EditText amountEditText;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // No parent is passed; AlertDialog hosts the view through setView.
        View view = inflater.inflate(R.layout.dialog_brigade_start, null);

        worktypeSwitch = view.findViewById(R.id.switch_worktype);
        mainFacilitySwitch = view.findViewById(R.id.switch_main_facility);
        secondaryFacilitySwitch = view.findViewById(R.id.switch_secondary_facility);
        workobjectSwitch = view.findViewById(R.id.switch_workobject);

        // The work type switch stays visible even when no work type is set; it just keeps its text
        // from the layout.
        if (activeParametersBundle.realmGet$worktype() != null) {
            worktypeSwitch.setText(activeParametersBundle.realmGet$worktype().realmGet$name());
        }
        if (activeParametersBundle.realmGet$main_facility() != null) {
            mainFacilitySwitch.setText(activeParametersBundle.realmGet$main_facility().realmGet$name());
        } else {
            // Disabled and GONE, so the switch takes no space and the user cannot turn it on.
            mainFacilitySwitch.setSelected(false);
            mainFacilitySwitch.setEnabled(false);
            mainFacilitySwitch.setVisibility(View.GONE);
        }
        if (activeParametersBundle.realmGet$secondary_facility() != null) {
            secondaryFacilitySwitch.setText(activeParametersBundle.realmGet$secondary_facility().realmGet$name());
        } else {
            secondaryFacilitySwitch.setSelected(false);
            secondaryFacilitySwitch.setEnabled(false);
            secondaryFacilitySwitch.setVisibility(View.GONE);
        }
        if (activeParametersBundle.realmGet$workobject() != null) {
            workobjectSwitch.setText(activeParametersBundle.realmGet$workobject().realmGet$name());
        } else {
            workobjectSwitch.setSelected(false);
            workobjectSwitch.setEnabled(false);
            workobjectSwitch.setVisibility(View.GONE);
        }

        builder.setView(view)
                // Add action buttons
                .setPositiveButton(R.string.start, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // With no listener set, pressing start only closes the dialog, since
                        // AlertDialog buttons dismiss it by default.
                        if (brigadeWorkStartListener != null) {
                            brigadeWorkStartListener.startWithSettings(worktypeSwitch.isChecked(), mainFacilitySwitch.isChecked(), secondaryFacilitySwitch.isChecked(), workobjectSwitch.isChecked());
                        }
                    }
                })
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // cancel rather than dismiss, so any cancel listener on the dialog also
                        // runs before it closes.
                        BrigadeStartDialog.this.getDialog().cancel();
                    }
                });
        return builder.create();
    }


    public ActiveParametersBundle getActiveParametersBundle() {
        return activeParametersBundle;
    }

    public void setActiveParametersBundle(ActiveParametersBundle activeParametersBundle) {
        this.activeParametersBundle = activeParametersBundle;
    }

    public void startWithSettings(boolean worktype, boolean mainFacility, boolean secondaryFacility, boolean workobject) {
    }

}
