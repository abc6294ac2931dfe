/*
 * Creates a DateTimeDialog starting from the current date, with this fragment registered as both
 * its time listener and its date listener. Both change callbacks are empty, so selections are not
 * kept anywhere in this class.
 */
package com.weldevel.workfields.dialog.datetime;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DateTimeDialogFragment extends DialogFragment implements TimePicker.OnTimeChangedListener, DatePicker.OnDateChangedListener  {

    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();
        int year         = c.get(Calendar.YEAR);
        int month        = c.get(Calendar.MONTH);
        int day          = c.get(Calendar.DATE);
        // HOUR_OF_DAY is the 24-hour value, e.g. 14 at 2 pm.
        int hour         = c.get(Calendar.HOUR_OF_DAY);
        int minute       = c.get(Calendar.MINUTE);

        DateTimeDialog dateAndTimeDialog = new DateTimeDialog (getActivity());
        dateAndTimeDialog.setTimeListener(this);
        // The initial date is passed together with the date listener, while the time listener call
        // takes no initial values.
        dateAndTimeDialog.setDateListener(year, month, day, this);
        return dateAndTimeDialog;
    }

    public void onTimeChanged(TimePicker view, int hour, int minute) {

    }

    public void onDateChanged(DatePicker view, int year, int month, int day) {

    }
}
