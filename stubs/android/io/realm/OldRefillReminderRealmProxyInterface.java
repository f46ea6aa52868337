/*
 * Declares one getter and setter per stored field; the reminder dates are held as String, and the
 * alarm ids and the enabled flag as int.
 */
package io.realm;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.old.realm.OldRefillReminder: one realmGet$/realmSet$ pair per stored field.
 */
public interface OldRefillReminderRealmProxyInterface {
    public int realmGet$enabled();
    public void realmSet$enabled(int enabled);
    public int realmGet$fiveDayAlarmId();
    public void realmSet$fiveDayAlarmId(int fiveDayAlarmId);
    public String realmGet$fiveDayReminderDate();
    public void realmSet$fiveDayReminderDate(String fiveDayReminderDate);
    public String realmGet$medicationId();
    public void realmSet$medicationId(String medicationId);
    public String realmGet$medicationName();
    public void realmSet$medicationName(String medicationName);
    public int realmGet$postAlarmId();
    public void realmSet$postAlarmId(int postAlarmId);
    public String realmGet$postReminderDate();
    public void realmSet$postReminderDate(String postReminderDate);
    public String realmGet$reminderDate();
    public void realmSet$reminderDate(String reminderDate);
    public int realmGet$reminderPeriod();
    public void realmSet$reminderPeriod(int reminderPeriod);
    public String realmGet$reminderStartDate();
    public void realmSet$reminderStartDate(String reminderStartDate);
    public int realmGet$tenDayAlarmId();
    public void realmSet$tenDayAlarmId(int tenDayAlarmId);
    public String realmGet$tenDayReminderDate();
    public void realmSet$tenDayReminderDate(String tenDayReminderDate);
    public int realmGet$twoDayAlarmId();
    public void realmSet$twoDayAlarmId(int twoDayAlarmId);
    public String realmGet$twoDayReminderDate();
    public void realmSet$twoDayReminderDate(String twoDayReminderDate);
}
