package com.common.ui.util;

import com.datetime.core.format.DateFormatUtil;

public class TimeUtil {
    /** A message time (ms): "HH:mm" today, else "MM-dd", or "yyyy-MM-dd" in another year. */
    public static String formatTime(long millis) {
        String day = DateFormatUtil.format(millis, "yyyy-MM-dd");
        String today = DateFormatUtil.format(System.currentTimeMillis(), "yyyy-MM-dd");
        if (day.equals(today)) return DateFormatUtil.format(millis, "HH:mm");
        return day.substring(0, 4).equals(today.substring(0, 4)) ? day.substring(5) : day;
    }
}
