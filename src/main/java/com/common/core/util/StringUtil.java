package com.common.core.util;

import com.datetime.core.format.DateFormatUtil;

public class StringUtil {
    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    /** The day of a time (ms): yyyy-MM-dd. */
    public static String toDateString(long millis) {
        return DateFormatUtil.format(millis, "yyyy-MM-dd");
    }
}
