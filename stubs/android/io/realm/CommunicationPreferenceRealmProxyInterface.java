package io.realm;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.CommunicationPreference: one realmGet$/realmSet$ pair per stored field.
 */
public interface CommunicationPreferenceRealmProxyInterface {
    public String realmGet$description();
    public void realmSet$description(String description);
    public String realmGet$linkText();
    public void realmSet$linkText(String linkText);
    public String realmGet$linkUrl();
    public void realmSet$linkUrl(String linkUrl);
}
