/*
 * Realm-persisted communication preference with a description, link URL and link text, filled by
 * Gson from the JSON keys in its annotations. Public getters and setters delegate to realmGet$ and
 * realmSet$ accessors so the same calls work on managed and unmanaged instances.
 */
package com.dorleza.azhelps.model;

import com.google.gson.annotations.SerializedName;

import io.realm.CommunicationPreferenceRealmProxyInterface;
import io.realm.RealmObject;

public class CommunicationPreference extends RealmObject implements CommunicationPreferenceRealmProxyInterface {
    @SerializedName("description")
    private String description;

    @SerializedName("link_url")
    private String linkUrl;

    @SerializedName("link_text")
    private String linkText;

    /**
     * Realm requires a public no-argument constructor to create instances when reading from the
     * database.
     */
    public CommunicationPreference() {
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getLinkUrl() {
        return realmGet$linkUrl();
    }

    public void setLinkUrl(String linkUrl) {
        realmSet$linkUrl(linkUrl);
    }

    public String getLinkText() {
        return realmGet$linkText();
    }

    public void setLinkText(String linkText) {
        realmSet$linkText(linkText);
    }

    /**
     * Accessors from CommunicationPreferenceRealmProxyInterface; Realm's proxy overrides them for
     * managed objects, while here they use the fields directly.
     */
    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$linkUrl() {
        return linkUrl;
    }

    @Override
    public void realmSet$linkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public String realmGet$linkText() {
        return linkText;
    }

    @Override
    public void realmSet$linkText(String linkText) {
        this.linkText = linkText;
    }
}
