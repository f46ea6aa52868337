package com.dorleza.azhelps.di;

import android.content.Context;

import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * One Google Analytics tracker for the app, wrapped in AnalyticsTracker.
 */
@Module
public class AnalyticsModule {

  @Provides
  @Singleton
  public AnalyticsTracker provideAnalyticsTracker(Context context) {
    return new AnalyticsTracker(GoogleAnalytics.getInstance(context).newTracker("YOUR_GA_TRACKING_ID"));
  }
}
