package io.realm;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.realm.RealmDouble: one realmGet$/realmSet$ pair per stored field.
 */
public interface RealmDoubleRealmProxyInterface {
    public double realmGet$value();
    public void realmSet$value(double value);
}
