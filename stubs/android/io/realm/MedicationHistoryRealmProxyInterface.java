package io.realm;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.MedicationHistory: one realmGet$/realmSet$ pair per stored field.
 */
public interface MedicationHistoryRealmProxyInterface {
    public String realmGet$indication();
    public void realmSet$indication(String indication);
    public String realmGet$medicationCode();
    public void realmSet$medicationCode(String medicationCode);
}
