/*
 * Dagger members injector that fills four fields of an OnboardingSavingsActivity from the
 * providers given to create or the constructor. Each provider is stored once and asked again with
 * get() on every injectMembers call. Whether the activity gets a fresh or a shared object
 * therefore depends on how each provider is bound.
 */
package com.dorleza.azhelps.ui.activity;

public final class OnboardingSavingsActivityInjector implements dagger.MembersInjector<OnboardingSavingsActivity> {
  private final javax.inject.Provider<com.facebook.CallbackManager> facebookProvider;
  private final javax.inject.Provider<io.realm.Realm> realmProvider;
  private final javax.inject.Provider<com.dorleza.azhelps.model.registration.RegistrationService> registrationServiceProvider;
  private final javax.inject.Provider<com.dorleza.azhelps.utils.AnalyticsTracker> utilsProvider;

  public OnboardingSavingsActivityInjector(
      javax.inject.Provider<com.facebook.CallbackManager> facebookProvider,
      javax.inject.Provider<io.realm.Realm> realmProvider,
      javax.inject.Provider<com.dorleza.azhelps.model.registration.RegistrationService> registrationServiceProvider,
      javax.inject.Provider<com.dorleza.azhelps.utils.AnalyticsTracker> utilsProvider) {  
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails later inside injectMembers with NullPointerException.
    assert facebookProvider != null;
    this.facebookProvider = facebookProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert registrationServiceProvider != null;
    this.registrationServiceProvider = registrationServiceProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static dagger.MembersInjector<OnboardingSavingsActivity> create(
      javax.inject.Provider<com.facebook.CallbackManager> facebookProvider,
      javax.inject.Provider<io.realm.Realm> realmProvider,
      javax.inject.Provider<com.dorleza.azhelps.model.registration.RegistrationService> registrationServiceProvider,
      javax.inject.Provider<com.dorleza.azhelps.utils.AnalyticsTracker> utilsProvider) {  
      return new OnboardingSavingsActivityInjector(facebookProvider, realmProvider, registrationServiceProvider, utilsProvider);
  }

  @Override
  public void injectMembers(OnboardingSavingsActivity instance) {  if (instance == null) {
      // A null target is rejected before any provider is queried.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order callbackManager, realm, registrationService, analytics. If a
    // provider throws, the fields assigned before it stay set.
    instance.callbackManager = facebookProvider.get();  instance.realm = realmProvider.get();  instance.registrationService = registrationServiceProvider.get();  instance.analytics = utilsProvider.get();  }

}
