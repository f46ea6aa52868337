package io.realm;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.TakeReminder: one realmGet$/realmSet$ pair per stored field.
 */
public interface TakeReminderRealmProxyInterface {
    public String realmGet$frequency();
    public void realmSet$frequency(String frequency);
    public RealmList realmGet$takeMedicationTimes();
    public void realmSet$takeMedicationTimes(RealmList takeMedicationTimes);
}
