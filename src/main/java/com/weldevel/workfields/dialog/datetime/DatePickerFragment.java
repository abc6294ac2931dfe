/*
 * Shows a DatePickerDialog that opens on today's date. A listener passed to setOnDateSetListener
 * before the dialog is created receives the chosen date. Otherwise the fragment registers itself,
 * and its onDateSet does nothing.
 */
package com.weldevel.workfields.dialog.datetime;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private DatePickerDialog.OnDateSetListener onDateSetListener;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default values for the picker
        final Calendar c  = Calendar.getInstance();
        int year          = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, e.g. 0 for January, which matches what DatePickerDialog
        // expects for its month argument.
        int month         = c.get(Calendar.MONTH);
        int day           = c.get(Calendar.DATE);

        // The fallback is stored in the field, so after creation getOnDateSetListener returns this
        // fragment instead of null.
        if (onDateSetListener == null) {

            onDateSetListener = this;

        }

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), onDateSetListener, year, month, day);
    }

    public DatePickerDialog.OnDateSetListener getOnDateSetListener() {

        return onDateSetListener;

    }

    /**
     * Takes effect only if it is called before onCreateDialog, since the listener is handed to the
     * dialog when it is built.
     */
    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener onDateSetListener) {

        this.onDateSetListener = onDateSetListener;

    }

    public void onDateSet(DatePicker view, int year, int month, int day) {

    }

}
