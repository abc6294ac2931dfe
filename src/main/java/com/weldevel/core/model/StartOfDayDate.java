package com.weldevel.core.model;

import java.util.Date;

/**
 * Interface for dated to-do entities (plan and roster items) placed on the timeline by their day.
 */
public interface StartOfDayDate {
    Date getStartOfDayDate();
    int getTimestampForSorting();
}
