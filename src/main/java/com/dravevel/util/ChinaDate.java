package com.dravevel.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Chinese lunar calendar names for a Gregorian date (1900-2049), as shown under the day numbers
 * of the duty calendar. The text always ends with the two-character day name, e.g. "初一".
 */
public class ChinaDate {

    /**
     * One entry per lunar year from 1900: bits 0-3 the leap month (0 for none), bits 4-15 the
     * months 12..1 (1 = 30 days, 0 = 29 days), bit 16 the length of the leap month.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0
    };

    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_PREFIX = {"初", "十", "廿", "三"};
    private static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /** 1900-01-31, the first day of lunar year 1900. */
    private static final long BASE_MILLIS = new GregorianCalendar(1900, Calendar.JANUARY, 31).getTimeInMillis();
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * The lunar date of the given day, e.g. "甲辰年正月初一" or "癸卯年闰二月十五". Dates outside
     * 1900-2049 give an empty string.
     */
    public static String oneDay(Date date) {
        if (date == null) {
            return "";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Whole local days since the base day; the DST offset is taken out so every day counts once.
        long local = new GregorianCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)).getTimeInMillis();
        int offset = (int) Math.round((local - BASE_MILLIS) / (double) DAY_MILLIS);
        if (offset < 0) {
            return "";
        }
        int year = 1900;
        int daysOfYear = 0;
        while (year < 1900 + LUNAR_INFO.length) {
            daysOfYear = yearDays(year);
            if (offset < daysOfYear) {
                break;
            }
            offset -= daysOfYear;
            year++;
        }
        if (year >= 1900 + LUNAR_INFO.length) {
            return "";
        }
        int leapMonth = leapMonth(year);
        boolean isLeap = false;
        int month = 1;
        while (month <= 12) {
            int days;
            if (isLeap) {
                days = leapDays(year);
            } else {
                days = monthDays(year, month);
            }
            if (offset < days) {
                break;
            }
            offset -= days;
            // After a leap month's normal half comes the leap half of the same month number.
            if (!isLeap && month == leapMonth) {
                isLeap = true;
            } else {
                isLeap = false;
                month++;
            }
        }
        int day = offset + 1;
        return cyclical(year) + "年" + (isLeap ? "闰" : "") + MONTH_NAMES[month - 1] + "月" + dayName(day);
    }

    private static int yearDays(int year) {
        int sum = 348;
        for (int i = 0x8000; i > 0x8; i >>= 1) {
            if ((LUNAR_INFO[year - 1900] & i) != 0) {
                sum += 1;
            }
        }
        return sum + leapDays(year);
    }

    private static int leapDays(int year) {
        if (leapMonth(year) != 0) {
            return (LUNAR_INFO[year - 1900] & 0x10000) != 0 ? 30 : 29;
        }
        return 0;
    }

    private static int leapMonth(int year) {
        return LUNAR_INFO[year - 1900] & 0xf;
    }

    private static int monthDays(int year, int month) {
        return (LUNAR_INFO[year - 1900] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    /** The sexagenary name of a lunar year, e.g. 2024 gives "甲辰". */
    private static String cyclical(int year) {
        int num = year - 1864;
        return GAN[num % 10] + ZHI[num % 12];
    }

    /** Day 1..30 as "初一".."初十", "十一".."二十", "廿一".."三十". */
    private static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return DAY_PREFIX[day / 10] + NUMBERS[(day - 1) % 10];
    }
}
