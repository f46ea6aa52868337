/*
 * Holds one scheduled reminder: its time, whether it is a dosage reminder, a day count, and the
 * prescription ids it covers.
 */
package com.dorleza.azhelps.model;

import java.util.ArrayList;
import java.util.Date;

public class NotificationReminder {

    private final Date date;
    private final ArrayList<String> prescriptionIds;
    private final boolean isDosage;
    private final int days;

    public NotificationReminder(Date date, String prescriptionId, boolean isDosage, int days) {
        this.date = date;
        // The list starts with the one id given. getPrescriptionIds returns this same list, so
        // callers can add further ids even though the field is final.
        prescriptionIds = new ArrayList<>(1);
        this.prescriptionIds.add(prescriptionId);
        this.isDosage = isDosage;
        this.days = days;
    }

    public Date getDate() {
        return date;
    }

    public int getDays() {
        return days;
    }

    public ArrayList<String> getPrescriptionIds() {
        return prescriptionIds;
    }

    public boolean isDosage() {
        return isDosage;
    }
}
