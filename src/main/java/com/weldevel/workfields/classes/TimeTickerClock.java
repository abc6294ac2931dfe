/*
 * Keeps a static registry of TextViews, each showing the time elapsed since its own start
 * timestamp, and refreshes all of them from one repeating Handler task. registerClock adds a view
 * or updates its entry, and unRegisterClock removes it. start(step) schedules the refresh loop
 * every step milliseconds and stop cancels it, while showClockDisplay redraws once without
 * scheduling anything. All state is static and shared by every caller, and the Handler is bound to
 * the looper of the thread that first loads the class.
 */
package com.weldevel.workfields.classes;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.weldevel.core.helper.DurationSnippet;

import java.util.ArrayList;
import java.util.Date;

public final class TimeTickerClock {

    private static Handler handler = new Handler();
    /**
     * Milliseconds between refreshes, set by start and shared by all clocks.
     */
    private static long refreshStep;

    /**
     * Start time in whole seconds since the epoch, subtracted from the current second on each
     * redraw.
     */
    private int startUnixTimestamp;
    private String format;
    private TextView clockFace;

    private static ArrayList<TimeTickerClock> clocks = new ArrayList<>();
    private int minusSeconds = 0;

    private TimeTickerClock(TextView display, String format, int startUnixTimestamp) {
        this.clockFace = display;
        this.format = format;
        this.startUnixTimestamp = startUnixTimestamp;
    }

    public static void showClockDisplay() {
        for (TimeTickerClock clock: clocks) {
            showActualTimeDate(clock);
        }
    }

    // index of the clock showing on the given view, or -1
    private static int indexOfClock(TextView display) {
        for (int i = 0; i < clocks.size(); i++) {
            // Views are matched by identity, so one TextView holds at most one clock entry.
            if (clocks.get(i).clockFace == display) { return i; }
        }
        return -1;
    }

    public static boolean registerClock(TextView display, String format, int startUnixTimestamp) {
        if (display == null) { return false; }

        int index = indexOfClock(display);
        // Registering an already known view updates its entry in place instead of adding a second
        // one.
        if (index >= 0) {
            // Format und Startzeit ändern
            clocks.get(index).format = format;
            clocks.get(index).startUnixTimestamp = startUnixTimestamp;
        } else {
            clocks.add(new TimeTickerClock(display, format, startUnixTimestamp));
        }
        return true;
    }

    public static boolean unRegisterClock(TextView display){
        if (display == null) { return false; }

        int index = indexOfClock(display);
        if (index >= 0) {
            clocks.remove(index);
            return true;
        } else {
            return false;
        }
    }

    private static Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            for (TimeTickerClock clock: clocks) {
                showActualTimeDate(clock);
            }
            // The task reposts itself after each pass, so it keeps running until stop removes it.
            handler.postDelayed(this, refreshStep);
        }
    };

    public static void showActualTimeDate(TimeTickerClock clock) {
        if (clock.clockFace == null) { return; }

        // Views that are not visible are skipped and keep their last text until a later tick finds
        // them visible.
        if (clock.clockFace.getVisibility() != View.VISIBLE) {
            return;
        }

        long today = new Date().getTime();
        // Milliseconds are truncated to whole seconds to match the start timestamp. For example, a
        // start of 1000 and a current second of 4725 give DurationSnippet a span of 3725 seconds.
        int nowTime = (int) (today / 1000);

        String duration = DurationSnippet.getHourMinuteSecondString(clock.getStartUnixTimestamp(), nowTime );
        clock.clockFace.setText(duration);
    }

    public static void start(long step) {
        refreshStep = step;
        // Removing any pending run first means a second start call restarts the loop instead of
        // running two loops. The first refresh is posted with no delay.
        handler.removeCallbacks(mUpdateTimeTask);
        handler.postDelayed(mUpdateTimeTask, 0);
    }

    public static void stop() {
        handler.removeCallbacks(mUpdateTimeTask);
    }

    public int getStartUnixTimestamp() {
        return startUnixTimestamp;
    }

    public void setStartUnixTimestamp(int startUnixTimestamp) {
        this.startUnixTimestamp = startUnixTimestamp;
    }
}
