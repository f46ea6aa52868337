package io.realm;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.BrandInfo: one realmGet$/realmSet$ pair per stored field.
 */
public interface BrandInfoRealmProxyInterface {
    public String realmGet$contentUrl();
    public void realmSet$contentUrl(String contentUrl);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String imageUrl);
    public String realmGet$indication();
    public void realmSet$indication(String indication);
    public String realmGet$shortTitle();
    public void realmSet$shortTitle(String shortTitle);
    public String realmGet$summary();
    public void realmSet$summary(String summary);
    public String realmGet$title();
    public void realmSet$title(String title);
}
