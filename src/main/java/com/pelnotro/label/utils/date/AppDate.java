package com.pelnotro.label.utils.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats of the app, in the app locale.
 */
public enum AppDate {
    DATE("dd/MM/yyyy"),
    TIME("HH:mm"),
    DATE_TIME("dd/MM/yyyy HH:mm");

    private final String pattern;

    AppDate(String pattern) {
        this.pattern = pattern;
    }

    public String fromMilliseconds(Long time) {
        return fromMilliseconds(time, pattern);
    }

    public String fromMilliseconds(Long time, String pattern) {
        if (time == null) return "";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(getCorrectDate(time)));
    }

    /**
     * Server times come in seconds or milliseconds; returns milliseconds.
     */
    public static long getCorrectDate(long time) {
        return Math.abs(time) < 100000000000L ? time * 1000L : time;
    }
}
