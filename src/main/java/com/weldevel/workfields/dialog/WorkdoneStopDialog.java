/*
 * Builds the stop form for a Workdone: it prefills the inputs from the record, then hides sections
 * according to the logged worker's properties, whether there is a main facility and whether the
 * work object is an agrifield. When there is no workdone, or every section ends up hidden, `close`
 * is set and onStart cancels the dialog as soon as it is shown. Saving first takes JsonDiff
 * snapshots of the workdone and its facility. It then writes only the visible inputs inside one
 * Realm transaction, records the after-state and broadcasts a mutation request per diff.
 * setWorkdone must be called before the dialog is created.
 */
package com.weldevel.workfields.dialog;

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
 * Dialog for entering additional workdone parameters when a workdone is stopped.
 * The changes are saved and broadcast as mutation requests.
 */
public class WorkdoneStopDialog extends DialogFragment {

    /**
     * Views bound in onCreateDialog. saveParamsAndClose uses their visibility to decide what to
     * write, so they are only usable once the dialog has been created.
     */
    private LinearLayout facilityLayout;

    private LinearLayout descriptionLayout;

    private LinearLayout distanceReportedLayout;

    private LinearLayout fuelConsumptionLayout;

    private TextView textDialogHeader;

    /**
     * The record being edited. If it is still null when onCreateDialog runs, the dialog closes
     * itself without showing any input.
     */
    private Workdone workdone;

    private CheckBox checkboxAgrifieldFinished;

    private CheckBox checkboxWorkFinished;

    private EditText textFuelConsumption;

    private EditText textDescription;

    private EditText textOdometer;

    private EditText textEnginehours;

    private EditText textHectaresServed;

    private EditText textDistanceReported;

    private boolean isStart = true;

    /**
     * Set inside onCreateDialog when there is nothing to edit. onStart reads it, because the
     * dialog can only be cancelled after it exists.
     */
    protected boolean close = false;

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

        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.dialog_workdone_stop, null);

        textFuelConsumption = view.findViewById(R.id.dialog_fuel_stop);

        textDescription = view.findViewById(R.id.dialog_description_stop);

        textEnginehours = view.findViewById(R.id.dialog_enginehours_stop);

        textOdometer = view.findViewById(R.id.dialog_kilometers_stop);

        textDistanceReported = view.findViewById(R.id.dialog_distance_reported);

        checkboxAgrifieldFinished = view.findViewById(R.id.checkbox_agrifield_finished);

        checkboxWorkFinished = view.findViewById(R.id.checkbox_work_finished);

        textHectaresServed = view.findViewById(R.id.dialog_hectares_served);

        // Without a workdone nothing can be prefilled or saved, so a bare dialog with no view or
        // buttons is returned and marked for cancellation.
        if (workdone == null) {

            close = true;

            return builder.create();

        }

        // Only non-null stored values are prefilled, so an unset value leaves its input empty.
        if (workdone.realmGet$hectares_served() != null) {

            textHectaresServed.setText(workdone.realmGet$hectares_served().toString());

        }

        facilityLayout = view.findViewById(R.id.facility_layout_stop);

        descriptionLayout = view.findViewById(R.id.dialog_description_stop_layout);

        distanceReportedLayout = view.findViewById(R.id.dialog_distance_reported_layout);

        fuelConsumptionLayout = view.findViewById(R.id.fuel_layout);

        // A reported distance of zero or less stays blank rather than showing 0.
        if (workdone.realmGet$distance_reported() != null && workdone.realmGet$distance_reported() > 0) {

            textDistanceReported.setText(String.valueOf(workdone.realmGet$distance_reported()));

        }

        if (workdone.realmGet$kilometer_stop() != null) {

            textOdometer.setText(String.valueOf(workdone.realmGet$kilometer_stop()));

        }

        if (workdone.realmGet$main_facility_stop_hour() != null) {
            textEnginehours.setText(String.valueOf(workdone.realmGet$main_facility_stop_hour()));
        }

        textDescription.setText(workdone.realmGet$description());

        checkboxAgrifieldFinished.setChecked(workdone.realmGet$is_agrifield_finished());

        // The record stores "unfinished" while the checkbox means "finished", so the flag is
        // inverted here and again on save.
        checkboxWorkFinished.setChecked(!workdone.realmGet$is_unfinished());

        // The visibility set from here on controls what the user sees and also what
        // saveParamsAndClose writes back, so hidden inputs keep their stored values.
        WorkerProperties loggedWorkerProperties = SessionManager.getInstance().getLoggedWorkerProperties();

        if (!loggedWorkerProperties.realmGet$show_additional_dialog())
        {
            textDescription.setVisibility(View.GONE);
            descriptionLayout.setVisibility(View.GONE);
        }
        else
        {
            textDescription.setVisibility(View.VISIBLE);
            descriptionLayout.setVisibility(View.VISIBLE);
        }

        if (!loggedWorkerProperties.realmGet$show_fuel_dialog())
        {
            textFuelConsumption.setVisibility(View.GONE);
        }
        else
        {
            textFuelConsumption.setVisibility(View.VISIBLE);
        }

        if (!loggedWorkerProperties.realmGet$show_distance_reported_dialog())
        {
            distanceReportedLayout.setVisibility(View.GONE);
            textDistanceReported.setVisibility(View.GONE);
        }
        else
        {
            distanceReportedLayout.setVisibility(View.VISIBLE);
            textDistanceReported.setVisibility(View.VISIBLE);
        }

        if (!loggedWorkerProperties.realmGet$show_kilometer_dialog())
        {
            textOdometer.setVisibility(View.GONE);
        }
        else
        {
            textOdometer.setVisibility(View.VISIBLE);
        }

        if (!loggedWorkerProperties.realmGet$show_motohour_dialog())
        {
            textEnginehours.setVisibility(View.GONE);
        }
        else
        {
            textEnginehours.setVisibility(View.VISIBLE);
        }

        // Only the layout's own visibility changes here. The odometer and engine-hours inputs keep
        // their own flags, and those flags are what saveParamsAndClose checks.
        if (workdone.realmGet$main_facility() == null) {
            facilityLayout.setVisibility(View.GONE);
            textFuelConsumption.setVisibility(View.GONE);
        }

        // With both meter inputs hidden, the facility section has nothing left to show.
        if (textOdometer.getVisibility() == View.GONE && textEnginehours.getVisibility() == View.GONE) {
            facilityLayout.setVisibility(View.GONE);
        }

        // Hectares and the agrifield-finished checkbox apply only to agrifield work objects. A
        // missing work object is treated as not an agrifield.
        if (workdone.realmGet$workobject() == null || !workdone.realmGet$workobject().realmGet$is_agrifield()) {
            textHectaresServed.setVisibility(View.GONE);
            checkboxAgrifieldFinished.setVisibility(View.GONE);
        }

        // The work-finished checkbox is not part of this test. A dialog whose only remaining
        // control would be that checkbox is therefore still auto-closed.
        if (facilityLayout.getVisibility() == View.GONE && textHectaresServed.getVisibility() == View.GONE && textDescription.getVisibility() == View.GONE
                && distanceReportedLayout.getVisibility() == View.GONE) {

            close = true;

        }

        // This runs after the auto-close test, so the fuel input is hidden in every case, whatever
        // show_fuel_dialog says.
        textFuelConsumption.setVisibility(View.GONE);
        fuelConsumptionLayout.setVisibility(View.GONE);

        builder.setView(view)
                // Add action buttons
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        saveParamsAndClose();

                    }
                })
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // Cancelling closes the dialog without writing anything to Realm.
                        getDialog().cancel();

                    }
                });

        return builder.create();

    }

    @Override
    public void onStart() {

        super.onStart();

        // getDialog() is only available after onCreateDialog has returned, so the auto-close
        // decided there is applied here, before any save.
        if (close) {

            getDialog().cancel();

        }

    }

    /**
     * Called from the positive button. It relies on onCreateDialog having bound the views and on
     * workdone being non-null.
     */
    public void saveParamsAndClose() {

        // Create diff objects, so that we have a JSON object

        JsonDiff diffWorkdone = new JsonDiff(workdone, "Workdone");

        // The workdone diff above and the facility diff below are built before any setter runs, so
        // they capture the values from before this edit.
        Facility facility = workdone.realmGet$main_facility();

        // Stays null when the workdone has no main facility, and then the facility mutation
        // request at the end is skipped.
        JsonDiff diffFacility = null;

        if (facility != null) {

            diffFacility = new JsonDiff(facility, "Facility");

        }

        Realm realm = WeldevelApp.getRealm();

        // Begin a transaction
        realm.beginTransaction();

        // Each write is gated on its input's visibility, so a hidden input never overwrites the
        // stored value.
        if (textDescription.getVisibility() == View.VISIBLE) {

            workdone.realmSet$description(textDescription.getText().toString());

        }

        if (checkboxAgrifieldFinished.getVisibility() == View.VISIBLE) {
            workdone.realmSet$is_agrifield_finished(checkboxAgrifieldFinished.isChecked());
        }

        if (checkboxWorkFinished.getVisibility() == View.VISIBLE) {

            workdone.realmSet$is_unfinished(!checkboxWorkFinished.isChecked());
        }

        if (textOdometer.getVisibility() == View.VISIBLE) {

            // Whatever stringToDouble returns is stored. The facility's last odometer value and
            // timestamp change only for a non-null result above zero, e.g. 0 leaves them as they
            // were.
            workdone.realmSet$kilometer_stop(ConversionHelper.stringToDouble(textOdometer.getText().toString()));

            if (facility != null && workdone.realmGet$kilometer_stop() != null && workdone.realmGet$kilometer_stop() > 0) {

                facility.realmSet$odometer_last_value(workdone.realmGet$kilometer_stop());
                facility.realmSet$odometer_timestamp(TimeUtils.getCurrentTimestamp());

            }

        }

        if (textEnginehours.getVisibility() == View.VISIBLE) {


            // Same rule as the odometer: only a non-null engine-hours reading above zero updates
            // the facility's last value and timestamp.
            workdone.realmSet$main_facility_stop_hour(ConversionHelper.stringToDouble(textEnginehours.getText().toString()));

            if (facility != null && workdone.realmGet$main_facility_stop_hour() != null && workdone.realmGet$main_facility_stop_hour() > 0) {

                facility.realmSet$enginehours_last_value(workdone.realmGet$main_facility_stop_hour());
                facility.realmSet$enginehours_timestamp(TimeUtils.getCurrentTimestamp());

            }

        }

        if (textHectaresServed.getVisibility() == View.VISIBLE) {

            workdone.realmSet$hectares_served(ConversionHelper.stringToDouble(textHectaresServed.getText().toString()));

        }

        if (textFuelConsumption.getVisibility() == View.VISIBLE) {

            workdone.realmSet$fuel_consumption(ConversionHelper.stringToInteger(textFuelConsumption.getText().toString()));

        }

        if (textDistanceReported.getVisibility() == View.VISIBLE) {

            // Unlike the prefill, which shows only positive values, any parsed value, including 0,
            // is saved here.
            workdone.realmSet$distance_reported(ConversionHelper.stringToInteger(textDistanceReported.getText().toString()));

        }

        // The after-state is taken only once the transaction has committed.
        realm.commitTransaction();

        diffWorkdone.setObjectAfter(workdone);

        // The request is attributed to the workdone's own worker.
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diffWorkdone, workdone.realmGet$worker());

        // diffFacility is non-null only when a facility existed, so a workdone without a main
        // facility produces a single request.
        if (diffFacility != null && facility != null) {

            diffFacility.setObjectAfter(facility);

            // create new mutation request

            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diffFacility, workdone.realmGet$worker());

        }

        // No validation precedes this, so empty inputs are saved as whatever the conversion
        // helpers return for an empty string.
        getDialog().cancel();

    }

}
