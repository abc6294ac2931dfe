/*
 * Shows a TimePickerDialog that opens on the current time and uses the device's 12- or 24-hour
 * setting. A listener passed to setOnTimeSetListener before creation receives the chosen time.
 * Otherwise the fragment's own empty onTimeSet is used.
 */
package com.weldevel.workfields.dialog.datetime;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private TimePickerDialog.OnTimeSetListener onTimeSetListener;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();
        // HOUR_OF_DAY gives 0 to 23, e.g. 14 at 2 pm, and the dialog takes this form whatever
        // clock format it displays.
        int hour         = c.get(Calendar.HOUR_OF_DAY);
        int minute       = c.get(Calendar.MINUTE);

        // The fallback is stored in the field, so after creation getOnTimeSetListener returns this
        // fragment.
        if (onTimeSetListener == null) {

            onTimeSetListener = this;

        }

        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), onTimeSetListener, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    public TimePickerDialog.OnTimeSetListener getOnTimeSetListener() {

        return onTimeSetListener;

    }

    /**
     * Must be called before onCreateDialog, because the listener is passed to the dialog only when
     * it is built.
     */
    public void setOnTimeSetListener(TimePickerDialog.OnTimeSetListener onTimeSetListener) {

        this.onTimeSetListener = onTimeSetListener;

    }

    public void onTimeSet(TimePicker view, int hour, int minute) {

    }

}
