package com.datetime.core.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A time (ms) as text in the given pattern, in the device's time zone. */
public class DateFormatUtil {
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
