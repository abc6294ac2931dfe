/*
 * Stand-in for the timeline date picker com.github.badoualy.datepicker (not served), written from its caller
 * (TodoFragment). In the library a view of the days; here only the label adapter the app implements.
 */
package com.github.badoualy.datepicker;

import java.util.Calendar;

public class MonthView {
    public interface DateLabelAdapter {
        /** The label under the day, or null for none. */
        CharSequence getLabel(Calendar calendar, int index);
    }
}
