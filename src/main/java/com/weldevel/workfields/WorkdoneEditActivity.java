/*
 * Edits one existing Workdone record chosen by the "uuid" intent extra, and sends the change out
 * as a mutation request. onCreate loads the record and seeds two working Calendars from its start
 * and stop timestamps, which are stored in seconds. Four buttons open date and time pickers that
 * change those Calendars in place. init fills the start and stop form includes and hides the
 * fields that do not apply. The save menu item runs save(): it checks the order of the times,
 * writes the form back inside a Realm transaction between two JsonDiff steps, and broadcasts the
 * diff with the logged-in worker. When there is no record, the form shows the current time and
 * saving does nothing.
 */
package com.weldevel.workfields;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.databinding.ActivityWorkdoneEditBinding;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;

import io.realm.Realm;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WorkdoneEditActivity extends DrawerAwareActivity {

    private ActivityWorkdoneEditBinding binding;

    /**
     * Stays null when the "uuid" extra is absent or the lookup gives null; init then fills no
     * fields and save returns false.
     */
    public Workdone editable;
    /* USER SELECTED start & stop START */
    private Date startDate;
    private Date stopDate;
    /**
     * The working copies the dialogs edit and that drawTimeButtons and save read. The record's own
     * timestamps change only when save writes these values back.
     */
    private Calendar calendarStart;
    private Calendar calendarStop;

    //START DATE
    private int mYearStart;
    private int mMonthStart;
    private int mDayStart;
    //START TIME
    private int mHourStart;
    private int mMinuteStart;
    //STOP DATE
    private int mYearStop;
    private int mMonthStop;
    private int mDayStop;
    //STOP TIME
    private int mHourStop;
    private int mMinuteStop;

    /* USER SELECTED start & stop END */


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWorkdoneEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String uuid = getIntent().getStringExtra("uuid");
        if(uuid != null) {
            editable = WorkdoneManager.getInstance().getWorkdoneByUuid(uuid);
        }
        //Initialize calendars with current date
        calendarStart = Calendar.getInstance(Locale.ENGLISH);
        if(editable != null) {
            // Timestamps are in seconds. Multiplying by the long 1000L keeps the product in long
            // arithmetic, because 1,700,000,000 × 1000 would overflow an int.
            calendarStart.setTimeInMillis(editable.start_timestamp*1000L);
        }
        calendarStop = Calendar.getInstance(Locale.ENGLISH);
        if(editable != null) {
            calendarStop.setTimeInMillis(editable.stop_timestamp*1000L);
        }
        //Add dialogs for date & time amendment
        initDateDialog(binding.btnStartDate, calendarStart);
        initTimeDialog(binding.btnStartTime, calendarStart);

        initDateDialog(binding.btnStopDate, calendarStop);
        initTimeDialog(binding.btnStopTime, calendarStop);

        // Runs after the calendars are set, because its first step draws their values onto the
        // buttons.
        init();

    }

    /**
     * Opens the picker at the calendar's current hour and minute in 24-hour mode (the final true).
     * Picking a time overwrites only HOUR_OF_DAY and MINUTE, so the date and any seconds already
     * held are kept. The start-named fields hold the initial values for both the start and the
     * stop calendar.
     */
    public void initTimeDialog(Button btnStartTime, final Calendar c) {
        btnStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Current Hour
                mHourStart = c.get(Calendar.HOUR_OF_DAY);
                mMinuteStart = c.get(Calendar.MINUTE);
                // Launch Time Picker Dialog
                TimePickerDialog tpd = new TimePickerDialog(WorkdoneEditActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                c.set(Calendar.MINUTE, minute);
                                // Redraws all four buttons, since the listener does not know which
                                // pair it belongs to.
                                drawTimeButtons();
                            }
                        }, mHourStart, mMinuteStart, true);
                tpd.show();
            }
        });
    }

    /**
     * Like initTimeDialog: opens at the calendar's year, month and day, and on confirm sets those
     * three fields, leaving the time of day unchanged.
     */
    public void initDateDialog(Button btnStartDate, final Calendar c) {
        // Set Current Date for date-dialog input
        btnStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mYearStart = c.get(Calendar.YEAR);
                mMonthStart = c.get(Calendar.MONTH);
                mDayStart = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(WorkdoneEditActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Both the picker and Calendar use 0-based months
                                c.set(Calendar.YEAR, year);
                                c.set(Calendar.MONTH, monthOfYear);
                                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                drawTimeButtons();
                            }
                        }, mYearStart, mMonthStart, mDayStart);
                dpd.show();
            }
        });
    }

    /**
     * Builds a new Calendar from the stored timestamp on each call, so it ignores unsaved picker
     * edits held in calendarStart. With no record it returns the current time.
     */
    public Calendar getStartCalendar() {
        Calendar calendarStart = Calendar.getInstance(Locale.ENGLISH);
        if(editable != null) {
            calendarStart.setTimeInMillis(editable.start_timestamp*1000L);
        }
        return calendarStart;
    }

    /**
     * Same as getStartCalendar, for the stop timestamp.
     */
    public Calendar getStopCalendar() {
        Calendar calendarStop = Calendar.getInstance(Locale.ENGLISH);
        if(editable != null) {
            calendarStop.setTimeInMillis(editable.stop_timestamp*1000L);
        }
        return calendarStop;
    }

    /**
     * dd.MM.yyyy gives a two-digit day and month and a four-digit year. HH:mm gives a 24-hour
     * clock with two-digit minutes, so 9:05 in the evening shows as 21:05.
     */
    public void drawTimeButtons() {
        binding.btnStartDate.setText(DateFormat.format("dd.MM.yyyy", calendarStart).toString());
        binding.btnStartTime.setText(DateFormat.format("HH:mm", calendarStart).toString());
        binding.btnStopDate.setText(DateFormat.format("dd.MM.yyyy", calendarStop).toString());
        binding.btnStopTime.setText(DateFormat.format("HH:mm", calendarStop).toString());
    }

    /**
     * Always draws the times. The form fields are filled, and parts hidden, only when a record was
     * loaded.
     */
    public void init() {
        drawTimeButtons();

        if(editable != null) {

            binding.includeStop.dialogDescriptionStop.setText(editable.description);
            binding.includeStop.dialogKilometersStop.setText(ConversionHelper.zeroAndNullToEmpty(editable.kilometer_stop));
            binding.includeStart.dialogKilometersStart.setText(ConversionHelper.zeroAndNullToEmpty(editable.kilometer_start));
            binding.includeStart.dialogEnginehoursStart.setText(ConversionHelper.zeroAndNullToEmpty(editable.main_facility_start_hour));
            binding.includeStop.dialogEnginehoursStop.setText(ConversionHelper.zeroAndNullToEmpty(editable.main_facility_stop_hour));
            binding.includeStop.dialogHectaresServed.setText(ConversionHelper.zeroAndNullToEmpty(editable.hectares_served));
            // Boolean.TRUE.equals treats a null flag as false, so an unset is_agrifield_finished
            // leaves its box unchecked.
            binding.includeStop.checkboxAgrifieldFinished.setChecked(Boolean.TRUE.equals(editable.is_agrifield_finished));
            // The "work finished" box shows the inverse of is_unfinished; a null is_unfinished
            // counts as finished and checks the box.
            binding.includeStop.checkboxWorkFinished.setChecked(!Boolean.TRUE.equals(editable.is_unfinished));
            // In this edit form the description is edited only through the stop include, and the
            // stop fuel field is not offered.
            binding.includeStart.dialogDescriptionStartLayout.setVisibility(View.GONE);
            binding.includeStop.dialogFuelStop.setVisibility(View.GONE);

            // Without a main facility the engine-hour inputs and the start header are hidden. save
            // still reads those hidden fields, which keep the values init put in them.
            if(editable.main_facility == null) {
                binding.includeStart.facilityLayoutStart.setVisibility(View.GONE);
                binding.includeStop.facilityLayoutStop.setVisibility(View.GONE);
                binding.includeStart.dialogHeaderStart.setVisibility(View.GONE);
            }


            // Hectares and the agrifield-finished box apply only to agrifield work objects. The
            // box is both given zero height and set to GONE.
            if(editable.workobject == null || !editable.workobject.is_agrifield) {
                binding.includeStop.hectaresServedLayout.setVisibility(View.GONE);
                binding.includeStop.checkboxAgrifieldFinished.setHeight(0);
                binding.includeStop.checkboxAgrifieldFinished.setVisibility(View.GONE);
            }

        }

    }

    public boolean save() {
        if(editable != null) {
            // Dividing by 1000 drops the milliseconds. Equal start and stop seconds pass the check
            // below; only a start later than stop is rejected.
            int start_timestamp = (int) (calendarStart.getTimeInMillis() / 1000);
            int stop_timestamp = (int) (calendarStop.getTimeInMillis() / 1000);
            if(start_timestamp > stop_timestamp) {
                Message.failure(this, getString(R.string.start_gt_than_stop));
                return false;
            }
            // Created from the record before the transaction writes any field. setObjectAfter gets
            // it again after commit, so the diff spans exactly these writes.
            JsonDiff jsonDiff = new JsonDiff(editable, "Workdone");
            Realm realm = WeldevelApp.getRealm();
            // All field writes happen inside one Realm write transaction and are committed
            // together.
            realm.beginTransaction();
            editable.start_timestamp = start_timestamp;
            editable.stop_timestamp = stop_timestamp;
            editable.description = binding.includeStop.dialogDescriptionStop.getText().toString();
            editable.kilometer_stop = ConversionHelper.stringToDouble(binding.includeStop.dialogKilometersStop.getText().toString());
            editable.kilometer_start = ConversionHelper.stringToDouble(binding.includeStart.dialogKilometersStart.getText().toString());
            editable.main_facility_start_hour = ConversionHelper.stringToDouble(binding.includeStart.dialogEnginehoursStart.getText().toString());
            editable.main_facility_stop_hour = ConversionHelper.stringToDouble(binding.includeStop.dialogEnginehoursStop.getText().toString());
            editable.hectares_served = ConversionHelper.stringToDouble(binding.includeStop.dialogHectaresServed.getText().toString());
            editable.is_agrifield_finished = binding.includeStop.checkboxAgrifieldFinished.isChecked();
            // Mirrors the inverse mapping in init: a checked "work finished" box stores
            // is_unfinished as false.
            editable.is_unfinished = !binding.includeStop.checkboxWorkFinished.isChecked();
            realm.commitTransaction();
            jsonDiff.setObjectAfter(editable);

            Worker currentWorker = SessionManager.getInstance().getLoggedWorker();
            // Sent only after the commit and setObjectAfter, so the request carries the saved
            // state and the worker who made it.
            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, currentWorker);

            Message.success(this, getString(R.string.msg_saved));
            return true;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_button_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The activity closes only when save succeeds. After a failure, or when there is no
        // record, the event goes to the superclass and the screen stays open.
        if (menuItem.getItemId() == R.id.action_save) {
            if(save()) {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
