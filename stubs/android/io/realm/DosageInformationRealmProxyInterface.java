package io.realm;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.DosageInformation: one realmGet$/realmSet$ pair per stored field.
 */
public interface DosageInformationRealmProxyInterface {
    public RealmList realmGet$frequencyNumber();
    public void realmSet$frequencyNumber(RealmList frequencyNumber);
    public int realmGet$frequencyNumberDefault();
    public void realmSet$frequencyNumberDefault(int frequencyNumberDefault);
    public String realmGet$frequencyValueDefault();
    public void realmSet$frequencyValueDefault(String frequencyValueDefault);
    public RealmList realmGet$frequencyValues();
    public void realmSet$frequencyValues(RealmList frequencyValues);
}
