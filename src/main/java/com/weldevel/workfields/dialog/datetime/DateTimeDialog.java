/*
 * Builds the dialog content in code: a vertical LinearLayout holds a DatePicker above a
 * TimePicker, and it is set as the AlertDialog's view. The one OK button only dismisses. The date
 * picker's starting date comes only from the init call in setDateListener; without that call it
 * shows its default.
 */
package com.weldevel.workfields.dialog.datetime;

import android.app.AlertDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

/**
 * A dialog with a date picker above a time picker; the listeners given by the caller
 * receive every change.
 */
public class DateTimeDialog extends AlertDialog {

    private DatePicker datePicker;
    private TimePicker timePicker;

    public DateTimeDialog(Context context) {
        super(context);

        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        // 24-hour mode follows the device's time format setting.
        timePicker.setIs24HourView(DateFormat.is24HourFormat(context));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        setView(layout);

        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), (dialog, which) -> dismiss());
    }

    public void setTimeListener(TimePicker.OnTimeChangedListener listener) {
        timePicker.setOnTimeChangedListener(listener);
    }

    /**
     * month follows DatePicker's zero-based convention, e.g. 0 for January.
     */
    public void setDateListener(int year, int month, int day, DatePicker.OnDateChangedListener listener) {
        datePicker.init(year, month, day, listener);
    }
}
