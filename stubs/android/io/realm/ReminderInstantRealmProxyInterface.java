package io.realm;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.ReminderInstant: one realmGet$/realmSet$ pair per stored field.
 */
public interface ReminderInstantRealmProxyInterface {
    public Integer realmGet$dayOfWeek();
    public void realmSet$dayOfWeek(Integer value);
    public Integer realmGet$hour();
    public void realmSet$hour(Integer value);
    public Integer realmGet$minute();
    public void realmSet$minute(Integer value);
    public String realmGet$period();
    public void realmSet$period(String value);
}
