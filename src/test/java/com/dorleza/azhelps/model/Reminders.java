/*
 * Builds test prescriptions, take times, refill reminders and archive records, plus dates relative
 * to now. build returns an unmanaged Prescription; save and archive each copy one object into
 * Realm inside their own transaction. That means they cannot be called inside an open transaction,
 * because Realm rejects a nested beginTransaction.
 */
package com.dorleza.azhelps.model;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/** Prescriptions with reminders, stored as CreateReminderActivity stores them. */
public final class Reminders {

    /** A take time at the calendar's weekday, 12-hour hour, minute and AM/PM. */
    public static ReminderInstant at(Calendar time) {
        ReminderInstant instant = new ReminderInstant();
        // Calendar.HOUR runs from 0 to 11, so 21:30 becomes hour 9 and PM, and both noon and
        // midnight become hour 0.
        instant.setDayOfWeek(time.get(Calendar.DAY_OF_WEEK));
        instant.setHour(time.get(Calendar.HOUR));
        instant.setMinute(time.get(Calendar.MINUTE));
        instant.setPeriod(time.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM");
        return instant;
    }

    public static RefillReminder refill(int daysSupply, Date nextRefill, int daysBefore) {
        RefillReminder refill = new RefillReminder();
        refill.setDaysSupplyLast(daysSupply);
        refill.setNextReminder(nextRefill);
        refill.setAmountOfDaysToRemindBefore(daysBefore);
        return refill;
    }

    /** Saves a prescription of a user medication; frequency null leaves out the take reminder. */
    public static Prescription save(Realm realm, String name, Date start, String frequency, RefillReminder refill,
                                    ReminderInstant... times) {
        realm.beginTransaction();
        // The returned object is the managed copy, and callers read its id from it.
        Prescription saved = realm.copyToRealmOrUpdate(build(name, start, frequency, refill, times));
        realm.commitTransaction();
        return saved;
    }

    public static Prescription build(String name, Date start, String frequency, RefillReminder refill,
                                     ReminderInstant... times) {
        Prescription prescription = Prescription.createFromUserMedication(name);
        // With a null frequency no TakeReminder is made and any given times are dropped.
        if (frequency != null) {
            TakeReminder take = new TakeReminder();
            take.setFrequency(frequency);
            RealmList<ReminderInstant> list = new RealmList<>();
            Collections.addAll(list, times);
            take.setTakeMedicationTimes(list);
            prescription.setTakeReminder(take);
        }
        prescription.setRefillReminder(refill);
        prescription.setHasReminder(true);
        prescription.setRemindersEnabled(true);
        // Start date and last sync date are the same, so the first sync starts counting from the
        // start date.
        prescription.setReminderStartDate(start);
        prescription.setReminderLastSyncDate(start);
        return prescription;
    }

    /** Stores a dose in the archive as the Today screen and the sync store it. */
    public static void archive(Realm realm, String id, String prescriptionId, Date date, boolean taken) {
        ReminderArchive archive = new ReminderArchive();
        archive.setId(id);
        archive.setPrescriptionId(prescriptionId);
        archive.setDate(date);
        archive.setTaken(taken);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(archive);
        realm.commitTransaction();
    }

    /** A day from today at a whole hour. */
    public static Date daysFromToday(int days, int hourOfDay) {
        Calendar date = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over into the next or previous month and year as needed.
        date.add(Calendar.DAY_OF_YEAR, days);
        date.set(Calendar.HOUR_OF_DAY, hourOfDay);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date.getTime();
    }

    /** Now moved by the given minutes, at second 0. */
    public static Calendar minutesFromNow(int minutes) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, minutes);
        // Seconds and milliseconds are cleared so the time matches a minute-level take time
        // exactly; the alarm test compares trigger times to the millisecond.
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time;
    }
}
