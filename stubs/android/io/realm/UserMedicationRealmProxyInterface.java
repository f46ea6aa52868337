package io.realm;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.UserMedication: one realmGet$/realmSet$ pair per stored field.
 */
public interface UserMedicationRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String name);
}
