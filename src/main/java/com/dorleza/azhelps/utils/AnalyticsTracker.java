/*
 * Sends Google Analytics screen views and events through one shared tracker, attaching custom
 * dimensions for the realm id and the stored client id, and logs each hit. Screen names set here
 * stay on the tracker, so later hits carry the last name set.
 */
package com.dorleza.azhelps.utils;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

public class AnalyticsTracker {
    private final com.google.android.gms.analytics.Tracker tracker;

    public AnalyticsTracker(com.google.android.gms.analytics.Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Sends an empty screen view whose custom dimension 2 holds the realm id as decimal text, e.g.
     * 42 becomes "42".
     */
    public void trackCustomDimension(int realmId) {
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().setCustomDimension(2, Integer.toString(realmId)).build());
    }

    public void sendClientDimension(Application application) {
        // Dimension 1 takes the client id from AppPreferences, which the first getInstance call
        // binds to its context.
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().setCustomDimension(1, AppPreferences.getInstance(application).getClientId()).build());
    }

    public void trackScreen(String name) {
        tracker.setScreenName(name); // screen name
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
        Log.d("AZ Tracker Helper", String.format("GA Screen View [%s]", name));
    }

    public void trackEvent(String screenName, String category, String action) {
        trackEvent(screenName, category, action, null, null);
    }

    public void trackEvent(String screenName, String category, String action, String label) {
        trackEvent(screenName, category, action, label, null);
    }

    /**
     * Builds the event from only the non-empty parts and mirrors them in the log, e.g. ("Home",
     * "Card", "Tap", null, null) logs "GA Event [Home - Card - Tap]". The value goes into the raw
     * "&ev" parameter as given.
     */
    public void trackEvent(String screenName, String category, String action, String label, String value) {
        com.google.android.gms.analytics.HitBuilders.EventBuilder event = new com.google.android.gms.analytics.HitBuilders.EventBuilder();
        StringBuilder sb = new StringBuilder("GA Event [").append(screenName);

        if (!TextUtils.isEmpty(category)) {
            event.setCategory(category);
            sb.append(" - ").append(category);
        }

        if (!TextUtils.isEmpty(action)) {
            event.setAction(action);
            sb.append(" - ").append(action);
        }

        if (!TextUtils.isEmpty(label)) {
            event.setLabel(label);
            sb.append(" - ").append(label);
        }

        if (!TextUtils.isEmpty(value)) {
            event.set("&ev", value);
            sb.append(" - ").append(value);
        }

        tracker.setScreenName(screenName);
        tracker.send(event.build());
        Log.d("AZ Tracker Helper", sb.append("]").toString());
    }

    public void trackWelcomeTap(String title) {
        trackEvent("Welcome (Home)", "Home Card", "Tap", title);
    }
}
