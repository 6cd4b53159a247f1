package com.dravevel.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The current time as text, in the two shapes the requests and pickers use.
 */
public class TimeUtils {

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getNowTimeString() {
        return date2String(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The current date as "yyyy-MM-dd".
     */
    public static String getNowTimeString2() {
        return date2String(new Date(), "yyyy-MM-dd");
    }

    /**
     * The date in the given pattern, or "" for a null date.
     */
    public static String date2String(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
