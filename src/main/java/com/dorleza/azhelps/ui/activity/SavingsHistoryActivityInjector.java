/*
 * Dagger members injector that fills the realm, userService and analytics fields of a
 * SavingsHistoryActivity from three providers kept since construction. Every injectMembers call
 * asks each provider anew. Whether the activity receives shared or fresh objects depends on how
 * each provider is bound.
 */
package com.dorleza.azhelps.ui.activity;

public final class SavingsHistoryActivityInjector implements dagger.MembersInjector<SavingsHistoryActivity> {
  private final javax.inject.Provider<io.realm.Realm> realmProvider;
  private final javax.inject.Provider<com.dorleza.azhelps.model.UserService> userServiceProvider;
  private final javax.inject.Provider<com.dorleza.azhelps.utils.AnalyticsTracker> utilsProvider;

  public SavingsHistoryActivityInjector(
      javax.inject.Provider<io.realm.Realm> realmProvider,
      javax.inject.Provider<com.dorleza.azhelps.model.UserService> userServiceProvider,
      javax.inject.Provider<com.dorleza.azhelps.utils.AnalyticsTracker> utilsProvider) {  
    // These asserts run only with Java assertions enabled. Without them, a null provider is
    // accepted and fails later with NullPointerException inside injectMembers.
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static dagger.MembersInjector<SavingsHistoryActivity> create(
      javax.inject.Provider<io.realm.Realm> realmProvider,
      javax.inject.Provider<com.dorleza.azhelps.model.UserService> userServiceProvider,
      javax.inject.Provider<com.dorleza.azhelps.utils.AnalyticsTracker> utilsProvider) {  
      return new SavingsHistoryActivityInjector(realmProvider, userServiceProvider, utilsProvider);
  }

  @Override
  public void injectMembers(SavingsHistoryActivity instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order; if one provider throws, the fields set before it keep
    // their new values.
    instance.realm = realmProvider.get();  instance.userService = userServiceProvider.get();  instance.analytics = utilsProvider.get();  }

}
