/*
 * Holds a date with two counts, the medication taken and the total reminders, all set once by the
 * constructor into final fields and exposed only through getters.
 */
package com.dorleza.azhelps.model;

import java.util.Date;

public class ArchivePeriodStatus {
    private final Date date;
    private final long takenMedication;
    private final long totalReminders;

    public ArchivePeriodStatus(Date date, long takenMedication, long totalReminders) {
        this.date = date;
        this.takenMedication = takenMedication;
        this.totalReminders = totalReminders;
    }

    public Date getDate() {
        return date;
    }

    public long getTakenMedication() {
        return takenMedication;
    }

    public long getTotalReminders() {
        return totalReminders;
    }
}
