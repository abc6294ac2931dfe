/*
 * Classifies an int timestamp span against TimeUtils' current time: 0 when it includes now (both
 * ends inclusive), -1 once ended, 1 when still upcoming.
 */
package com.weldevel.core.helper;

public class TimeslotTypeHelper
{
    public static int getTimeslotType(int fromTimestamp, int toTimestamp)
    {
        int currentTimestamp = TimeUtils.getCurrentTimestamp();
        if(toTimestamp >= currentTimestamp && fromTimestamp <= currentTimestamp)
        {
            return 0;
        }
        else if(toTimestamp < currentTimestamp)
        {
            return -1;
        }
        else
        {
            return 1;
        }
    }
}
