/*
 * Turns a stored reminder into a Calendar in the current week by overwriting hour, minute, AM/PM
 * and weekday on the present time.
 */
package com.dorleza.azhelps.utils;

import com.dorleza.azhelps.model.ReminderInstant;

import java.util.Calendar;
import java.util.Locale;

public class ReminderCalendars {
    public static Calendar toCalendar(ReminderInstant reminder) {
        Calendar c = Calendar.getInstance(Locale.US);
        c.set(Calendar.HOUR, reminder.getHour());
        c.set(Calendar.MINUTE, reminder.getMinute());
        // Any period other than "AM" counts as PM.
        c.set(Calendar.AM_PM, reminder.getPeriod().equals("AM") ? Calendar.AM : Calendar.PM);
        c.set(Calendar.DAY_OF_WEEK, reminder.getDayOfWeek());
        return c;
    }
}
