/*
 * Converts a Gregorian day to a Solar Hijri year, month and day, once, in the constructor, using
 * only integer arithmetic. The getters read the stored result, and getMonthString looks the month
 * name up by number.
 */
package com.dorleno.android.component.util;

import java.util.Calendar;

/**
 * The Solar Hijri (Persian) date of a Gregorian calendar day.
 */
public class PersianCalendar {
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private int year, month, day;

    public PersianCalendar(Calendar calendar) {
        int gy = calendar.get(Calendar.YEAR), gm = calendar.get(Calendar.MONTH) + 1, gd = calendar.get(Calendar.DAY_OF_MONTH);
        int[] g = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        // g holds the days before each Gregorian month in a common year. Using gy + 1 from March
        // on counts the current year's leap day only after February has passed.
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + g[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        // The 1461 days of four years are 365 times four plus one. When the remainder is past 365,
        // the first of those years has 366 days, so one day is taken off before dividing.
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        year = (int) jy;
        // The first six months have 31 days (6 × 31 = 186), the rest 30. For days = 185 the result
        // is month 6, day 31. For days = 200 it is month 7 (7 + 14 / 30), day 15.
        month = (int) (days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30);
        day = (int) (1 + (days < 186 ? days % 31 : (days - 186) % 30));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getMonthString() {
        return MONTHS[month - 1];
    }
}
