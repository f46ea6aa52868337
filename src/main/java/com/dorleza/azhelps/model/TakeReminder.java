/*
 * Realm-persisted schedule for taking a medication, made of a frequency string plus a list of
 * ReminderInstant times. fromOldPrescription converts an OldPrescription's reminders into this
 * form. The accessors route through the realmGet$/realmSet$ methods of the generated proxy
 * interface.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.model.old.realm.OldPrescription;
import com.dorleza.azhelps.model.old.realm.Reminder;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.TakeReminderRealmProxyInterface;

public class TakeReminder extends RealmObject implements TakeReminderRealmProxyInterface {
    private String frequency;
    private RealmList<ReminderInstant> takeMedicationTimes;

    /**
     * Returns null when the old prescription has no reminders. The frequency comes from the first
     * old reminder only: a type equal to daily, ignoring case, gives Daily, and anything else
     * gives Weekly.
     */
    public static TakeReminder fromOldPrescription(OldPrescription oldPrescription) {
        TakeReminder takeReminder = null;
        if (oldPrescription.getOldReminders() != null && oldPrescription.getOldReminders().size() > 0) {
            takeReminder = new TakeReminder();
            if ("daily".equalsIgnoreCase(oldPrescription.getOldReminders().get(0).getType())) {
                takeReminder.setFrequency("Daily");
            } else {
                takeReminder.setFrequency("Weekly");
            }
            RealmList<ReminderInstant> takeMedicationTimes = new RealmList<>();
            for (Reminder oldReminder : oldPrescription.getOldReminders()) {
                ReminderInstant newReminder = new ReminderInstant();
                // Old days 0 to 6 shift up by one into 1 to 7; any value outside that range falls
                // back to 2.
                if (oldReminder.getDayOfWeek() >= 0 && oldReminder.getDayOfWeek() <= 6) {
                    newReminder.setDayOfWeek(oldReminder.getDayOfWeek() + 1);
                } else {
                    newReminder.setDayOfWeek(2);
                }
                // the old model stores a 24-hour value; split it into an hour and an AM/PM period
                int hours = oldReminder.getHour();
                int amPmId = (hours >= 12 ? 1 : 0); // 0 is am, 1 is pm
                // Only hours above 12 are reduced, so 15 becomes 3 PM. 12 stays 12 and is marked
                // PM, because the period test uses >= 12.
                if (hours > 12) {
                    hours -= 12;
                }
                newReminder.setHour(hours);
                newReminder.setMinute(oldReminder.getMinute());
                newReminder.setPeriod(amPmId == 0 ? "AM" : "PM");
                takeMedicationTimes.add(newReminder);
            }
            takeReminder.setTakeMedicationTimes(takeMedicationTimes);
        }
        return takeReminder;
    }

    /**
     * Getters and setters call the realmGet$ and realmSet$ methods rather than the fields, so a
     * managed Realm proxy that overrides those methods is used.
     */
    public String getFrequency() {
        return realmGet$frequency();
    }

    public RealmList<ReminderInstant> getTakeMedicationTimes() {
        return realmGet$takeMedicationTimes();
    }

    @Override
    public String realmGet$frequency() {
        return frequency;
    }

    @Override
    public RealmList realmGet$takeMedicationTimes() {
        return takeMedicationTimes;
    }

    @Override
    public void realmSet$frequency(String frequency) {
        this.frequency = frequency;
    }

    @Override
    public void realmSet$takeMedicationTimes(RealmList takeMedicationTimes) {
        this.takeMedicationTimes = takeMedicationTimes;
    }

    public void setFrequency(String frequency) {
        realmSet$frequency(frequency);
    }

    public void setTakeMedicationTimes(RealmList<ReminderInstant> takeMedicationTimes) {
        realmSet$takeMedicationTimes(takeMedicationTimes);
    }
}
