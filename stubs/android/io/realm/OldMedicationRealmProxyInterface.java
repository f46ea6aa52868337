package io.realm;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.old.realm.OldMedication: one realmGet$/realmSet$ pair per stored field.
 */
public interface OldMedicationRealmProxyInterface {
    public String realmGet$medicationId();
    public void realmSet$medicationId(String medicationId);
    public String realmGet$medicationName();
    public void realmSet$medicationName(String medicationName);
}
