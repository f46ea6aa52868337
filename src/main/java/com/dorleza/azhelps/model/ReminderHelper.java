/*
 * Static helpers that turn a prescription's stored take and refill settings into concrete reminder
 * times and counts. Dosage scheduling walks forward one calendar day at a time from now. For each
 * day it builds a candidate for every stored take time and keeps the earliest one after the given
 * moment. Refill scheduling starts from the next reminder date and steps forward in supply-length
 * jumps. Other methods count logged days and today's take reminders, compute rounded day
 * differences, and query Realm to decide whether a reminder should still fire.
 */
package com.dorleza.azhelps.model;

import android.content.Context;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.utils.ReminderInstantComparator;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import org.apache.commons.lang3.time.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class ReminderHelper {

    /**
     * Fallback refill time when no take time exists: Calendar.HOUR is the 12-hour field, so hour 0
     * with PM resolves to 12:00 noon.
     */
    private static final int REFILL_REMINDER_DEFAULT_HOUR = 0;
    private static final int REFILL_REMINDER_DEFAULT_MINUTE = 0;
    private static final int REFILL_REMINDER_DEFAULT_AM_PM = Calendar.PM;

    /**
     * Places a stored take time on the calendar's date, and any period other than exactly "AM"
     * becomes PM. Seconds and milliseconds are zeroed so that identical times compare equal in
     * earliest. The reminder is built with true and 0, where the refill path passes false and its
     * days-before count.
     */
    private static NotificationReminder buildNotificationReminderFromReminderInstant(Prescription prescription, Calendar calendar, ReminderInstant reminderInstant) {
        final Calendar reminderTimeCal = Calendar.getInstance(Locale.US);
        reminderTimeCal.setTime(calendar.getTime());
        reminderTimeCal.set(Calendar.HOUR, reminderInstant.getHour());
        reminderTimeCal.set(Calendar.MINUTE, reminderInstant.getMinute());
        reminderTimeCal.set(Calendar.SECOND, 0);
        reminderTimeCal.set(Calendar.MILLISECOND, 0);
        reminderTimeCal.set(Calendar.AM_PM, "AM".equals(reminderInstant.getPeriod()) ? Calendar.AM : Calendar.PM);
        final NotificationReminder notificationReminder = new NotificationReminder(reminderTimeCal.getTime(), prescription.getId(), true, 0);
        return notificationReminder;
    }

    /**
     * Counts distinct days in the default time zone among the archive dates, keyed by
     * month-day-year with Calendar's 0-based month. Archives at 09:00 and 21:00 on the same day
     * give 1, and an empty result gives 0.
     */
    public static long countDaysLogged(RealmResults<ReminderArchive> archives) {
        Set<String> logs = new HashSet<>();

        Calendar calendar = Calendar.getInstance();
        for (ReminderArchive archive : archives) {
            calendar.setTimeInMillis(archive.getDate().getTime());
            String log = String.format("%s-%s-%s", calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.YEAR));
            logs.add(log);
        }

        return logs.size();
    }

    /**
     * Returns whichever reminder is earlier. If one is null it returns the other, and if both are
     * null it returns null. On an exact tie it adds n2's prescription ids to n1's list and returns
     * n1, so n1 is changed in place and one notification covers both.
     */
    public static NotificationReminder earliest(NotificationReminder n1, NotificationReminder n2) {
        NotificationReminder value;
        if (n1 == null)
            value = n2;
        else if (n2 == null)
            value = n1;
        else if (n1.getDate().equals(n2.getDate())) {
            n1.getPrescriptionIds().addAll(n2.getPrescriptionIds());
            value = n1;
        } else if (n1.getDate().after(n2.getDate()))
            value = n2;
        else {
            value = n1;
        }
        return value;
    }

    /**
     * Whole days from the auto-refill eligible date to the due date, or Long.MIN_VALUE when either
     * date is missing. Example: eligible at 10:00 and due three days later at 09:00 is 2 days 23
     * hours, which gives 2.
     */
    public static long getAutomaticRefillReminderNumberOfDaysToRemindUserBeforeRefillDue(RefillReminder reminder) {
        long refillReminder = Long.MIN_VALUE;

        if (reminder.getAutoRefillDueDate() != null && reminder.getAutoRefillEligibleDate() != null) {
            final Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            calendar.setTime(reminder.getAutoRefillDueDate());
            final Date refillDate = calendar.getTime();

            calendar.setTime(reminder.getAutoRefillEligibleDate());
            refillReminder = getDifferenceDays(calendar.getTime(), refillDate);
        }

        return refillReminder;
    }

    /**
     * Counts (to - from) in whole days.
     */
    public static long getDifferenceDays(final Date from, final Date to) {
        // TimeUnit.convert truncates toward zero, so 47 hours gives 1 and minus 47 hours gives -1.
        long millisecondsDiff = to.getTime() - from.getTime();
        return TimeUnit.DAYS.convert(millisecondsDiff, TimeUnit.MILLISECONDS);
    }

    /**
     * Only the exact string "Daily" takes the daily path; every other frequency goes to the weekly
     * search. Expects a non-null take reminder.
     */
    public static NotificationReminder getNextDosageReminder(Date from, Prescription prescription) {
        if (prescription.getTakeReminder().getFrequency().equals("Daily"))
            return getNextDosageReminderForDaily(from, prescription);
        else
            return getNextDosageReminderForWeekly(from, prescription);
    }

    /**
     * Starts at the current date, not at the date of from. For each day it builds every take time
     * on that day and keeps the earliest one strictly after from, stopping at the first day that
     * yields one. Example: with times 8 AM and 8 PM and from at 9 PM today, today gives nothing
     * and tomorrow gives 8 AM.
     */
    private static NotificationReminder getNextDosageReminderForDaily(Date from, Prescription prescription) {
        Calendar calendar = Calendar.getInstance(Locale.US);
        NotificationReminder notificationReminder = null;

        RealmList<ReminderInstant> reminderInstants = prescription.getTakeReminder().getTakeMedicationTimes();
        while (notificationReminder == null) {
            for (ReminderInstant reminderInstant : reminderInstants) {
                NotificationReminder reminderToCompare = buildNotificationReminderFromReminderInstant(prescription, calendar, reminderInstant);
                if (reminderToCompare.getDate().after(from) && (notificationReminder == null || reminderToCompare.getDate().before(notificationReminder.getDate())))
                    notificationReminder = reminderToCompare;
            }
            // go to the next day's date time
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        return notificationReminder;
    }

    /**
     * Same day-by-day search, but a take time only counts on days whose Calendar.DAY_OF_WEEK (1 =
     * Sunday to 7 = Saturday) equals its stored dayOfWeek. For frequencies other than "Weekly",
     * days that fall in odd weeks since the reminder start date are skipped entirely.
     */
    private static NotificationReminder getNextDosageReminderForWeekly(Date from, Prescription prescription) {
        Calendar calendar = Calendar.getInstance(Locale.US);
        NotificationReminder notificationReminder = null;

        RealmList<ReminderInstant> reminderInstants = prescription.getTakeReminder().getTakeMedicationTimes();
        while (notificationReminder == null) {
            // if it's not weekly (every other week) need to make sure it's in the correct week cycle!
            if (prescription.getTakeReminder().getFrequency().equals("Weekly") || isEvenWeek(calendar.getTime(), prescription.getReminderStartDate())) {
                for (ReminderInstant reminderInstant : reminderInstants) {
                    if (reminderInstant.getDayOfWeek() != calendar.get(Calendar.DAY_OF_WEEK))
                        continue;
                    final NotificationReminder reminderToCompare = buildNotificationReminderFromReminderInstant(prescription, calendar, reminderInstant);
                    if (reminderToCompare.getDate().after(from) && (notificationReminder == null || reminderToCompare.getDate().before(notificationReminder.getDate())))
                        notificationReminder = reminderToCompare;
                }
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return notificationReminder;
    }

    /**
     * Returns null for auto refills. Otherwise the first candidate is the next reminder date moved
     * back by the days-to-remind-before count, set to the first take time of day. While the
     * candidate is not after from, it jumps forward by the days-supply length. Example: next
     * reminder on day 10, remind 3 days before, 30-day supply, first take at 8 AM: the candidates
     * are day 7, then day 37, at 8 AM.
     */
    public static NotificationReminder getNextRefillReminder(Date from, Prescription prescription) {
        NotificationReminder notificationReminder = null;

        if (!prescription.getRefillReminder().isAutoRefill()) {
            final Calendar time = getTimeOfFirstDosageReminder(prescription);

            final RefillReminder refillReminder = prescription.getRefillReminder();
            final Calendar calendar = Calendar.getInstance(Locale.US);
            calendar.setTime(refillReminder.getNextReminder());
            calendar.add(Calendar.DAY_OF_YEAR, -refillReminder.getAmountOfDaysToRemindBefore());
            calendar.set(Calendar.HOUR, time.get(Calendar.HOUR));
            calendar.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
            calendar.set(Calendar.AM_PM, time.get(Calendar.AM_PM));
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // should set the refill reminder to the next time it's due after schedule
            while (notificationReminder == null) {
                // Strictly after: a candidate equal to from is skipped in favour of the next
                // supply cycle.
                if (calendar.getTime().after(from))
                    notificationReminder = new NotificationReminder(calendar.getTime(), prescription.getId(), false, refillReminder.getAmountOfDaysToRemindBefore());

                calendar.add(Calendar.DAY_OF_YEAR, refillReminder.getDaysSupplyLast());
            }
        }

        return notificationReminder;
    }

    /**
     * Signed days from the refill date's midnight to today's midnight: positive once it has
     * passed, 0 on the day, negative before. Manual refills use the next reminder date and auto
     * refills use the due date. Long.MIN_VALUE means there is no refill reminder, or an auto
     * refill lacks either date. Example: due two days ago gives 2, due tomorrow gives -1.
     */
    public static long getNumbersOfDaysPastDueForRefill(Prescription prescription) {
        long refillReminder = Long.MIN_VALUE;

        if (prescription.getRefillReminder() != null) {
            final RefillReminder reminder = prescription.getRefillReminder();
            if (!reminder.isAutoRefill()) {
                final Calendar calendar = Calendar.getInstance(Locale.US);
                calendar.setTime(reminder.getNextReminder());
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Calendar today = Calendar.getInstance(Locale.US);
                today.set(Calendar.HOUR_OF_DAY, 0);
                today.set(Calendar.MINUTE, 0);
                today.set(Calendar.SECOND, 0);
                today.set(Calendar.MILLISECOND, 0);
                // Dividing as a double and rounding keeps a 23- or 25-hour day across a
                // daylight-saving change as one whole day instead of truncating it.
                refillReminder = Math.round((today.getTime().getTime() - calendar.getTime().getTime()) / (double) TimeUnit.DAYS.toMillis(1));
            } else {
                if (reminder.getAutoRefillDueDate() != null && reminder.getAutoRefillEligibleDate() != null) {
                    final Calendar calendar = Calendar.getInstance(Locale.US);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    final Date today = calendar.getTime();

                    calendar.setTime(reminder.getAutoRefillDueDate());
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    refillReminder = Math.round((today.getTime() - calendar.getTime().getTime()) / (double) TimeUnit.DAYS.toMillis(1));
                }
            }
        }

        return refillReminder;
    }

    /**
     * Hour, minute and AM/PM of the first take time after sorting with ReminderInstantComparator.
     * Falls back to noon when there is no take reminder or it has no times. The date part is
     * simply today's.
     */
    private static Calendar getTimeOfFirstDosageReminder(Prescription prescription) {
        final Calendar time = Calendar.getInstance(Locale.US);
        if (prescription.getTakeReminder() != null) {
            // Sorts a copy, so the stored Realm list keeps its order.
            List<ReminderInstant> reminderInstants = new ArrayList<>(prescription.getTakeReminder().getTakeMedicationTimes());
            if (reminderInstants.size() > 0) {
                Collections.sort(reminderInstants, new ReminderInstantComparator());
                ReminderInstant reminderInstant = reminderInstants.get(0);
                time.set(Calendar.HOUR, reminderInstant.getHour());
                time.set(Calendar.MINUTE, reminderInstant.getMinute());
                time.set(Calendar.AM_PM, "AM".equals(reminderInstant.getPeriod()) ? Calendar.AM : Calendar.PM);
                return time;
            }
        }

        time.set(Calendar.HOUR, REFILL_REMINDER_DEFAULT_HOUR);
        time.set(Calendar.MINUTE, REFILL_REMINDER_DEFAULT_MINUTE);
        time.set(Calendar.AM_PM, REFILL_REMINDER_DEFAULT_AM_PM);
        return time;
    }

    /**
     * True when at least one prescription has a take or refill reminder; an empty result gives
     * false. Runs synchronously through toBlocking.
     */
    public static boolean hasReminders(RealmResults<Prescription> prescriptions) {
        return Observable.from(prescriptions).filter(prescription -> prescription.getTakeReminder() != null || prescription.getRefillReminder() != null).count().map(count -> count > 0).toBlocking().first();
    }

    /**
     * A reminder is needed only if the prescription exists, has reminders enabled, and no archive
     * marks it taken at this date. The match is on the full timestamp, not the day.
     */
    public static boolean isDosageReminderNeeded(Realm realm, String prescriptionId, Date date) {
        boolean value = false;

        final Prescription prescription = realm.where(Prescription.class).equalTo("id", prescriptionId).findFirst();
        if (prescription != null && prescription.isRemindersEnabled()) {
            ReminderArchive checkReminderArchive = realm.where(ReminderArchive.class).equalTo("prescriptionId", prescriptionId).equalTo("date", date).equalTo("taken", true).findFirst();
            if (checkReminderArchive == null) {
                value = true;
            }
        }

        return value;
    }

    /**
     * Calendar days since the start date's day, grouped by 7: days 0–6 are week 0 (even), 7–13 are
     * week 1 and 14–20 are week 2. Weeks truncate toward zero, so -6 to 6 days all fall in week 0.
     */
    private static boolean isEvenWeek(Date dateToCheck, Date reminderStartDate) {
        long diff = DateUtils.truncate(dateToCheck, Calendar.DATE).getTime() - DateUtils.truncate(reminderStartDate, Calendar.DATE).getTime();
        // Rounding rather than truncating absorbs the 23- or 25-hour gap between midnights across
        // a daylight-saving change.
        long days = Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
        return days / 7 % 2 == 0;
    }

    /**
     * The frequency is matched against the passed labels. Entry 0 (daily) always applies. Any
     * other frequency needs a matching day of week, and entry 2 also needs an even week since the
     * start date, using the same arithmetic as isEvenWeek. The array must hold at least three
     * entries.
     */
    public static boolean isInstantValidForDate(String[] freqOfReminderInstantPeriods, Date reminderStartDate, String frequency, ReminderInstant reminderInstant, Calendar dateTime) {
        boolean value = true;
        int actualDayOfWeek = dateTime.get(Calendar.DAY_OF_WEEK);
        String dailyInstantPeriod = freqOfReminderInstantPeriods[0];
        String everyWeekInstantPeriod = freqOfReminderInstantPeriods[2];

        if (!frequency.equals(dailyInstantPeriod)) {
            if (actualDayOfWeek != reminderInstant.getDayOfWeek()) {
                value = false;
            } else if (frequency.equals(everyWeekInstantPeriod)) {
                long diff = DateUtils.truncate(dateTime.getTime(), Calendar.DATE).getTime() - DateUtils.truncate(reminderStartDate, Calendar.DATE).getTime();
                long days = Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
                boolean isEvenWeek = days / 7 % 2 == 0;
                if (!isEvenWeek) {
                    value = false;
                }
            }
        }

        return value;
    }

    /**
     * Unlike the dosage check, no archive is consulted: any existing prescription with reminders
     * enabled qualifies.
     */
    public static boolean isRefillReminderNeeded(Realm realm, String prescriptionId) {
        boolean value = false;

        final Prescription prescription = realm.where(Prescription.class).equalTo("id", prescriptionId).findFirst();
        if (prescription != null && prescription.isRemindersEnabled()) {
            value = true;
        }

        return value;
    }

    /**
     * Sums today's applicable take times over prescriptions with reminders enabled. An empty
     * result makes reduce emit nothing, so firstOrDefault gives 0, and any error also yields 0.
     */
    public static int numberOfTakeRemindersForToday(RealmResults<Prescription> prescriptions, Context context) {
        return Observable.from(prescriptions).map(prescription -> prescription.isRemindersEnabled() ? takeRemindersCountForToday(prescription, context) : 0).reduce((count, acc) -> count + acc).onErrorReturn(throwable -> 0).toBlocking().firstOrDefault(0);
    }

    /**
     * Loads the frequency labels from resources and checks every take time against one shared
     * Calendar holding the current moment; a missing take reminder counts as 0.
     */
    private static int takeRemindersCountForToday(Prescription prescription, Context context) {
        if (prescription.getTakeReminder() == null) {
            return 0;
        }
        RealmList<ReminderInstant> reminderInstants = prescription.getTakeReminder().getTakeMedicationTimes();
        String frequency = prescription.getTakeReminder().getFrequency();
        String[] freqOfReminderInstantPeriods = context.getResources().getStringArray(R.array.frequency_of_reminder_periods);
        Calendar dateTime = Calendar.getInstance();

        return Observable.from(reminderInstants).map(reminderInstant -> isInstantValidForDate(freqOfReminderInstantPeriods, prescription.getReminderStartDate(), frequency, reminderInstant, dateTime)).filter(validInstant -> validInstant == true).count().toBlocking().first();
    }
}
