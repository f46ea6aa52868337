/*
 * Plain container, not a Realm object, that groups one medication with its refill reminder and its
 * list of reminders. Setters keep the references passed in, and getOldReminders returns that same
 * list, so changes made to it show through; all fields start null.
 */
package com.dorleza.azhelps.model.old.realm;

import java.util.List;

public class OldPrescription {
    private OldMedication oldMedication;
    private OldRefillReminder oldRefillReminder;
    private List<Reminder> oldReminders;

    public OldMedication getOldMedication() {
        return oldMedication;
    }

    public OldRefillReminder getOldRefillReminder() {
        return oldRefillReminder;
    }

    public List<Reminder> getOldReminders() {
        return oldReminders;
    }

    public void setOldMedication(OldMedication oldMedication) {
        this.oldMedication = oldMedication;
    }

    public void setOldRefillReminder(OldRefillReminder oldRefillReminder) {
        this.oldRefillReminder = oldRefillReminder;
    }

    public void setOldReminders(List<Reminder> oldReminders) {
        this.oldReminders = oldReminders;
    }
}
