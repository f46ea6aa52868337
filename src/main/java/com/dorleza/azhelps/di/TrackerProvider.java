/*
 * Dagger factory for AnalyticsTracker: get() takes a Context from its provider and calls
 * AnalyticsModule.provideAnalyticsTracker.
 */
package com.dorleza.azhelps.di;

import android.content.Context;

import com.dorleza.azhelps.utils.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Asks AnalyticsModule.provideAnalyticsTracker on each get(); nothing is cached here.
 */
public final class TrackerProvider implements Factory<AnalyticsTracker> {
  private final AnalyticsModule module;
  private final Provider<Context> contextProvider;

  public TrackerProvider(AnalyticsModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Each call has side effects beyond its return value: it creates a new Google Analytics
    // tracker and overwrites the client id stored in AppPreferences with that tracker's "&cid"
    // value.
    return Preconditions.checkNotNull(
        module.provideAnalyticsTracker(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(AnalyticsModule module, Provider<Context> contextProvider) {
    return new TrackerProvider(module, contextProvider);
  }
}
