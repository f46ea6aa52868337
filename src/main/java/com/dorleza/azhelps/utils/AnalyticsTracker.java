package com.dorleza.azhelps.utils;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

public class AnalyticsTracker {
    private final com.google.android.gms.analytics.k tracker;

    public AnalyticsTracker(com.google.android.gms.analytics.k tracker) {
        this.tracker = tracker;
    }

    public void trackCustomDimension(int realmId) {
        tracker.a(new com.google.android.gms.analytics.h.d_2().a(2, Integer.toString(realmId)).a());
    }

    public void sendClientDimension(Application application) {
        tracker.a(new com.google.android.gms.analytics.h.d_2().a(1, AppPreferences.getInstance(application).getClientId()).a());
    }

    public void trackScreen(String name) {
        tracker.a(name); // screen name
        tracker.a(new com.google.android.gms.analytics.h.d_2().a());
        Log.d("AZ Tracker Helper", String.format("GA Screen View [%s]", name));
    }

    /**
     * Shorter overloads pass null for the missing label and value, which are then skipped.
     */
    public void trackEvent(String screenName, String category, String action) {
        trackEvent(screenName, category, action, null, null);
    }

    public void trackEvent(String screenName, String category, String action, String label) {
        trackEvent(screenName, category, action, label, null);
    }

    /**
     * Empty or null category, action, label and value are left out of both the event and the log
     * line, e.g. "GA Event [Home - Card - Tap]". The screen name is always set and logged, even
     * when null.
     */
    public void trackEvent(String screenName, String category, String action, String label, String value) {
        com.google.android.gms.analytics.h.a_2 event = new com.google.android.gms.analytics.h.a_2();
        StringBuilder sb = new StringBuilder("GA Event [").append(screenName);

        if (!TextUtils.isEmpty(category)) {
            event.a(category);
            sb.append(" - ").append(category);
        }

        if (!TextUtils.isEmpty(action)) {
            event.b(action);
            sb.append(" - ").append(action);
        }

        if (!TextUtils.isEmpty(label)) {
            event.c(label);
            sb.append(" - ").append(label);
        }

        if (!TextUtils.isEmpty(value)) {
            event.a("Value", value);
            sb.append(" - ").append(value);
        }

        tracker.a(screenName);
        tracker.a(event.a());
        Log.d("AZ Tracker Helper", sb.append("]").toString());
    }

    /**
     * Fixed screen, category and action; only the title varies.
     */
    public void trackWelcomeTap(String title) {
        trackEvent("Welcome (Home)", "Home Card", "Tap", title);
    }
}
