/*
 * The list fields (categories, conditionExclusions, conditions, medications, types) use raw
 * RealmList, where Realm's generated interface names the element type, so their contents go
 * unchecked.
 */
package io.realm;

import com.dorleza.azhelps.model.LifestyleSource;
import java.util.Date;

/**
 * Stand-in for the interface Realm's annotation processor generates for
 * com.dorleza.azhelps.model.LifestyleContent: one realmGet$/realmSet$ pair per stored field.
 */
public interface LifestyleContentRealmProxyInterface {
    public String realmGet$articleId();
    public void realmSet$articleId(String articleId);
    public RealmList realmGet$categories();
    public void realmSet$categories(RealmList categories);
    public RealmList realmGet$conditionExclusions();
    public void realmSet$conditionExclusions(RealmList conditionExclusions);
    public RealmList realmGet$conditions();
    public void realmSet$conditions(RealmList conditions);
    public String realmGet$contentUrl();
    public void realmSet$contentUrl(String contentUrl);
    public boolean realmGet$isShareable();
    public void realmSet$isShareable(boolean isShareable);
    public RealmList realmGet$medications();
    public void realmSet$medications(RealmList medications);
    public Date realmGet$publishedDate();
    public void realmSet$publishedDate(Date publishedDate);
    public String realmGet$shareableUrl();
    public void realmSet$shareableUrl(String shareableUrl);
    public LifestyleSource realmGet$source();
    public void realmSet$source(LifestyleSource source);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String subtitle);
    public String realmGet$summary();
    public void realmSet$summary(String summary);
    public String realmGet$thumbnailImageUrl();
    public void realmSet$thumbnailImageUrl(String thumbnailImageUrl);
    public String realmGet$title();
    public void realmSet$title(String title);
    public RealmList realmGet$types();
    public void realmSet$types(RealmList types);
}
