/*
 * Supplies a SplashScreenActivity with five dependencies, realm, userService, reminderService,
 * configurationService and analytics, each read from the provider given at construction. Building
 * the injector only stores the providers; no get call happens until injectMembers, which calls get
 * once per provider, in that field order, for each activity passed in.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.ConfigurationService;
import com.dorleza.azhelps.model.ReminderService;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import dagger.MembersInjector;
import io.realm.Realm;
import javax.inject.Provider;

public final class SplashScreenActivityMembersInjector
    implements MembersInjector<SplashScreenActivity> {
  private final Provider<Realm> realmProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<ReminderService> reminderServiceProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  /**
   * Provides the AnalyticsTracker that ends up in the activity's analytics field.
   */
  private final Provider<AnalyticsTracker> utilsProvider;

  public SplashScreenActivityMembersInjector(Provider<Realm> realmProvider,
      Provider<UserService> userServiceProvider,
      Provider<ReminderService> reminderServiceProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<AnalyticsTracker> utilsProvider) {
    // Each null check below is an assert, so it is skipped unless assertions are enabled; when
    // skipped, a null provider surfaces as a NullPointerException during injectMembers.
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert reminderServiceProvider != null;
    this.reminderServiceProvider = reminderServiceProvider;
    assert configurationServiceProvider != null;
    this.configurationServiceProvider = configurationServiceProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<Realm> realmProvider, Provider<UserService> userServiceProvider,
      Provider<ReminderService> reminderServiceProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<AnalyticsTracker> utilsProvider) {
    return new SplashScreenActivityMembersInjector(realmProvider, userServiceProvider, reminderServiceProvider, configurationServiceProvider, utilsProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // A null activity is rejected up front, before any provider's get runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.realm = realmProvider.get();
    instance.userService = userServiceProvider.get();
    instance.reminderService = reminderServiceProvider.get();
    instance.configurationService = configurationServiceProvider.get();
    instance.analytics = utilsProvider.get();
  }
}
