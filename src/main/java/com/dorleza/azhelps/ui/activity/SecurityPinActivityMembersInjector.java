/*
 * Fills the realm and userService fields of a SecurityPinActivity from the two providers given at
 * construction. Construction only stores the providers; injectMembers calls get on each provider
 * once per activity, in field order, and assigns the results.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.UserService;
import dagger.MembersInjector;
import io.realm.Realm;
import javax.inject.Provider;

public final class SecurityPinActivityMembersInjector
    implements MembersInjector<SecurityPinActivity> {
  private final Provider<Realm> realmProvider;

  private final Provider<UserService> userServiceProvider;

  public SecurityPinActivityMembersInjector(Provider<Realm> realmProvider,
      Provider<UserService> userServiceProvider) {
    // These checks are asserts, so they run only when assertions are enabled; otherwise a null
    // provider is stored and throws NullPointerException at its first get.
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<SecurityPinActivity> create(
      Provider<Realm> realmProvider, Provider<UserService> userServiceProvider) {
    return new SecurityPinActivityMembersInjector(realmProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(SecurityPinActivity instance) {
    // A null target is rejected before any provider is consulted, so no get call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.realm = realmProvider.get();
    instance.userService = userServiceProvider.get();
  }
}
