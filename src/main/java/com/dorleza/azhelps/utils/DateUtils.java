/*
 * Formats and parses dates with shared US-locale SimpleDateFormat patterns and converts between
 * those patterns. It also computes day counts, ages and the current part of the day from the
 * device clock in the default time zone. The parse and convert methods pass ParseException up to
 * the caller. Day differences come in three forms: raw millisecond division, midnight-aligned
 * rounding clamped at zero, and signed offsets from today.
 */
package com.dorleza.azhelps.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {
    /**
     * Locale.US keeps month names and the AM/PM marker in English whatever the device language.
     * This pattern is the full month name, a two-digit day and a four-digit year.
     */
    public static final SimpleDateFormat longDateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.US);

    public static final SimpleDateFormat mediumDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.US);

    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final SimpleDateFormat slashDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * Digits only, two for the month, two for the day and four for the year, with no separators.
     */
    public static final SimpleDateFormat compactDateFormat = new SimpleDateFormat("MMddyyyy", Locale.US);

    public static final SimpleDateFormat shortMonthDayFormat = new SimpleDateFormat("MMM d", Locale.US);

    public static final Integer NINE_VALUE = 9;
    public static final Integer ZERO_VALUE = 0;

    /**
     * Unlike timeFormat, this pads the hour to two digits.
     */
    public static final SimpleDateFormat twelveHourTimeFormat = new SimpleDateFormat("hh:mm a", Locale.US);

    public static Date parseLongDate(String dateString) throws ParseException {
        return longDateFormat.parse(dateString);
    }

    public static String formatLongDate(Date date) {
        return longDateFormat.format(date);
    }

    public static Date parseIsoDate(String dateString) throws ParseException {
        return isoDateFormat.parse(dateString);
    }

    public static Date parseSlashDate(String dateString) throws ParseException {
        return slashDateFormat.parse(dateString);
    }

    public static String formatIsoDate(Date date) {
        return isoDateFormat.format(date);
    }

    public static Date parseCompactDate(String dateString) throws ParseException {
        return compactDateFormat.parse(dateString);
    }

    /**
     * Parses with the long pattern and reformats with the ISO pattern. Input that does not match
     * the long pattern throws ParseException.
     */
    public static String convertLongDateToIso(String dateString) throws ParseException {
        return isoDateFormat.format(parseLongDate(dateString));
    }

    public static String convertIsoToLongDate(String dateString) throws ParseException {
        return longDateFormat.format(parseIsoDate(dateString));
    }

    /**
     * Compares the raw instants, so the time of day counts; see the long overload.
     */
    public static int daysBetween(Calendar a, Calendar b) {
        return daysBetween(a.getTimeInMillis(), b.getTimeInMillis());
    }

    /**
     * Returns midnight at the start of the current day in the default time zone.
     */
    public static Date startOfToday() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTime();
    }

    private static Date startOfDay(Date date) {
        Calendar dayStart = Calendar.getInstance();
        dayStart.setTime(date);
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        dayStart.set(Calendar.SECOND, 0);
        dayStart.set(Calendar.MILLISECOND, 0);
        return dayStart.getTime();
    }

    /**
     * Both dates are moved to midnight first, so only calendar days count. Rounding absorbs days
     * of 23 or 25 hours: three days across a spring clock change are 71 hours, 2.96 days, which
     * rounds to 3. The result is a minus b, clamped to 0 when b is later.
     */
    public static int daysBetween(Date a, Date b) {
        Date today = startOfDay(a);
        Date targetDate = startOfDay(b);

        return Math.max(0, (int) Math.round((today.getTime() - targetDate.getTime()) / (double) TimeUnit.DAYS.toMillis(1)));
    }

    /**
     * Integer division truncates, so 1.9 days of difference count as 1. 1000*60*60*24 is
     * 86,400,000, which fits in an int. When b is after a, the result is 0.
     */
    public static int daysBetween(long a, long b) {
        long diff = a - b;

        return Math.max(0, (int) (diff / (1000 * 60 * 60 * 24)));
    }

    /**
     * Counts from the package's first install time. If the package lookup fails, the stack trace
     * is printed and 0 is returned.
     */
    public static int daysSinceInstall(Context context) {
        int days = 0;
        try {
            long installedMillis = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            long currentMillis = System.currentTimeMillis();
            long millis = currentMillis - installedMillis;
            // convert truncates, so 47 hours give 1 day.
            days = (int) TimeUnit.DAYS.convert(millis, TimeUnit.MILLISECONDS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * Subtracts calendar years, then takes one off when this year's birthday is still ahead.
     * Example: if the birthday is day 15 of the current month and today is day 10, the age is one
     * less than the year difference.
     */
    public static int ageInYears(Date birthday) {
        Calendar dob = Calendar.getInstance();
        dob.setTime(birthday);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)) {
            age--;
        } else if (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }

        return age;
    }

    /**
     * Signed, unlike daysBetween: future dates give positive counts, past dates give negative
     * ones, and null gives 0. Both sides are aligned to midnight and rounded the same way as in
     * daysBetween(Date, Date).
     */
    public static int daysFromToday(Date setDate) {
        if (setDate == null) {
            return 0;
        }

        Date targetDate = startOfDay(setDate);
        Date today = startOfDay(new Date());

        return (int) Math.round((targetDate.getTime() - today.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /**
     * Hours 4 to 11 are morning and 12 to 16 are afternoon. Everything else, 17 to 23 and 0 to 3,
     * counts as evening.
     */
    public static DayPart currentDayPart() {
        int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        if (hourOfDay >= 4 && hourOfDay <= 11) {
            return DayPart.MORNING;
        } else if (hourOfDay >= 12 && hourOfDay <= 16) {
            return DayPart.AFTERNOON;
        } else {
            return DayPart.EVENING;
        }
    }

    /**
     * A null date returns an empty string instead of reaching the formatter.
     */
    public static String formatShortMonthDay(Date date) {
        if (date == null) {
            return "";
        }

        return shortMonthDayFormat.format(date);
    }

    public static String formatTime(Date date) {
        return timeFormat.format(date);
    }

    public static String formatTime12(Date date) {
        return twelveHourTimeFormat.format(date);
    }

    public static String formatSlashDate(Date date) {
        return slashDateFormat.format(date);
    }
}
