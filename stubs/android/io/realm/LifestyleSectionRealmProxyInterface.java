package io.realm;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.LifestyleSection: one realmGet$/realmSet$ pair per stored field.
 */
public interface LifestyleSectionRealmProxyInterface {
    public RealmList realmGet$tags();
    public void realmSet$tags(RealmList tags);
    public String realmGet$title();
    public void realmSet$title(String title);
}
