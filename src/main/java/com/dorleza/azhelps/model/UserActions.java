/*
 * Records one-way user milestones and the time new articles last arrived in a private
 * SharedPreferences file, with each public method reading or writing a single key. The two boolean
 * milestones only ever move from false to true here.
 */
package com.dorleza.azhelps.model;

import android.content.Context;
import android.content.SharedPreferences;

import org.apache.commons.lang3.time.DateUtils;

import java.util.Date;

public class UserActions {
    private static final String ARTICLE_LAST_UPDATED_TIME = "article_last_updated_time";

    private static final String USER_RETURNS_TO_THE_APP = "user_returns_to_the_app";
    private static final String USER_ADDED_CUSTOM_MEDICATION = "user_added_custom_medication";

    private final Context context;

    public UserActions(Context context) {
        this.context = context;
    }

    /**
     * Fetched on each call from the Context; every method uses the same "user_actions" file.
     */
    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences("user_actions", Context.MODE_PRIVATE);
    }

    /**
     * apply() writes asynchronously, so the change shows up in memory at once but may not reach
     * disk before the call returns.
     */
    private void setKeyToTrue(String key) {
        getSharedPreferences().edit().putBoolean(key, true).apply();
    }

    public boolean didUserAddCustomMedication() {
        return getSharedPreferences().getBoolean(USER_ADDED_CUSTOM_MEDICATION, false);
    }

    public boolean isReturningUser() {
        return getSharedPreferences().getBoolean(USER_RETURNS_TO_THE_APP, false);
    }

    /**
     * True only when the stored time falls on the same calendar day as now. With no value stored
     * the default 0 gives the 1970 epoch date, so the result is false; a value stored yesterday
     * also gives false.
     */
    public boolean isThereNewArticles() {
        long lastUpdatedArticleEpochTimeMillis = getSharedPreferences().getLong(ARTICLE_LAST_UPDATED_TIME, 0);

        Date lastUpdatedArticleDate = new Date(lastUpdatedArticleEpochTimeMillis);
        Date today = new Date();

        return DateUtils.isSameDay(lastUpdatedArticleDate, today);
    }

    /**
     * Stores the current time in epoch milliseconds, which isThereNewArticles compares by calendar
     * day.
     */
    public void newArticlesArrived() {
        getSharedPreferences().edit().putLong(ARTICLE_LAST_UPDATED_TIME, new Date().getTime()).apply();
    }

    public void userAddedCustomMedication() {
        setKeyToTrue(USER_ADDED_CUSTOM_MEDICATION);
    }

    public void userReturnsToTheApp() {
        setKeyToTrue(USER_RETURNS_TO_THE_APP);
    }
}
