/*
 * Fills a TodayActivity's realm, reminderService and analytics fields from three providers held
 * since construction. injectMembers refuses a null activity with a NullPointerException, then
 * calls get on each provider once per activity, in that order.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.ReminderService;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import dagger.MembersInjector;
import io.realm.Realm;
import javax.inject.Provider;

public final class TodayActivityMembersInjector implements MembersInjector<TodayActivity> {
  private final Provider<Realm> realmProvider;

  private final Provider<ReminderService> reminderServiceProvider;

  /**
   * Source of the AnalyticsTracker assigned to the activity's analytics field.
   */
  private final Provider<AnalyticsTracker> utilsProvider;

  public TodayActivityMembersInjector(Provider<Realm> realmProvider,
      Provider<ReminderService> reminderServiceProvider,
      Provider<AnalyticsTracker> utilsProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider is kept and fails on
    // the first injection.
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert reminderServiceProvider != null;
    this.reminderServiceProvider = reminderServiceProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<TodayActivity> create(
      Provider<Realm> realmProvider, Provider<ReminderService> reminderServiceProvider,
      Provider<AnalyticsTracker> utilsProvider) {
    return new TodayActivityMembersInjector(realmProvider, reminderServiceProvider, utilsProvider);
  }

  @Override
  public void injectMembers(TodayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.realm = realmProvider.get();
    instance.reminderService = reminderServiceProvider.get();
    instance.analytics = utilsProvider.get();
  }
}
