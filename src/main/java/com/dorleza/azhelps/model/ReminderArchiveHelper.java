/*
 * Sorts a TodayItem's time into morning, afternoon or evening to pick a drawable, and builds text
 * ids for reminders. createTimeSlot turns hour and minute bounds into a pair of Calendars on the
 * item's own day. isDateInSlot then tests the item's Calendar against that pair.
 */
package com.dorleza.azhelps.model;

import android.support.v4.util.Pair;

import com.dorleza.AZhelps.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ReminderArchiveHelper {
	/**
	 * HOUR is the 12-hour field (0 to 11) and is read together with AM_PM, so noon is hour 0 with
	 * PM. The start is pinned to the minimum second and millisecond and the end to the maximum,
	 * which makes the end minute inclusive: 11, 59, AM ends at 11:59:59.999 AM.
	 */
	private static Pair<Calendar, Calendar> createTimeSlot(int beginHour, int beginMinute, int beginAmPm, int endHour, int endMinute, int endAmPm, Date date) {
		Calendar calendarFrom = Calendar.getInstance(Locale.US);
		calendarFrom.setTime(date);
		calendarFrom.set(Calendar.HOUR, beginHour);
		calendarFrom.set(Calendar.MINUTE, beginMinute);
		calendarFrom.set(Calendar.SECOND, calendarFrom.getMinimum(Calendar.SECOND));
		calendarFrom.set(Calendar.MILLISECOND, calendarFrom.getMinimum(Calendar.MILLISECOND));
		calendarFrom.set(Calendar.AM_PM, beginAmPm);

		Calendar calendarTo = Calendar.getInstance(Locale.US);
		calendarTo.setTime(date);
		calendarTo.set(Calendar.HOUR, endHour);
		calendarTo.set(Calendar.MINUTE, endMinute);
		calendarTo.set(Calendar.SECOND, calendarTo.getMaximum(Calendar.SECOND));
		calendarTo.set(Calendar.MILLISECOND, calendarTo.getMaximum(Calendar.MILLISECOND));
		calendarTo.set(Calendar.AM_PM, endAmPm);

		return new Pair<>(calendarFrom, calendarTo);
	}

	/**
	 * Joins four parts with underscores. With prescription id "p1", take frequency "daily",
	 * frequency "weekly" and the instant third in the list, the result is "p1_daily_weekly_2".
	 * Without a prescription, the refill uuid, "none" and index 0 are used. An instant that is not
	 * in the list gives index -1.
	 */
	public static String generateId(Prescription prescription, ReminderInstant reminderInstant, String frequency, String refillUuid) {
		String prescriptionId = refillUuid;
		String takeReminderFrequency = "none";
		int reminderInstantIndex = 0;
		if (prescription != null) {
			prescriptionId = prescription.getId();
			if (prescription.getTakeReminder() != null) {
				takeReminderFrequency = prescription.getTakeReminder().getFrequency();
				if (reminderInstant != null) {
					reminderInstantIndex = prescription.getTakeReminder().getTakeMedicationTimes().indexOf(reminderInstant);
				}
			}
		}
		return String.format(Locale.US, "%s_%s_%s_%d", prescriptionId, takeReminderFrequency, frequency, reminderInstantIndex);
	}

	public static Calendar getCalendar(TodayItem todayItem) {
		Calendar calendar = Calendar.getInstance(Locale.US);
		calendar.setTime(todayItem.getDate());
		return calendar;
	}

	public static int getIcon(TodayItem todayItem) {
		// Morning runs from 4:00 AM to 11:59:59.999 AM and afternoon from 12:00 PM to 4:59:59.999
		// PM. Any other time falls to evening, including midnight to 3:59 AM.
		Pair<Calendar, Calendar> morning = createTimeSlot(4, 0, Calendar.AM, 11, 59, Calendar.AM, todayItem.getDate());
		Pair<Calendar, Calendar> afternoon = createTimeSlot(0, 0, Calendar.PM, 4, 59, Calendar.PM, todayItem.getDate());
		Calendar calendar = getCalendar(todayItem);
		int icon;
		if (isDateInSlot(morning, calendar)) {
			icon = R.drawable.ic_morning;
		} else if (isDateInSlot(afternoon, calendar)) {
			icon = R.drawable.ic_afternoon;
		} else {
			icon = R.drawable.ic_evening;
		}
		return icon;
	}

	/**
	 * Both bounds are inclusive, so a time exactly on the start or end falls inside the slot.
	 */
	private static boolean isDateInSlot(Pair<Calendar, Calendar> slot, Calendar date) {
		return date.compareTo(slot.first) >= 0 && date.compareTo(slot.second) <= 0;
	}
}
