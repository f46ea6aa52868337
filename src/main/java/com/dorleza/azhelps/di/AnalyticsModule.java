package com.dorleza.azhelps.di;

import android.content.Context;

import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.AppPreferences;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * One Google Analytics tracker for the app, wrapped in AnalyticsTracker. Its client id is kept as
 * the app's analytics id (AppPreferences.getClientId).
 */
@Module
public class AnalyticsModule {

  @Provides
  @Singleton
  public AnalyticsTracker provideAnalyticsTracker(Context context) {
    Tracker tracker = GoogleAnalytics.getInstance(context).newTracker("YOUR_GA_TRACKING_ID");
    AppPreferences.getInstance(context).setClientId(tracker.get("&cid"));
    return new AnalyticsTracker(tracker);
  }
}
