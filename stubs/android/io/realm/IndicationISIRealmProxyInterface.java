package io.realm;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.IndicationISI: one realmGet$/realmSet$ pair per stored field.
 */
public interface IndicationISIRealmProxyInterface {
    public String realmGet$indication();
    public void realmSet$indication(String indication);
    public String realmGet$isiUrl();
    public void realmSet$isiUrl(String isiUrl);
}
