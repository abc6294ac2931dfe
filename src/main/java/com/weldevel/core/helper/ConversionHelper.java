package com.weldevel.core.helper;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ConversionHelper {

    /**
     * Local midnight of the day of the given timestamp (seconds).
     */
    public static Date getStartOfDayDate(int timestamp) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestamp * 1000L);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Number typed in a form field; an empty field is 0, a decimal comma is taken as a point.
     */
    public static double stringToDouble(String value) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        return Double.parseDouble(value.replace(',', '.'));
    }

    /**
     * Number typed in a form field; an empty field is 0.
     */
    public static int stringToInteger(String value) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        return Integer.parseInt(value);
    }

    /**
     * Text for a form field: null and 0 give an empty field.
     */
    public static String zeroAndNullToEmpty(Number value) {
        if (value == null || value.doubleValue() == 0) {
            return "";
        }
        return String.valueOf(value);
    }
}
