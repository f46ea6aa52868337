/*
 * Fourteen accessor pairs with no bodies; the number fields are primitives, so only the String
 * fields can be null, and enabled is an int, not a boolean.
 */
package io.realm;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.old.realm.Reminder: one realmGet$/realmSet$ pair per stored field.
 */
public interface ReminderRealmProxyInterface {
    public int realmGet$alarmId();
    public void realmSet$alarmId(int alarmId);
    public String realmGet$archivedReminderId();
    public void realmSet$archivedReminderId(String archivedReminderId);
    public long realmGet$createdDate();
    public void realmSet$createdDate(long createdDate);
    public int realmGet$dayOfWeek();
    public void realmSet$dayOfWeek(int dayOfWeek);
    public String realmGet$dosageCompleted();
    public void realmSet$dosageCompleted(String dosageCompleted);
    public int realmGet$enabled();
    public void realmSet$enabled(int enabled);
    public int realmGet$hour();
    public void realmSet$hour(int hour);
    public String realmGet$medicationId();
    public void realmSet$medicationId(String medicationId);
    public String realmGet$medicationName();
    public void realmSet$medicationName(String medicationName);
    public int realmGet$minute();
    public void realmSet$minute(int minute);
    public String realmGet$nextAlarmDate();
    public void realmSet$nextAlarmDate(String nextAlarmDate);
    public String realmGet$reminderId();
    public void realmSet$reminderId(String reminderId);
    public int realmGet$resetAlarmId();
    public void realmSet$resetAlarmId(int resetAlarmId);
    public String realmGet$type();
    public void realmSet$type(String type);
}
