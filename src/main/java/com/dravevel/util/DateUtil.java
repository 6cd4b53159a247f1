package com.dravevel.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting, parsing and comparison with SimpleDateFormat patterns, plus the cell count
 * of a month calendar.
 */
public class DateUtil {

    /** Patterns tried, longest first, when a date string is compared. */
    private static final String[] COMPARE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"};

    /**
     * The date in the given pattern, or "" for a null date.
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Same as formatDate with the arguments the other way round.
     */
    public static String getDateTime(String pattern, Date date) {
        return formatDate(date, pattern);
    }

    /**
     * The current time in the given pattern.
     */
    public static String getNowTime(String pattern) {
        return formatDate(new Date(), pattern);
    }

    /**
     * The current year and month, e.g. "2019-03".
     */
    public static String getNowTimeYM() {
        return getNowTime("yyyy-MM");
    }

    /**
     * The text parsed with the given pattern, or null when it is empty or does not match.
     */
    public static Date parse(String text, String pattern) {
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Compares two date strings ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or
     * "yyyy-MM"): 1 when the first is later, -1 when it is earlier, 0 when they are equal or
     * either cannot be read.
     */
    public static int dateCompare(String first, String second) {
        Date d1 = parseAny(first);
        Date d2 = parseAny(second);
        if (d1 == null || d2 == null) {
            return 0;
        }
        if (d1.getTime() > d2.getTime()) {
            return 1;
        } else if (d1.getTime() < d2.getTime()) {
            return -1;
        }
        return 0;
    }

    /**
     * Whether both dates fall on the same calendar day.
     */
    public static boolean isSameDay(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(first);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(second);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Number of day cells of a month grid with weeks starting on Sunday: the leading days of the
     * previous month plus the month's days, rounded up to whole weeks.
     *
     * @param firstDayOfWeek Calendar.DAY_OF_WEEK of the month's first day (1 = Sunday)
     * @param maxDays        days in the month
     */
    public static int getTotalDays(int firstDayOfWeek, int maxDays) {
        int cells = firstDayOfWeek - 1 + maxDays;
        int weeks = (cells + 6) / 7;
        return weeks * 7;
    }

    private static Date parseAny(String text) {
        if (text == null) {
            return null;
        }
        String value = text.trim();
        // Longest pattern first: a shorter one would also accept a longer text and drop the time.
        for (String pattern : COMPARE_PATTERNS) {
            Date date = parse(value, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }
}
