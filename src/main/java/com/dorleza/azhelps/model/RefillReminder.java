/*
 * Stores one refill reminder as a Realm object: days-supply and remind-before counts, a start and
 * next-reminder date, auto-refill dates, remaining refills and pharmacy contact.
 * createAutoRefillReminder makes an otherwise empty auto-refill reminder. fromOldRefillReminder
 * converts a legacy prescription's refill reminder into a local one, deriving startsAt from a
 * MM/dd/yyyy string and nextReminder as startsAt plus the days supply. Public accessors route
 * through realmGet$/realmSet$ methods.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.model.old.realm.OldPrescription;

import io.realm.RealmObject;
import io.realm.RefillReminderRealmProxyInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A refill reminder that can be either a local reminder for AZ meds or can be a reminder for
 * automatic refill.
 */
public class RefillReminder extends RealmObject implements RefillReminderRealmProxyInterface {
    /**
     * True for auto-refill reminders and false for local ones; the legacy converter sets false
     * explicitly.
     */
    private boolean isAutoRefill = false;
    /**
     * Set to 7 by the legacy converter; createAutoRefillReminder leaves it at 0.
     */
    private int amountOfDaysToRemindBefore;
    private Date nextReminder;
    private Date autoRefillDueDate;
    private Date autoRefillEligibleDate;
    private int autoRefillRemainingRefills;
    private String pharmacyName;
    private String pharmacyPhone;
    /**
     * Number of days one supply lasts; the legacy converter copies the old reminder period here
     * and adds it to startsAt to get nextReminder.
     */
    private int daysSupplyLast;
    private Date startsAt;

    /**
     * Only the auto-refill flag is set; every date is null, every count is 0 and both pharmacy
     * strings are null.
     */
    public static RefillReminder createAutoRefillReminder() {
        RefillReminder refillReminder = new RefillReminder();
        refillReminder.setAutoRefill(true);
        return refillReminder;
    }

    /**
     * Returns null, not an empty reminder, when either the old prescription or its refill reminder
     * is null, so callers must handle a null result.
     */
    public static RefillReminder fromOldRefillReminder(OldPrescription oldPrescription) {
        RefillReminder refillReminder = null;
        if (oldPrescription != null && oldPrescription.getOldRefillReminder() != null) {
            refillReminder = new RefillReminder();
            refillReminder.setAmountOfDaysToRemindBefore(7);
            refillReminder.setAutoRefill(false);
            refillReminder.setDaysSupplyLast(oldPrescription.getOldRefillReminder().getReminderPeriod());

            // Parses month first in the default time zone, so a successful parse yields midnight
            // local time on that day.
            SimpleDateFormat expectedFormat = new SimpleDateFormat("MM/dd/yyyy");
            // Starts at the current time, and that value stays in place if parsing fails.
            Calendar cal = Calendar.getInstance();
            try {
                cal.setTime(expectedFormat.parse(oldPrescription.getOldRefillReminder().getReminderStartDate()));
            } catch (ParseException e) {
                // On a ParseException only the stack trace is printed, so startsAt falls back to
                // the conversion time instead of the conversion failing.
                e.printStackTrace();
            }

            // Taken before cal.add moves the calendar; getTime() returns a new Date on each call,
            // so the later add does not alter startsAt.
            refillReminder.setStartsAt(cal.getTime());
            // Example: with a period of 30 and a parsed start at midnight on the 20th of a 31-day
            // month, nextReminder is midnight on the 19th of the next month; adding DAY_OF_YEAR
            // rolls over into the next month or year as needed.
            cal.add(Calendar.DAY_OF_YEAR, refillReminder.getDaysSupplyLast());
            refillReminder.setNextReminder(cal.getTime());
        }
        return refillReminder;
    }

    public int getAmountOfDaysToRemindBefore() {
        return realmGet$amountOfDaysToRemindBefore();
    }

    public void setAmountOfDaysToRemindBefore(int amountOfDaysToRemindBefore) {
        realmSet$amountOfDaysToRemindBefore(amountOfDaysToRemindBefore);
    }

    public Date getAutoRefillDueDate() {
        return realmGet$autoRefillDueDate();
    }

    public void setAutoRefillDueDate(Date autoRefillDueDate) {
        realmSet$autoRefillDueDate(autoRefillDueDate);
    }

    public Date getAutoRefillEligibleDate() {
        return realmGet$autoRefillEligibleDate();
    }

    public void setAutoRefillEligibleDate(Date autoRefillEligibleDate) {
        realmSet$autoRefillEligibleDate(autoRefillEligibleDate);
    }

    public int getAutoRefillRemainingRefills() {
        return realmGet$autoRefillRemainingRefills();
    }

    public void setAutoRefillRemainingRefills(int autoRefillRemainingRefills) {
        realmSet$autoRefillRemainingRefills(autoRefillRemainingRefills);
    }

    public int getDaysSupplyLast() {
        return realmGet$daysSupplyLast();
    }

    public void setDaysSupplyLast(int daysSupplyLast) {
        realmSet$daysSupplyLast(daysSupplyLast);
    }

    public boolean isAutoRefill() {
        return realmGet$isAutoRefill();
    }

    public void setAutoRefill(boolean isAutoRefill) {
        realmSet$isAutoRefill(isAutoRefill);
    }

    public Date getNextReminder() {
        return realmGet$nextReminder();
    }

    public void setNextReminder(Date nextReminder) {
        realmSet$nextReminder(nextReminder);
    }

    public String getPharmacyName() {
        return realmGet$pharmacyName();
    }

    public void setPharmacyName(String pharmacyName) {
        realmSet$pharmacyName(pharmacyName);
    }

    public String getPharmacyPhone() {
        return realmGet$pharmacyPhone();
    }

    public void setPharmacyPhone(String pharmacyPhone) {
        realmSet$pharmacyPhone(pharmacyPhone);
    }

    public Date getStartsAt() {
        return realmGet$startsAt();
    }

    public void setStartsAt(Date startsAt) {
        this.realmSet$startsAt(startsAt);
    }

    /**
     * Each realmGet$/realmSet$ below reads or assigns its field directly; apart from the field
     * initializer, no other code touches the fields.
     */
    @Override
    public int realmGet$amountOfDaysToRemindBefore() {
        return amountOfDaysToRemindBefore;
    }

    @Override
    public Date realmGet$autoRefillDueDate() {
        return autoRefillDueDate;
    }

    @Override
    public Date realmGet$autoRefillEligibleDate() {
        return autoRefillEligibleDate;
    }

    @Override
    public int realmGet$autoRefillRemainingRefills() {
        return autoRefillRemainingRefills;
    }

    @Override
    public int realmGet$daysSupplyLast() {
        return daysSupplyLast;
    }

    @Override
    public boolean realmGet$isAutoRefill() {
        return isAutoRefill;
    }

    @Override
    public Date realmGet$nextReminder() {
        return nextReminder;
    }

    @Override
    public String realmGet$pharmacyName() {
        return pharmacyName;
    }

    @Override
    public String realmGet$pharmacyPhone() {
        return pharmacyPhone;
    }

    @Override
    public Date realmGet$startsAt() {
        return startsAt;
    }

    @Override
    public void realmSet$amountOfDaysToRemindBefore(int amountOfDaysToRemindBefore) {
        this.amountOfDaysToRemindBefore = amountOfDaysToRemindBefore;
    }

    @Override
    public void realmSet$autoRefillDueDate(Date autoRefillDueDate) {
        this.autoRefillDueDate = autoRefillDueDate;
    }

    @Override
    public void realmSet$autoRefillEligibleDate(Date autoRefillEligibleDate) {
        this.autoRefillEligibleDate = autoRefillEligibleDate;
    }

    @Override
    public void realmSet$autoRefillRemainingRefills(int autoRefillRemainingRefills) {
        this.autoRefillRemainingRefills = autoRefillRemainingRefills;
    }

    @Override
    public void realmSet$daysSupplyLast(int daysSupplyLast) {
        this.daysSupplyLast = daysSupplyLast;
    }

    @Override
    public void realmSet$isAutoRefill(boolean isAutoRefill) {
        this.isAutoRefill = isAutoRefill;
    }

    @Override
    public void realmSet$nextReminder(Date nextReminder) {
        this.nextReminder = nextReminder;
    }

    @Override
    public void realmSet$pharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    @Override
    public void realmSet$pharmacyPhone(String pharmacyPhone) {
        this.pharmacyPhone = pharmacyPhone;
    }

    @Override
    public void realmSet$startsAt(Date startsAt) {
        this.startsAt = startsAt;
    }
}
