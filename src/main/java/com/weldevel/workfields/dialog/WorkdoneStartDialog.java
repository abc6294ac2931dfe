/*
 * Dialog shown at the start of work to record a workdone's description and its starting odometer
 * and engine-hour readings. The meter fields are prefilled from the main facility's last known
 * values, and a workdone repository lookup is used when a stored value is missing or zero. The
 * logged worker's properties decide which fields appear. When nothing relevant can be shown, the
 * close flag set in onCreateDialog makes onStart cancel the dialog at once. Saving writes the
 * values in one Realm transaction and broadcasts the change as a mutation request.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.repository.WorkdoneRepository;

import io.realm.Realm;

/**
 * Dialog for start of work
 */
public class WorkdoneStartDialog extends DialogFragment {

    private TextView textDialogHeader;
    private EditText textEnginehours;
    private EditText textOdometer;
    private EditText textHectaresServed;
    /**
     * Set in onCreateDialog and read in onStart, which runs afterwards, to cancel a dialog that
     * has nothing to edit.
     */
    public boolean close = false;
    private Workdone workdone;
    private EditText textFuelConsumption;
    private EditText textDescription;
    private CheckBox checkboxAgrifieldFinished;
    private boolean isStart = true;
    private LinearLayout facilityLayout;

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
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_workdone_start, null);
        textDescription = (EditText) dialogView.findViewById(R.id.dialog_description_start);
        textEnginehours = (EditText) dialogView.findViewById(R.id.dialog_enginehours_start);
        textOdometer = (EditText) dialogView.findViewById(R.id.dialog_kilometers_start);
        facilityLayout = (LinearLayout) dialogView.findViewById(R.id.facility_layout_start);
        if (workdone != null) {
            textDescription.setText(workdone.realmGet$description());
            if (workdone.realmGet$main_facility() != null) {
                WorkdoneRepository workdoneRepository = new WorkdoneRepository(SessionManager.getInstance().getLoggedWorker());
                // A null stored value counts as 0.0, and 0.0 sends the lookup to the repository.
                // The field is filled only when the result is above 0, so an unknown reading
                // leaves it empty.
                double odometer_last_value = workdone.realmGet$main_facility().realmGet$odometer_last_value() != null ? workdone.realmGet$main_facility().realmGet$odometer_last_value() : 0.0;
                if (odometer_last_value == 0.0) {
                    odometer_last_value = workdoneRepository.getLastOdometerBeforeStart(workdone);
                }
                if (odometer_last_value > 0) {
                    textOdometer.setText(String.valueOf(odometer_last_value));
                }

                // Same fallback as for the odometer: null or 0.0 asks the repository, and only a
                // positive value is shown.
                double enginehours_last_value = workdone.realmGet$main_facility().realmGet$enginehours_last_value() != null ? workdone.realmGet$main_facility().realmGet$enginehours_last_value() : 0.0;
                if (enginehours_last_value == 0.0) {
                    enginehours_last_value = workdoneRepository.getLastEngineHoursBeforeStart(workdone);
                }
                if (enginehours_last_value > 0) {
                    textEnginehours.setText(String.valueOf(enginehours_last_value));
                }
            }
        }

        WorkerProperties workerProperties = SessionManager.getInstance().getLoggedWorkerProperties();
        if (!workerProperties.realmGet$show_additional_dialog()) {
            textDescription.setVisibility(View.GONE);
        } else {
            textDescription.setVisibility(View.VISIBLE);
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

        // The meter section is hidden when there is no facility to read from, or when the worker
        // sees neither meter field.
        if (workdone == null || workdone.realmGet$main_facility() == null) {
            facilityLayout.setVisibility(View.GONE);
        }
        if (!workerProperties.realmGet$show_motohour_dialog() && !workerProperties.realmGet$show_kilometer_dialog()) {
            facilityLayout.setVisibility(View.GONE);
        }

        // For example, a workdone without a main facility and with the description turned off has
        // nothing visible, so close becomes true; a null workdone always closes.
        if (workdone == null || (facilityLayout.getVisibility() == View.GONE && textDescription.getVisibility() == View.GONE)) {
            close = true;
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

    @Override
    public void onStart() {
        super.onStart();
        if (close) {
            getDialog().cancel();
        }
    }

    public void saveParamsAndClose() {
        // Built before the transaction opens, so it starts from the unedited workdone; the after
        // state is added once the commit is done.
        JsonDiff jsonDiff = new JsonDiff(workdone, "Workdone");
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        // The description is written only when visible, so a hidden description keeps its stored
        // value.
        if (textDescription.getVisibility() == View.VISIBLE) {
            workdone.realmSet$description(textDescription.getText().toString());
        }

        // Both readings are written whether or not their fields are visible, using whatever text
        // the fields hold, including prefilled values.
        workdone.realmSet$kilometer_start(ConversionHelper.stringToDouble(textOdometer.getText().toString()));
        workdone.realmSet$main_facility_start_hour(ConversionHelper.stringToDouble(textEnginehours.getText().toString()));
        realm.commitTransaction();
        jsonDiff.setObjectAfter(workdone);
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, workdone.realmGet$worker());

        getDialog().cancel();
    }
}
