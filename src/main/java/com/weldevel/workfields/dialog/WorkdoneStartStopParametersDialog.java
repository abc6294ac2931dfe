/*
 * Dialog for entering a workdone's start or stop parameters: odometer, engine hours and
 * description, plus hectares served and fuel when stopping. setIsStart chooses which pair of
 * workdone fields the meters read from and write to. setWorkdone must be called before the dialog
 * is created, because onCreateDialog reads the workdone directly. The logged worker's properties
 * hide fields, and saving parses only the visible ones inside one Realm transaction. On stop,
 * meter readings above zero also become the facility's last known values with a timestamp, and
 * both the workdone and the facility changes are broadcast as mutation requests.
 */
package com.weldevel.workfields.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldevel.core.helper.Message;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.Realm;

/**
 * Dialog for use if data entering
 */
public class WorkdoneStartStopParametersDialog extends DialogFragment {

    private TextView textDialogHeader;
    private EditText textEnginehours;
    private EditText textOdometer;
    private EditText textHectaresServed;
    private Workdone workdone;
    private EditText textFuelConsumption;
    private EditText textDescription;
    private CheckBox checkboxAgrifieldFinished;
    /**
     * Defaults to start mode unless setIsStart(false) is called before the dialog is created.
     */
    private boolean isStart = true;

    public void setWorkdone(Workdone workdone) {
        this.workdone = workdone;
    }

    public void setIsStart(boolean isStart) {
        this.isStart = isStart;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_start_stop, null);
        textDialogHeader = (TextView) dialogView.findViewById(R.id.dialog_header);
        textFuelConsumption = (EditText) dialogView.findViewById(R.id.dialog_fuel);
        textDescription = (EditText) dialogView.findViewById(R.id.dialog_description);
        textEnginehours = (EditText) dialogView.findViewById(R.id.dialog_enginehours);
        textOdometer = (EditText) dialogView.findViewById(R.id.dialog_kilometers);
        checkboxAgrifieldFinished = (CheckBox) dialogView.findViewById(R.id.checkbox_agrifield_finished);
        textHectaresServed = (EditText) dialogView.findViewById(R.id.dialog_hectares_served);
        // Hectares are prefilled in both modes, although at start the field is hidden further
        // down.
        if (workdone.realmGet$hectares_served() != null) {
            textHectaresServed.setText(workdone.realmGet$hectares_served().toString());
        }


        // Start mode shows the start readings and stop mode shows the stop readings; a null value
        // leaves its field empty.
        if (isStart) {
            textDialogHeader.setText(getText(R.string.dialog_header_work_start));
            if (workdone.realmGet$kilometer_start() != null) {
                textOdometer.setText(String.valueOf(workdone.realmGet$kilometer_start()));
            }
            if (workdone.realmGet$main_facility_start_hour() != null) {
                textEnginehours.setText(String.valueOf(workdone.realmGet$main_facility_start_hour()));
            }
        } else {
            textDialogHeader.setText(getText(R.string.dialog_header_work_stop));
            if (workdone.realmGet$kilometer_stop() != null) {
                textOdometer.setText(String.valueOf(workdone.realmGet$kilometer_stop()));
            }
            if (workdone.realmGet$main_facility_stop_hour() != null) {
                textEnginehours.setText(String.valueOf(workdone.realmGet$main_facility_stop_hour()));
            }
        }
        textDescription.setText(workdone.realmGet$description());

        WorkerProperties workerProperties = SessionManager.getInstance().getLoggedWorkerProperties();
        if (!workerProperties.realmGet$show_additional_dialog()) {
            textDescription.setVisibility(View.GONE);
        } else {
            textDescription.setVisibility(View.VISIBLE);
        }
        if (!workerProperties.realmGet$show_fuel_dialog()) {
            textFuelConsumption.setVisibility(View.GONE);
        } else {
            textFuelConsumption.setVisibility(View.VISIBLE);
        }
        if (!workerProperties.realmGet$show_kilometer_dialog()) {
            textOdometer.setVisibility(View.GONE);
        } else {
            textOdometer.setVisibility(View.VISIBLE);
        }
        if (!workerProperties.realmGet$show_motohour_dialog()) {
            textEnginehours.setVisibility(View.GONE);
        } else {
            textEnginehours.setVisibility(View.VISIBLE);
        }
        // Applied after the worker settings, so at start these fields stay hidden even when fuel
        // display is turned on.
        if (isStart) {
            // special at start - no additional visible parameters
            textHectaresServed.setVisibility(View.GONE);
            checkboxAgrifieldFinished.setVisibility(View.GONE);
            textFuelConsumption.setVisibility(View.GONE);

        }

        builder.setView(dialogView)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        saveParamsAndClose();
                    }
                })
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getDialog().cancel();
                    }
                });
        return builder.create();
    }

    public void saveParamsAndClose() {
        // Both diffs are built before the transaction so they start from the unedited objects.
        JsonDiff jsonDiff = new JsonDiff(workdone, "Workdone");

        Facility facility = workdone.realmGet$main_facility();
        JsonDiff jsonDiffFacility = null;
        if (facility != null) {
            jsonDiffFacility = new JsonDiff(facility, "Facility");
        }

        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        if (textDescription.getVisibility() == View.VISIBLE) {
            workdone.realmSet$description(textDescription.getText().toString());
        }

        // Only visible fields are parsed, so an empty hidden field never blocks saving, while an
        // empty or non-numeric visible field throws NumberFormatException.
        try {
            if (isStart) {
                if (textOdometer.getVisibility() == View.VISIBLE) {
                    workdone.realmSet$kilometer_start(Double.parseDouble(textOdometer.getText().toString()));
                }
                if (textEnginehours.getVisibility() == View.VISIBLE) {
                    workdone.realmSet$main_facility_start_hour(Double.parseDouble(textEnginehours.getText().toString()));
                }
            } else {
                if (textOdometer.getVisibility() == View.VISIBLE) {
                    workdone.realmSet$kilometer_stop(Double.parseDouble(textOdometer.getText().toString()));
                    // set last known facility value
                    if (facility != null && workdone.realmGet$kilometer_stop() != null && workdone.realmGet$kilometer_stop() > 0) {
                        facility.realmSet$odometer_last_value(workdone.realmGet$kilometer_stop());
                        facility.realmSet$odometer_timestamp(TimeUtils.getCurrentTimestamp());
                    }
                }
                if (textEnginehours.getVisibility() == View.VISIBLE) {
                    workdone.realmSet$main_facility_stop_hour(Double.parseDouble(textEnginehours.getText().toString()));
                    // set last known facility value
                    if (facility != null && workdone.realmGet$main_facility_stop_hour() != null && workdone.realmGet$main_facility_stop_hour() > 0) {
                        facility.realmSet$enginehours_last_value(workdone.realmGet$main_facility_stop_hour());
                        facility.realmSet$enginehours_timestamp(TimeUtils.getCurrentTimestamp());
                    }
                }
                if (textHectaresServed.getVisibility() == View.VISIBLE) {
                    workdone.realmSet$hectares_served(Double.parseDouble(textHectaresServed.getText().toString()));
                }
                if (textFuelConsumption.getVisibility() == View.VISIBLE) {
                    // Fuel is parsed as an integer, so input such as "12.5" fails and aborts the
                    // whole save.
                    workdone.realmSet$fuel_consumption(Integer.parseInt(textFuelConsumption.getText().toString()));
                }
            }
        } catch (NumberFormatException numberFormatException) {
            // Rolls back every change in this transaction, including the description, and returns
            // before anything is broadcast or the dialog is cancelled.
            realm.cancelTransaction();
            Message.failure(getActivity(), getString(R.string.error_msg_some_required_fields_empty));
            return;
        }

        realm.commitTransaction();
        jsonDiff.setObjectAfter(workdone);
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, workdone.realmGet$worker());

        // The facility diff is sent whenever the workdone has a facility, also in start mode,
        // where the facility is not changed.
        if (jsonDiffFacility != null && facility != null) {
            jsonDiffFacility.setObjectAfter(facility);
            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiffFacility, workdone.realmGet$worker());
        }

        getDialog().cancel();
    }
}
