/*
 * Supplies the user-update activity with its user service, Realm handle and analytics tracker. The
 * three providers are stored at construction. On each injectMembers call, each provider is asked
 * once for a value that is written directly into the activity's fields, so those fields cannot be
 * private.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpdateUserActivityMembersInjector implements MembersInjector<UpdateUserActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<io.realm.Realm> realmProvider;

  private final Provider<AnalyticsTracker> appUtilsProvider;

  public UpdateUserActivityMembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<io.realm.Realm> realmProvider,
      Provider<AnalyticsTracker> appUtilsProvider) {
    // Checked only when Java assertions are enabled. Without them a null provider is stored and
    // fails at the first injection.
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
  }

  public static MembersInjector<UpdateUserActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<io.realm.Realm> realmProvider,
      Provider<AnalyticsTracker> appUtilsProvider) {
    return new UpdateUserActivityMembersInjector(userServiceProvider, realmProvider, appUtilsProvider);
  }

  @Override
  public void injectMembers(UpdateUserActivity instance) {
    // A null target fails before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userService = userServiceProvider.get();
    instance.realm = realmProvider.get();
    instance.analytics = appUtilsProvider.get();
  }
}
