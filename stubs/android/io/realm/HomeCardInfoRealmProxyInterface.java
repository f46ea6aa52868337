package io.realm;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.HomeCardInfo: one realmGet$/realmSet$ pair per stored field.
 */
public interface HomeCardInfoRealmProxyInterface {
    public String realmGet$body();
    public void realmSet$body(String body);
    public String realmGet$button();
    public void realmSet$button(String button);
    public String realmGet$cardId();
    public void realmSet$cardId(String cardId);
    public String realmGet$title();
    public void realmSet$title(String title);
}
