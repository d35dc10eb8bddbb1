/*
 * Holds a date as persian and georgian int arrays plus a language ordinal, and offers a static
 * formatter for server timestamps. compile reads a "year-month-day hour:minute" string, converts
 * the day through PersianCalendar and returns day, month name and time; any parsing failure falls
 * back to the input text.
 */
package com.dorleno.android.component.model;

import com.dorleno.android.component.util.PersianCalendar;

import java.util.Calendar;

public class Date {

    private int languageOrdinal;
    private int[] persian;
    private int[] georgian;

    public Date(int[] persian, int[] georgian, int languageOrdinal) {
        this.languageOrdinal = languageOrdinal;
        this.georgian = georgian;
        this.persian = persian;
    }

    public Date() {

    }

    public int getLanguageOrdinal() {
        return languageOrdinal;
    }

    public void setLanguageOrdinal(int languageOrdinal) {
        this.languageOrdinal = languageOrdinal;
    }

    public int[] getPersian() {
        return persian;
    }

    public void setPersian(int[] persian) {
        this.persian = persian;
    }

    public int[] getGeorgian() {
        return georgian;
    }

    public void setGeorgian(int[] georgian) {
        this.georgian = georgian;
    }

    /**
     * Example: "2019-07-29 14:30:00" with newLine false splits into "2019-07-29" and "14:30:00",
     * sets the calendar to year 2019, month index 6, day 29, and returns PersianCalendar's day, a
     * space, its month name, a space, then "14:30", so seconds are dropped.
     */
    public static String compile(String date, boolean newLine) {
        String newLineString;
        if (newLine) {
            newLineString = "\n";
        } else {
            newLineString = " ";
        }

        try {
            // Input without a space makes exp[1] throw, and the catch below turns that into the
            // fallback return.
            String[] exp = date.split(" ");
            String tempDate = exp[0];
            String tempHour = exp[1];
            String[] fullDate = tempDate.split("-");
            String[] fullHour = tempHour.split(":");

            String year = getNumber(fullDate[0]);
            String month = getNumber(fullDate[1]);
            String day = getNumber(fullDate[2]);
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, so month "7" becomes index 6; only year, month and
            // day are set, and the time fields keep the current time.
            calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
            PersianCalendar persianCalendar = new PersianCalendar(calendar);

            return persianCalendar.getDay() + " " + persianCalendar.getMonthString() + newLineString +
                    fullHour[0] + ":" + fullHour[1];

        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Fallback for every failure: the raw input, with a trailing newline only when newLine was
        // requested.
        if (newLine) {
            return date + "\n";
        } else {
            return date;
        }
    }

    /**
     * Strips one leading zero from two-character parts only: "07" gives "7", "10" and "007" are
     * returned unchanged.
     */
    private static String getNumber(String number) {
        if (number.length() == 2) {
            if (number.startsWith("0")) {
                return number.substring(1);
            }
        }
        return number;
    }

}
