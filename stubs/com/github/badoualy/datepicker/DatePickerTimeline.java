/*
 * Stand-in for the timeline date picker com.github.badoualy.datepicker (not served), written from its callers
 * (TodoFragment, JourneyFormFragment, FragmentDoneBinding): a plain horizontal row of days, from 30 days before today
 * to 60 days after, each with the label of the DateLabelAdapter. Today is selected at first; tapping a day selects it
 * and calls the OnDateSelectedListener (month is zero-based, as in Calendar; index counts from the first day shown).
 */
package com.github.badoualy.datepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Draws only the row of days, with no row of months above it as the library's own
 * DatePickerTimeline shows.
 */
public class DatePickerTimeline extends HorizontalScrollView {
    private static final int DAYS_BEFORE = 30;
    private static final int DAYS_AFTER = 60;

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day, int index);
    }

    private final LinearLayout row;
    private final Calendar firstDay = Calendar.getInstance();
    private int selectedIndex = DAYS_BEFORE;
    private OnDateSelectedListener listener;
    private MonthView.DateLabelAdapter labelAdapter;

    public DatePickerTimeline(Context context) {
        this(context, null);
    }

    public DatePickerTimeline(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstDay.set(Calendar.HOUR_OF_DAY, 0);
        firstDay.set(Calendar.MINUTE, 0);
        firstDay.set(Calendar.SECOND, 0);
        firstDay.set(Calendar.MILLISECOND, 0);
        firstDay.add(Calendar.DAY_OF_MONTH, -DAYS_BEFORE);
        row = new LinearLayout(context);
        addView(row);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i <= DAYS_BEFORE + DAYS_AFTER; i++) {
            final int index = i;
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(padding, padding, padding, padding);
            cell.setOnClickListener(v -> select(index));
            row.addView(cell);
        }
        showDays();
        post(() -> scrollTo(row.getChildAt(selectedIndex).getLeft(), 0));
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setDateLabelAdapter(MonthView.DateLabelAdapter labelAdapter) {
        this.labelAdapter = labelAdapter;
        showDays();
    }

    private Calendar dayAt(int index) {
        Calendar day = (Calendar) firstDay.clone();
        day.add(Calendar.DAY_OF_MONTH, index);
        return day;
    }

    private void select(int index) {
        selectedIndex = index;
        showDays();
        if (listener != null) {
            Calendar day = dayAt(index);
            listener.onDateSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), index);
        }
    }

    private void showDays() {
        for (int i = 0; i < row.getChildCount(); i++) {
            Calendar day = dayAt(i);
            CharSequence label = labelAdapter != null ? labelAdapter.getLabel(day, i) : null;
            TextView cell = (TextView) row.getChildAt(i);
            cell.setText(DateFormat.format("EEE", day) + "\n" + DateFormat.format("dd.MM", day) + "\n" + (label != null ? label : ""));
            cell.setTypeface(null, i == selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
            cell.setSelected(i == selectedIndex);
        }
    }
}
