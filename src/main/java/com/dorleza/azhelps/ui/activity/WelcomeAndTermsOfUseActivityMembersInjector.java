/*
 * Supplies the welcome and terms-of-use activity with four dependencies: the analytics tracker,
 * configuration service, user service and a Realm handle. The providers are captured when the
 * injector is built. Each injectMembers call draws one value from each provider, in that order,
 * and assigns it directly to the matching activity field.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.ConfigurationService;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WelcomeAndTermsOfUseActivityMembersInjector
    implements MembersInjector<WelcomeAndTermsOfUseActivity> {
  private final Provider<AnalyticsTracker> appUtilsProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<io.realm.Realm> realmProvider;

  public WelcomeAndTermsOfUseActivityMembersInjector(
      Provider<AnalyticsTracker> appUtilsProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<io.realm.Realm> realmProvider) {
    // These asserts are active only when assertions are enabled. Otherwise a null provider is kept
    // and breaks injection later.
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
    assert configurationServiceProvider != null;
    this.configurationServiceProvider = configurationServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  /**
   * Each parameter has a distinct Provider type, so passing them in the wrong order fails to
   * compile rather than miswiring fields.
   */
  public static MembersInjector<WelcomeAndTermsOfUseActivity> create(
      Provider<AnalyticsTracker> appUtilsProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<io.realm.Realm> realmProvider) {
    return new WelcomeAndTermsOfUseActivityMembersInjector(
        appUtilsProvider, configurationServiceProvider, userServiceProvider, realmProvider);
  }

  @Override
  public void injectMembers(WelcomeAndTermsOfUseActivity instance) {
    // A null activity is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsTracker = appUtilsProvider.get();
    instance.configurationService = configurationServiceProvider.get();
    instance.userService = userServiceProvider.get();
    instance.realm = realmProvider.get();
  }
}
