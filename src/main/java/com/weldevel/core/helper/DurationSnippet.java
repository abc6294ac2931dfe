/*
 * Formats the seconds elapsed between two times, minus an optional rewind, as a zero-padded
 * HH:MM:SS string.
 */
package com.weldevel.core.helper;

public class DurationSnippet {

	public static String getHourMinuteSecondString( int startTime, int currentTime ) {
		return getHourMinuteSecondString( startTime, currentTime, 0 );
	}

	public static String getHourMinuteSecondString( int startTime, int currentTime, int rewind ) {
		int sec = 0;
		int min = 0;
		// A negative span is clamped to zero, giving "00:00:00"; for example, start 0, current
		// 3725 and rewind 0 split into 1 h, 2 min and 5 s, which gives "01:02:05".
		int timeLeft = (currentTime - startTime) - rewind;
		
		if ( timeLeft < 0 ) {
			timeLeft = 0;
		}
		
		int hou = 0;
		if (timeLeft > 3599) {
			hou = timeLeft / 3600;
			timeLeft = timeLeft % 3600;
		}

		if (timeLeft > 59) {
			min = timeLeft / 60;
			timeLeft = timeLeft % 60;
		}
		sec = timeLeft;
		StringBuffer time = new StringBuffer();
		// Padding only adds a leading zero below ten, so 100 hours or more prints three digits.
		if (hou < 10) {
			time.append("0");
		}
		time.append(hou);
		time.append(":");
		if (min < 10) {
			time.append("0");
		}
		time.append(min);
		time.append(":");
		if (sec < 10) {
			time.append("0");
		}
		time.append(sec);
		return time.toString();
	}
}
