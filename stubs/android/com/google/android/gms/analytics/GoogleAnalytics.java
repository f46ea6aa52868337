package com.google.android.gms.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for Google Analytics' GoogleAnalytics (com.google.android.gms.analytics): hands out
 * trackers that log their hits instead of sending them. As in Google Analytics, the client id is
 * a random UUID made on first use and kept for the installation.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final String clientId;

    private GoogleAnalytics(String clientId) {
        this.clientId = clientId;
    }

    public static GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            SharedPreferences preferences = context.getSharedPreferences("google_analytics", Context.MODE_PRIVATE);
            String clientId = preferences.getString("client_id", null);
            if (clientId == null) {
                clientId = UUID.randomUUID().toString();
                preferences.edit().putString("client_id", clientId).apply();
            }
            instance = new GoogleAnalytics(clientId);
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId, clientId);
    }
}
