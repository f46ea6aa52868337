/*
 * Dagger members injector that sets userService and analyticsTracker on a
 * SavingsRegistrationActivity from two stored providers, querying each once per injectMembers
 * call.
 */
package com.dorleza.azhelps.ui.activity;

public final class SavingsRegistrationActivityInjector implements dagger.MembersInjector<SavingsRegistrationActivity> {
  private final javax.inject.Provider<com.dorleza.azhelps.model.UserService> userServiceProvider;
  private final javax.inject.Provider<com.dorleza.azhelps.utils.AnalyticsTracker> utilsProvider;

  public SavingsRegistrationActivityInjector(
      javax.inject.Provider<com.dorleza.azhelps.model.UserService> userServiceProvider,
      javax.inject.Provider<com.dorleza.azhelps.utils.AnalyticsTracker> utilsProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider is kept and fails
    // at the first injection.
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static dagger.MembersInjector<SavingsRegistrationActivity> create(
      javax.inject.Provider<com.dorleza.azhelps.model.UserService> userServiceProvider,
      javax.inject.Provider<com.dorleza.azhelps.utils.AnalyticsTracker> utilsProvider) {  
      return new SavingsRegistrationActivityInjector(userServiceProvider, utilsProvider);
  }

  @Override
  public void injectMembers(SavingsRegistrationActivity instance) {  if (instance == null) {
      // A null target is rejected before any provider is queried.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // userService is assigned before analyticsTracker, so a throwing analytics provider leaves
    // userService set.
    instance.userService = userServiceProvider.get();  instance.analyticsTracker = utilsProvider.get();  }

}
