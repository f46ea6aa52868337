package com.dorleza.azhelps.model;

import static com.dorleza.azhelps.model.Reminders.at;
import static com.dorleza.azhelps.model.Reminders.build;
import static com.dorleza.azhelps.model.Reminders.daysFromToday;
import static com.dorleza.azhelps.model.Reminders.refill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The next reminder times and refill day counts the alarms and the Today screen rest on. */
public class ReminderHelperTest {

    private static final String[] PERIODS = {"Daily", "Weekly", "Every other week"};

    /** A day some weeks from now, in the Sunday-first week of Locale.US, at a time of day. */
    private static Calendar day(int weeksAhead, int dayOfWeek, int hourOfDay, int minute) {
        Calendar day = Calendar.getInstance(Locale.US);
        day.add(Calendar.WEEK_OF_YEAR, weeksAhead);
        day.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        day.set(Calendar.HOUR_OF_DAY, hourOfDay);
        day.set(Calendar.MINUTE, minute);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static Date nextDose(Calendar from, String frequency, Calendar start, Calendar... times) {
        ReminderInstant[] instants = new ReminderInstant[times.length];
        for (int i = 0; i < times.length; i++) {
            instants[i] = at(times[i]);
        }
        return ReminderHelper.getNextDosageReminder(from.getTime(), build("A", start.getTime(), frequency, null, instants)).getDate();
    }

    @Test
    public void nextDoseIsTheEarliestTakeTimeAfterTheGivenMoment() {
        // Reminders start when they are saved, here late in the evening.
        Calendar start = day(2, Calendar.MONDAY, 23, 59);
        Calendar morning = day(0, Calendar.MONDAY, 8, 0);
        Calendar evening = day(0, Calendar.MONDAY, 21, 30);

        // Daily: later the same day (a PM time), else the first time of the next day.
        assertEquals(day(2, Calendar.WEDNESDAY, 21, 30).getTime(),
                nextDose(day(2, Calendar.WEDNESDAY, 10, 0), "Daily", start, evening, morning));
        assertEquals(day(2, Calendar.THURSDAY, 8, 0).getTime(),
                nextDose(day(2, Calendar.WEDNESDAY, 22, 0), "Daily", start, evening, morning));
        // Weekly: the weekday of the next week, over the week's end.
        assertEquals(day(3, Calendar.MONDAY, 8, 0).getTime(),
                nextDose(day(2, Calendar.WEDNESDAY, 10, 0), "Weekly", start, morning));
        // Every other week: only in even weeks counted in calendar days from the start date.
        assertEquals(day(4, Calendar.MONDAY, 8, 0).getTime(),
                nextDose(day(2, Calendar.WEDNESDAY, 10, 0), "Every other week", start, morning));
    }

    @Test
    public void takeTimeCountsOnItsDayAndWeek() {
        Calendar start = day(0, Calendar.MONDAY, 23, 59);
        ReminderInstant monday = at(day(0, Calendar.MONDAY, 8, 0));

        assertTrue(ReminderHelper.isInstantValidForDate(PERIODS, start.getTime(), "Daily", monday, day(0, Calendar.TUESDAY, 9, 0)));
        assertFalse(ReminderHelper.isInstantValidForDate(PERIODS, start.getTime(), "Weekly", monday, day(0, Calendar.TUESDAY, 9, 0)));
        assertTrue(ReminderHelper.isInstantValidForDate(PERIODS, start.getTime(), "Weekly", monday, day(1, Calendar.MONDAY, 9, 0)));
        assertFalse(ReminderHelper.isInstantValidForDate(PERIODS, start.getTime(), "Every other week", monday, day(1, Calendar.MONDAY, 9, 0)));
        assertTrue(ReminderHelper.isInstantValidForDate(PERIODS, start.getTime(), "Every other week", monday, day(2, Calendar.MONDAY, 9, 0)));
    }

    @Test
    public void refillAlertComesDaysBeforeTheRefillAndRepeatsEverySupply() {
        // The refill was due 40 days ago: 43, then 13 days ago have passed, so 17 days from now, at
        // noon without a take time.
        Prescription pastDue = build("A", new Date(), null, refill(30, daysFromToday(-40, 18), 3));
        NotificationReminder alert = ReminderHelper.getNextRefillReminder(new Date(), pastDue);
        assertEquals(daysFromToday(17, 12), alert.getDate());
        assertEquals(3, alert.getDays());

        RefillReminder auto = RefillReminder.createAutoRefillReminder();
        assertNull(ReminderHelper.getNextRefillReminder(new Date(), build("A", new Date(), null, auto)));
    }

    @Test
    public void daysPastDueCountWholeDaysFromTheRefillDate() {
        assertEquals(2, ReminderHelper.getNumbersOfDaysPastDueForRefill(
                build("A", new Date(), null, refill(30, daysFromToday(-2, 23), 3))));
        assertEquals(-5, ReminderHelper.getNumbersOfDaysPastDueForRefill(
                build("A", new Date(), null, refill(30, daysFromToday(5, 0), 3))));

        RefillReminder auto = RefillReminder.createAutoRefillReminder();
        auto.setAutoRefillDueDate(daysFromToday(4, 15));
        Prescription autoRefill = build("A", new Date(), null, auto);
        assertEquals(Long.MIN_VALUE, ReminderHelper.getNumbersOfDaysPastDueForRefill(autoRefill));
        auto.setAutoRefillEligibleDate(daysFromToday(-3, 15));
        assertEquals(-4, ReminderHelper.getNumbersOfDaysPastDueForRefill(autoRefill));
        assertEquals(7, ReminderHelper.getAutomaticRefillReminderNumberOfDaysToRemindUserBeforeRefillDue(auto));
    }
}
