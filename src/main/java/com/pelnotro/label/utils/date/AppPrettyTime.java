/*
 * Turns a server timestamp, in seconds or milliseconds, into a relative text against the current
 * time through Android DateUtils, with minutes as the smallest unit.
 */
package com.pelnotro.label.utils.date;

import android.text.format.DateUtils;

/**
 * Relative times ("2 hours ago").
 */
public class AppPrettyTime {

    public static AppPrettyTime getInstance() {
        return Loader.INSTANCE;
    }

    private AppPrettyTime() {
    }

    public String getPrettyTime(long timestamp) {
        // A seconds value such as 1700000000 is below 100000000000, so it is first multiplied by
        // 1000.
        return DateUtils.getRelativeTimeSpanString(AppDate.getCorrectDate(timestamp), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    private static class Loader {
        static final AppPrettyTime INSTANCE = new AppPrettyTime();
    }
}
