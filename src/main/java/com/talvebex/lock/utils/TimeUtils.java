package com.talvebex.lock.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Formats a span of milliseconds with the pattern, such as "mm:ss" for a track's duration;
     * in UTC, so that no time zone offset enters the span.
     */
    public static String dateToString(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * Formats a moment as a local date and time.
     */
    public static String dateToString1(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
