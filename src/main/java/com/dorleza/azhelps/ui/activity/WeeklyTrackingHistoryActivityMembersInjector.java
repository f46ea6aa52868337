/*
 * Supplies the weekly tracking history activity with its reminder service and analytics tracker.
 * Both providers are kept from construction. Each injectMembers call fetches one value from each
 * and assigns it directly to the activity's fields, which therefore cannot be private.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.ReminderService;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WeeklyTrackingHistoryActivityMembersInjector implements MembersInjector<WeeklyTrackingHistoryActivity> {
  private final Provider<ReminderService> reminderServiceProvider;

  private final Provider<AnalyticsTracker> appUtilsProvider;

  public WeeklyTrackingHistoryActivityMembersInjector(
      Provider<ReminderService> reminderServiceProvider,
      Provider<AnalyticsTracker> appUtilsProvider) {
    // Enforced only when assertions are enabled. Otherwise null is stored and the failure appears
    // later at get().
    assert reminderServiceProvider != null;
    this.reminderServiceProvider = reminderServiceProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
  }

  public static MembersInjector<WeeklyTrackingHistoryActivity> create(
      Provider<ReminderService> reminderServiceProvider,
      Provider<AnalyticsTracker> appUtilsProvider) {
    return new WeeklyTrackingHistoryActivityMembersInjector(reminderServiceProvider, appUtilsProvider);
  }

  @Override
  public void injectMembers(WeeklyTrackingHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The service is assigned first and the tracker second.
    instance.reminderService = reminderServiceProvider.get();
    instance.analyticsTracker = appUtilsProvider.get();
  }
}
