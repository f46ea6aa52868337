/*
 * Realm-persisted brand record whose fields Gson fills from JSON keys named in the SerializedName
 * annotations. Each public getter and setter goes through a matching realmGet$ or realmSet$
 * accessor rather than touching the field, so the same calls work whether the object is a plain
 * in-memory instance or one managed by Realm. The accessors here read and write the fields
 * directly.
 */
package com.dorleza.azhelps.model;

import com.google.gson.annotations.SerializedName;

import io.realm.BrandInfoRealmProxyInterface;
import io.realm.RealmObject;

public class BrandInfo extends RealmObject implements BrandInfoRealmProxyInterface {
    /**
     * JSON keys use snake_case, such as short_title, image_url and content_url, while the Java
     * fields use camelCase; the annotation maps one to the other.
     */
    @SerializedName("indication")
    private String indication;

    @SerializedName("title")
    private String title;

    @SerializedName("short_title")
    private String shortTitle;

    @SerializedName("summary")
    private String summary;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("content_url")
    private String contentUrl;

    /**
     * Public accessors must delegate rather than read fields: for a managed object Realm's
     * generated proxy overrides the realmGet$ and realmSet$ methods, and the fields of the
     * instance itself stay unused.
     */
    public String getIndication() {
        return realmGet$indication();
    }

    public void setIndication(String indication) {
        realmSet$indication(indication);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getShortTitle() {
        return realmGet$shortTitle();
    }

    public void setShortTitle(String shortTitle) {
        realmSet$shortTitle(shortTitle);
    }

    public String getSummary() {
        return realmGet$summary();
    }

    public void setSummary(String summary) {
        realmSet$summary(summary);
    }


    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public String getContentUrl() {
        return realmGet$contentUrl();
    }

    public void setContentUrl(String contentUrl) {
        realmSet$contentUrl(contentUrl);
    }

    /**
     * Implementations of BrandInfoRealmProxyInterface; on an unmanaged instance they simply return
     * or assign the backing field.
     */
    @Override
    public String realmGet$indication() {
        return indication;
    }

    @Override
    public void realmSet$indication(String indication) {
        this.indication = indication;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$shortTitle() {
        return shortTitle;
    }

    @Override
    public void realmSet$shortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    @Override
    public String realmGet$summary() {
        return summary;
    }

    @Override
    public void realmSet$summary(String summary) {
        this.summary = summary;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String realmGet$contentUrl() {
        return contentUrl;
    }

    @Override
    public void realmSet$contentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
