package com.weldevel.core.helper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EntityDiff {
    public static String TAG = "EntityDiff";

    private Object before;
    private Object after;

    /**
     * Logs the names of the fields whose values differ between before and after
     *
     * @return always null
     */
    public String getDiff() {
        if (after == null) {
            return null;
        }
        if (before == null) {
            return null;
        }
        try {
            List<String> diffs = new ArrayList<String>();
            for (Field field : before.getClass().getDeclaredFields()) {

                /**
                 * Allow the field to be accessed
                 */
                field.setAccessible(true);
                /**
                 * These often throw exceptions if the field does not exist
                 */
                Object value1 = field.get(before);
                Object value2 = field.get(after);

                if ((value1 != null) || (value2 != null)) {

                    System.out.println(field.getName() + "=" + value1);
                    System.out.println(field.getName() + "=" + value2);

                    /**
                     * Values are not equal
                     */
                    if (!Objects.equals(value1, value2)) {
                        diffs.add(field.getName());
                    }

                }
            }
            LogHelper.d(TAG, diffs.toString());
        } catch (Exception e) {

        }

        return null;
    }


    public Object getBefore() {
        return before;
    }

    public void setBefore(Object before) {
        this.before = before;
    }

    public Object getAfter() {
        return after;
    }

    public void setAfter(Object after) {
        this.after = after;
    }
}
