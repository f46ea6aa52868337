/*
 * Dagger members injector for MailOrderReimbursementActivity. It holds a provider for the Realm,
 * the UserService and the AnalyticsTracker, and on each injectMembers call it fills the activity's
 * realm, userService and analytics fields from them. The create factory only wraps the
 * constructor.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import io.realm.Realm;

public final class MailOrderReimbursementActivityMembersInjector implements dagger.MembersInjector<MailOrderReimbursementActivity> {
  private final javax.inject.Provider<Realm> realmProvider;
  private final javax.inject.Provider<UserService> userServiceProvider;
  /**
   * Despite its name, this provides the AnalyticsTracker stored in the analytics field.
   */
  private final javax.inject.Provider<AnalyticsTracker> appUtilsProvider;

  public MailOrderReimbursementActivityMembersInjector(javax.inject.Provider<Realm> realmProvider, javax.inject.Provider<UserService> userServiceProvider, javax.inject.Provider<AnalyticsTracker> appUtilsProvider) {  
    // Asserts only fire with assertions enabled, so a null provider may slip through and fail at
    // injection time instead.
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
  }

  public static dagger.MembersInjector<MailOrderReimbursementActivity> create(javax.inject.Provider<Realm> realmProvider, javax.inject.Provider<UserService> userServiceProvider, javax.inject.Provider<AnalyticsTracker> appUtilsProvider) {  
    return new MailOrderReimbursementActivityMembersInjector(realmProvider, userServiceProvider, appUtilsProvider);
  }

  @Override
  public void injectMembers(MailOrderReimbursementActivity instance) {  
    // Throws before touching any provider, so a null activity causes no provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, one get() per provider per call.
    instance.realm = realmProvider.get();
    instance.userService = userServiceProvider.get();
    instance.analytics = appUtilsProvider.get();
  }
}
