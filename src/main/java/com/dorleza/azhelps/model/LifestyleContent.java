/*
 * Describes one lifestyle article as Gson reads it from JSON and Realm stores it, keyed by
 * articleId. @SerializedName maps snake_case JSON keys onto fields; fields without the annotation
 * are matched by their own names. Its tag lists are RealmLists of RealmString, and LifestyleFilter
 * reads four of them (categories, conditions, medications and types) to build and match filters.
 * getSourceName reads the source name with null checks, and every other accessor forwards to a
 * realmGet$ or realmSet$ method of LifestyleContentRealmProxyInterface.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.realm.RealmString;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.LifestyleContentRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class LifestyleContent extends RealmObject implements LifestyleContentRealmProxyInterface {

    /**
     * Primary key, so saving an article with an existing article_id targets the same key.
     */
    @SerializedName(value = "article_id")
    @PrimaryKey
    private String articleId;
    /**
     * A tag list stays null when the JSON lacks it. LifestyleFilter iterates categories,
     * conditions, medications and types directly, so those lists must be non-null when it uses
     * them.
     */
    private RealmList<RealmString> categories;
    @SerializedName(value = "condition_exclusions")
    private RealmList<RealmString> conditionExclusions;
    private RealmList<RealmString> conditions;
    /**
     * The Java name differs from its JSON key, so a search for article_detail_html only finds this
     * field through the annotation.
     */
    @SerializedName(value = "article_detail_html")
    private String contentUrl;
    /**
     * Stays false when the JSON omits is_shareable. Its public getter is isShareable() and its
     * setter is setShareable, while the proxy methods keep the field name.
     */
    @SerializedName(value = "is_shareable")
    private boolean isShareable;
    private RealmList<RealmString> medications;
    /**
     * Parsing published_date into a Date depends on the date format configured on the Gson
     * instance that reads it.
     */
    @SerializedName(value = "published_date")
    private Date publishedDate;
    @SerializedName(value = "public_url")
    private String shareableUrl;
    /**
     * Nested object that may be null; getSourceName handles that case.
     */
    private LifestyleSource source;
    @SerializedName(value = "sub_title")
    private String subtitle;
    private String summary;
    @SerializedName(value = "image_path")
    private String thumbnailImageUrl;
    private String title;
    private RealmList<RealmString> types;

    /**
     * Returns null when content is null, when it has no source, or when the source's name is null,
     * so callers can't tell these cases apart. For example, content with source name "Clinic"
     * returns "Clinic", and content with no source returns null.
     */
    public static String getSourceName(LifestyleContent content) {
        String name = null;
        if(content != null && content.getSource() != null) {
            name = content.getSource().getName();
        }
        return name;
    }

    /**
     * Each public getter reads through its realmGet$ method rather than the field.
     */
    public String getArticleId() {
        return realmGet$articleId();
    }

    public RealmList<RealmString> getCategories() {
        return realmGet$categories();
    }

    public RealmList<RealmString> getConditionExclusions() {
        return realmGet$conditionExclusions();
    }

    public RealmList<RealmString> getConditions() {
        return realmGet$conditions();
    }

    public String getContentUrl() {
        return realmGet$contentUrl();
    }

    public RealmList<RealmString> getMedications() {
        return realmGet$medications();
    }

    public Date getPublishedDate() {
        return realmGet$publishedDate();
    }

    public String getShareableUrl() {
        return realmGet$shareableUrl();
    }

    public LifestyleSource getSource() {
        return realmGet$source();
    }

    public String getSubtitle() {
        return realmGet$subtitle();
    }

    public String getSummary() {
        return realmGet$summary();
    }

    public String getThumbnailImageUrl() {
        return realmGet$thumbnailImageUrl();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public RealmList<RealmString> getTypes() {
        return realmGet$types();
    }

    /**
     * The boolean getter is named after the field as isShareable rather than getIsShareable.
     */
    public boolean isShareable() {
        return realmGet$isShareable();
    }

    /**
     * These realmGet$ and realmSet$ methods implement LifestyleContentRealmProxyInterface and are
     * the only code that reads or writes the fields directly.
     */
    @Override
    public String realmGet$articleId() {
        return articleId;
    }

    /**
     * The list getters and setters here use the raw RealmList type from the interface. Only the
     * typed public accessors restrict the elements to RealmString.
     */
    @Override
    public RealmList realmGet$categories() {
        return categories;
    }

    @Override
    public RealmList realmGet$conditionExclusions() {
        return conditionExclusions;
    }

    @Override
    public RealmList realmGet$conditions() {
        return conditions;
    }

    @Override
    public String realmGet$contentUrl() {
        return contentUrl;
    }

    @Override
    public boolean realmGet$isShareable() {
        return isShareable;
    }

    @Override
    public RealmList realmGet$medications() {
        return medications;
    }

    @Override
    public Date realmGet$publishedDate() {
        return publishedDate;
    }

    @Override
    public String realmGet$shareableUrl() {
        return shareableUrl;
    }

    @Override
    public LifestyleSource realmGet$source() {
        return source;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public String realmGet$summary() {
        return summary;
    }

    @Override
    public String realmGet$thumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public RealmList realmGet$types() {
        return types;
    }

    @Override
    public void realmSet$articleId(String articleId) {
        this.articleId = articleId;
    }

    @Override
    public void realmSet$categories(RealmList categories) {
        this.categories = categories;
    }

    @Override
    public void realmSet$conditionExclusions(RealmList conditionExclusions) {
        this.conditionExclusions = conditionExclusions;
    }

    @Override
    public void realmSet$conditions(RealmList conditions) {
        this.conditions = conditions;
    }

    @Override
    public void realmSet$contentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Override
    public void realmSet$isShareable(boolean isShareable) {
        this.isShareable = isShareable;
    }

    @Override
    public void realmSet$medications(RealmList medications) {
        this.medications = medications;
    }

    @Override
    public void realmSet$publishedDate(Date publishedDate) {
        this.publishedDate = publishedDate;
    }

    @Override
    public void realmSet$shareableUrl(String shareableUrl) {
        this.shareableUrl = shareableUrl;
    }

    @Override
    public void realmSet$source(LifestyleSource source) {
        this.source = source;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void realmSet$summary(String summary) {
        this.summary = summary;
    }

    @Override
    public void realmSet$thumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$types(RealmList types) {
        this.types = types;
    }

    /**
     * Each public setter writes through its realmSet$ method.
     */
    public void setArticleId(String articleId) {
        realmSet$articleId(articleId);
    }

    public void setCategories(RealmList<RealmString> categories) {
        realmSet$categories(categories);
    }

    public void setConditionExclusions(RealmList<RealmString> conditionExclusions) {
        realmSet$conditionExclusions(conditionExclusions);
    }

    public void setConditions(RealmList<RealmString> conditions) {
        realmSet$conditions(conditions);
    }

    public void setContentUrl(String contentUrl) {
        realmSet$contentUrl(contentUrl);
    }

    public void setMedications(RealmList<RealmString> medications) {
        realmSet$medications(medications);
    }

    public void setPublishedDate(Date publishedDate) {
        realmSet$publishedDate(publishedDate);
    }

    /**
     * Writes the isShareable field, whose setter name drops the "is".
     */
    public void setShareable(boolean shareable) {
        realmSet$isShareable(shareable);
    }

    public void setShareableUrl(String shareableUrl) {
        realmSet$shareableUrl(shareableUrl);
    }

    public void setSource(LifestyleSource source) {
        realmSet$source(source);
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    public void setSummary(String summary) {
        realmSet$summary(summary);
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        realmSet$thumbnailImageUrl(thumbnailImageUrl);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setTypes(RealmList<RealmString> types) {
        realmSet$types(types);
    }

}
