/*
 * Holds one entry for the current day: medication names and codes, a date, the taken flag and the
 * refill state. daysPastDue drives the refill logic: a negative value counts days still left, and
 * zero or more means the refill is due. Long.MIN_VALUE marks a dismissed refill. After
 * construction, only daysPastDue, taken and shouldRepresentOnlyRefillReminder can change.
 */
package com.dorleza.azhelps.model;

import java.util.Date;

public class TodayItem {
    private final Date date;
    private final String epsilonCode;
    private final String id;
    private final String medicationBrandName;
    private final String medicationGenericName;
    private final String originatingPrescriptionId;
    private final String piText;
    private final String piUrl;
    private final long refillDaysToRemindBefore;
    private final boolean isAutoRefill;
    private final boolean isRefillJustSubmitted;

    private long daysPastDue;
    private boolean taken = false;
    private boolean shouldRepresentOnlyRefillReminder;

    public TodayItem(
            String originatingPrescriptionId, String id,
            String medicationBrandName, String medicationGenericName,
            String epsilonCode, String piText, String piUrl, long daysPastDue,
            long refillDaysToRemindBefore,
            Date date, boolean taken, boolean isAutoRefill, boolean shouldRepresentOnlyRefillReminder, boolean isRefillJustSubmitted) {
        this.originatingPrescriptionId = originatingPrescriptionId;
        this.id = id;
        this.medicationBrandName = medicationBrandName;
        this.medicationGenericName = medicationGenericName;
        this.epsilonCode = epsilonCode;
        this.piText = piText;
        this.piUrl = piUrl;
        this.daysPastDue = daysPastDue;
        this.refillDaysToRemindBefore = refillDaysToRemindBefore;
        this.date = date;
        this.taken = taken;
        this.isAutoRefill = isAutoRefill;
        this.shouldRepresentOnlyRefillReminder = shouldRepresentOnlyRefillReminder;
        this.isRefillJustSubmitted = isRefillJustSubmitted;
    }

    public Date getDate() {
        return date;
    }

    public long getDaysPastDue() {
        return daysPastDue;
    }

    public String getEpsilonCode() {
        return epsilonCode;
    }

    public String getId() {
        return id;
    }

    public boolean getIsAutoRefill() {
        return isAutoRefill;
    }

    public String getMedicationBrandName() {
        return medicationBrandName;
    }

    public String getMedicationGenericName() {
        return medicationGenericName;
    }

    /**
     * Returns the magnitude of daysPastDue, so -4 gives 4.
     */
    public long getNumberOfDaysUntilEmpty() {
        return Math.abs(daysPastDue);
    }

    public String getOriginatingPrescriptionId() {
        return originatingPrescriptionId;
    }

    public String getPiText() {
        return piText;
    }

    public String getPiUrl() {
        return piUrl;
    }

    public long getRefillDaysToRemindBefore() {
        return refillDaysToRemindBefore;
    }

    public boolean getShouldRepresentOnlyRefillReminder() {
        return shouldRepresentOnlyRefillReminder;
    }

    /**
     * Zero counts as due. After markRefillAsDismissed this returns false, since Long.MIN_VALUE is
     * negative.
     */
    public boolean isAlreadyDue() {
        return daysPastDue >= 0;
    }

    public boolean isRefillJustSubmitted() {
        return isRefillJustSubmitted;
    }

    /**
     * Active when the refill was just submitted, or when it is not dismissed and is either due or
     * within the reminder window. For example, daysPastDue -3 with refillDaysToRemindBefore 5
     * gives 5 >= 3, so it is active, while -7 is inactive. The MIN_VALUE test must stay first,
     * because Math.abs(Long.MIN_VALUE) is still negative and would pass the window test.
     */
    public boolean isRefillReminderActive() {
        return (Long.MIN_VALUE < daysPastDue
                && (daysPastDue >= 0 || (refillDaysToRemindBefore >= Math.abs(daysPastDue))))
                || isRefillJustSubmitted;
    }

    public boolean isTaken() {
        return taken;
    }

    /**
     * Replaces the day count with the dismissal sentinel; calling setDaysPastDue with a real value
     * undoes it.
     */
    public void markRefillAsDismissed() {
        daysPastDue = Long.MIN_VALUE;
    }

    public void setDaysPastDue(long daysPastDue) {
        this.daysPastDue = daysPastDue;
    }

    public void setShouldRepresentOnlyRefillReminder(boolean shouldRepresentOnlyRefillReminder) {
        this.shouldRepresentOnlyRefillReminder = shouldRepresentOnlyRefillReminder;
    }

    public void setTaken(boolean taken) {
        this.taken = taken;
    }
}
