/*
 * Converts java.util.Date values to the Solar Hijri (Shamsi) calendar and renders them as Persian
 * text. The inner PersianDate class does the calendar arithmetic in setDate, filling year, month
 * and day plus Persian month and weekday names. Because it is a non-static inner class, it needs
 * an enclosing PersianDateUtils, so each formatter creates a throwaway instance. The get* helpers
 * parse a string with a caller-supplied SimpleDateFormat pattern, pass the Date to a formatter,
 * and return an empty string on any exception. Other helpers parse or format timestamps and
 * compute millisecond differences clamped at zero.
 */
package app.common;

import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PersianDateUtils {

	public class PersianDate {

		public int year;
		public int month;
		public int day;
		public String strWeekDay = "";
		public String strMonth = "";

		public PersianDate() {
			// The no-argument form converts the current moment.
			Date today = new Date();
			setDate(today);
		}

		public final void setDate(Date date) {

			// The deprecated Date getters read the date in the default time zone; getYear is
			// offset by 1900, getMonth is 0-based and getDay gives 0 for Sunday through 6 for
			// Saturday.
			int gregorianYear = date.getYear() + 1900;
			int gm = date.getMonth() + 1;
			int day = date.getDate();
			int weekDay = date.getDay();

			int gregorianDayNo, day_no, sy, sm, sd;
			// Days elapsed before each month, in gd for common years and in gl for leap years;
			// leap years are chosen by year % 4 alone.
			int[] gd = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
			int[] gl = {0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335};
			int yearMod4 = gregorianYear % 4;
			// day of the Gregorian year on which the Persian year starts
			int j1 = 79;
			if (yearMod4 != 0) {
				gregorianDayNo = gd[gm - 1] + day;
			} else {
				gregorianDayNo = gl[gm - 1] + day;
				if (gregorianYear < 1996)
					j1 = 80;
			}
			// Example: 2021-03-21 gives 59 + 21 = 80, which is above 79, so day_no = 1 and the
			// result is month 1, day 1, year 2021 - 621 = 1400.
			if (gregorianDayNo > j1) {
				day_no = gregorianDayNo - j1;
				// The first six months have 31 days each (6 × 31 = 186), and an exact multiple of
				// 31 falls on the last day of the previous month; for example, day_no 186 gives
				// month 6, day 31.
				if (day_no <= 186) {
					if (day_no % 31 != 0) {
						sm = day_no / 31 + 1;
						sd = day_no % 31;
					} else {
						sm = day_no / 31;
						sd = 31;
					}
				} else {
					// The remaining months have 30 days; for example, day_no 187 becomes 1 and
					// yields month 7, day 1.
					day_no = day_no - 186;
					if (day_no % 30 != 0) {
						sm = day_no / 30 + 7;
						sd = day_no % 30;
					} else {
						sm = day_no / 30 + 6;
						sd = 30;
					}
				}
				sy = gregorianYear - 621;
			} else {
				// Dates before the Persian new year belong to months 10 to 12 of the previous
				// Persian year. Example: 2021-01-01 gives 1 + 11 = 12, so month 10, day 12, year
				// 1399.
				day_no = gregorianDayNo + (gregorianYear > 1996 && yearMod4 == 1 ? 11 : 10);
				if (day_no % 30 != 0) {
					sm = day_no / 30 + 10;
					sd = day_no % 30;
				} else {
					sm = day_no / 30 + 9;
					sd = 30;
				}
				sy = gregorianYear - 622;
			}
			switch (sm) {
				case 1:
					strMonth = "فروردين";
					break;
				case 2:
					strMonth = "ارديبهشت";
					break;
				case 3:
					strMonth = "خرداد";
					break;
				case 4:
					strMonth = "تير";
					break;
				case 5:
					strMonth = "مرداد";
					break;
				case 6:
					strMonth = "شهريور";
					break;
				case 7:
					strMonth = "مهر";
					break;
				case 8:
					strMonth = "آبان";
					break;
				case 9:
					strMonth = "آذر";
					break;
				case 10:
					strMonth = "دي";
					break;
				case 11:
					strMonth = "بهمن";
					break;
				case 12:
					strMonth = "اسفند";
					break;
			}
			switch (weekDay) {
				case 0:
					strWeekDay = "يکشنبه";
					break;
				case 1:
					strWeekDay = "دوشنبه";
					break;
				case 2:
					strWeekDay = "سه شنبه";
					break;
				case 3:
					strWeekDay = "چهارشنبه";
					break;
				case 4:
					strWeekDay = "پنج شنبه";
					break;
				case 5:
					strWeekDay = "جمعه";
					break;
				case 6:
					strWeekDay = "شنبه";
					break;
			}
			this.year = sy;
			this.month = sm;
			this.day = sd;

		}

		public PersianDate(Date date) {
			setDate(date);
		}
	}

	/**
	 * Month and day are zero-padded to two digits and the year is not; for example, 1400/01/05.
	 */
	static public String formatShamsiDate(Date date) {
		Locale locale = new Locale("en_US");
		PersianDateUtils timesInIran = new PersianDateUtils();
		PersianDateUtils.PersianDate dateTime = timesInIran.new PersianDate(date);
		return String.valueOf(dateTime.year) + "/" + String.format(locale, "%02d", dateTime.month) + "/" + String.format(locale, "%02d", dateTime.day);
	}

	public static String formatShamsiDateTimeLong(Date date) {
		PersianDateUtils timesInIran = new PersianDateUtils();
		PersianDateUtils.PersianDate dateTime = timesInIran.new PersianDate(date);
		// The hour is not padded and the minutes are padded to two digits, with digits rendered
		// according to the default locale.
		return String.format(Locale.getDefault(), "%s ،%d %s %d، ساعت %d:%02d دقیقه", dateTime.strWeekDay
				, dateTime.day
				, dateTime.strMonth
				, dateTime.year
				, date.getHours()
				, date.getMinutes());
	}

	public static String formatOrderDetailsDate(Date date) {
		PersianDateUtils timesInIran = new PersianDateUtils();
		PersianDateUtils.PersianDate dateTime = timesInIran.new PersianDate(date);
		int hour = date.getHours();
		int min = date.getMinutes();
		String time;
		// Hours 0 to 12 take the first label, 13 to 18 the second, and 19 to 23 the third.
		if (hour >= 0 && hour <= 12)
			time = "صبح";
		else if (hour >= 13 && hour <= 18)
			time = "عصر";
		else
			time = "شب";

		return String.format(Locale.getDefault(), "%s %s %d %s", time, dateTime.strWeekDay, dateTime.day
				, dateTime.strMonth);
	}

	@Nullable
	public static Long computeDateDifference(Date a, Date b) {
		if (a == null || b == null)
			return null;

		// Returns a minus b in milliseconds, floored at zero, so an earlier a gives 0.
		return Math.max(a.getTime() - b.getTime(), 0);

	}

	/*
	 * Computes the difference between two dates
	 */
	@Nullable
	public static Long computeDayDifferenceBetweenTwoMilisecond(Long a, Long b) {
		if (a == null || b == null)
			return null;

		// The value returned is a minus b in milliseconds, floored at zero, not a count of days.
		long diffInMillisec = (a - b);
		long diffInSec = diffInMillisec / 1000;
		long diffInMin = diffInSec / 60;
		long diffInHour = diffInMin / 60;
		long daysDifference = diffInHour / 24;
		return Math.max(diffInMillisec, 0);

	}

	@Nullable
	public static Date convertDateStringToDateNew(@Nullable String dateTimeStr) {
		if (dateTimeStr == null)
			return null;

		Locale locale = new Locale("en_US");
		// Accepts ISO-8601 text with milliseconds and an offset, such as
		// 2021-03-21T10:15:30.000+03:30 or a trailing Z; unparseable text yields null.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", locale);
		Date dt;
		try {
			dt = format.parse(dateTimeStr);
		} catch (ParseException e) {
			dt = null;
		}
		return dt;


	}

	static public String convertTimeStampToDate(long timeStamp) {
		Date date = new Date(timeStamp);
		Locale locale = new Locale("en_US");
		// Formats epoch milliseconds in the default time zone; the String overload below parses
		// this same pattern back into a Date.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
		return format.format(date);

	}

	@Nullable
	public static Date convertTimeStampToDate(@Nullable String dateTimeStr) {
		if (dateTimeStr == null)
			return null;

		Locale locale = new Locale("en_US");
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
		Date dt;
		try {
			dt = format.parse(dateTimeStr);
		} catch (ParseException e) {
			dt = null;
		}
		return dt;
	}

	static public String formatShortShamsiDate(Date date) {
		PersianDateUtils timesInIran = new PersianDateUtils();
		PersianDateUtils.PersianDate dateTime = timesInIran.new PersianDate(date);
		// The year is reduced to its last two digits and no part is padded, so 1402/5/3 prints as
		// 2/5/3 and 1400/1/1 prints as 0/1/1.
		return String.format(Locale.getDefault(), "%d/%d/%d", dateTime.year % 100
				, dateTime.month
				, dateTime.day);
	}

	/**
	 * The hour is not padded and the minutes are padded to two digits, for example 9:05.
	 */
	static public String formatShortTime(Date time) {
		PersianDateUtils timesInIran = new PersianDateUtils();
		return String.format(Locale.getDefault(), "%d:%02d", time.getHours()
				, time.getMinutes());
	}

	//1 مرداد 1400 | ساعت 13:15
	static public String formatOrderListDate(Date date) {
		PersianDateUtils timesInIran = new PersianDateUtils();
		PersianDateUtils.PersianDate dateTime = timesInIran.new PersianDate(date);
		// String.format without a locale uses the default locale for digits.
		String time = String.format("%02d:%02d", date.getHours(), date.getMinutes());
		return (dateTime.day + " " + dateTime.strMonth + " " + dateTime.year + " | " + "ساعت " + time);
	}


	static public String getCurrentShamsidate() {
		String shamsiDate = "";
		// Any exception leaves the empty string as the result.
		try {
			Date now = new Date();
			shamsiDate = PersianDateUtils.formatShamsiDate(now);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return shamsiDate;
	}

	static public String getFormatedShamsiDate(String date, String format) {
		String shamsiDate = "";
		try {
			// Parsing uses Locale.US so ASCII digits and English month names in the input are read
			// whatever the device locale; a null or mismatched input ends in the catch block and
			// returns "".
			SimpleDateFormat inputFormat = new SimpleDateFormat(format, Locale.US);
			Date d = inputFormat.parse(date);
			shamsiDate = PersianDateUtils.formatShamsiDate(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return shamsiDate;
	}

	static public String getFormatedShamsiDateTime(long timeStamp, String format) {
		// The timestamp is first formatted as yyyy-MM-dd HH:mm:ss and then parsed with the
		// caller's format, so a format that does not match that text returns "".
		String dateTime = convertTimeStampToDate(timeStamp);
		return getFormatedShamsiDateTime(dateTime, format);
	}

	static public String getFormatedShortShamsiDate(String date, String format) {
		String shamsiDate = "";
		try {
			SimpleDateFormat inputFormat = new SimpleDateFormat(format, Locale.US);
			Date d = inputFormat.parse(date);
			shamsiDate = PersianDateUtils.formatShortShamsiDate(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return shamsiDate;
	}

	static public String getFormatedShortShamsiTime(String time, String format) {
		String shamsiTime = "";
		try {
			SimpleDateFormat inputFormat = new SimpleDateFormat(format, Locale.US);
			Date d = inputFormat.parse(time);
			shamsiTime = PersianDateUtils.formatShortTime(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return shamsiTime;
	}

	static public String getOrderDetailsFormatedDate(String date, String format) {
		String shamsiDate = "";
		try {
			SimpleDateFormat inputFormat = new SimpleDateFormat(format, Locale.US);
			Date d = inputFormat.parse(date);
			shamsiDate = PersianDateUtils.formatOrderDetailsDate(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return shamsiDate;
	}

	static public String getOrderListFormatedDate(String date, String format) {
		String shamsiDate = "";
		try {
			SimpleDateFormat inputFormat = new SimpleDateFormat(format, Locale.US);
			Date d = inputFormat.parse(date);
			shamsiDate = PersianDateUtils.formatOrderListDate(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return shamsiDate;
	}

	static public String getFormatedShamsiDateTime(String date, String format) {
		String shamsiDate = "";
		try {
			SimpleDateFormat inputFormat = new SimpleDateFormat(format, Locale.US);
			Date d = inputFormat.parse(date);
			shamsiDate = PersianDateUtils.formatShamsiDateTimeLong(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return shamsiDate;
	}

}
