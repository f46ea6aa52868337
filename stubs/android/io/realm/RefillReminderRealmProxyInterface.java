package io.realm;

import java.util.Date;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.RefillReminder: one realmGet$/realmSet$ pair per stored field.
 */
public interface RefillReminderRealmProxyInterface {
    public int realmGet$amountOfDaysToRemindBefore();
    public void realmSet$amountOfDaysToRemindBefore(int amountOfDaysToRemindBefore);
    public Date realmGet$autoRefillDueDate();
    public void realmSet$autoRefillDueDate(Date autoRefillDueDate);
    public Date realmGet$autoRefillEligibleDate();
    public void realmSet$autoRefillEligibleDate(Date autoRefillEligibleDate);
    public int realmGet$autoRefillRemainingRefills();
    public void realmSet$autoRefillRemainingRefills(int autoRefillRemainingRefills);
    public int realmGet$daysSupplyLast();
    public void realmSet$daysSupplyLast(int daysSupplyLast);
    public boolean realmGet$isAutoRefill();
    public void realmSet$isAutoRefill(boolean isAutoRefill);
    public Date realmGet$nextReminder();
    public void realmSet$nextReminder(Date nextReminder);
    public String realmGet$pharmacyName();
    public void realmSet$pharmacyName(String pharmacyName);
    public String realmGet$pharmacyPhone();
    public void realmSet$pharmacyPhone(String pharmacyPhone);
    public Date realmGet$startsAt();
    public void realmSet$startsAt(Date startsAt);
}
