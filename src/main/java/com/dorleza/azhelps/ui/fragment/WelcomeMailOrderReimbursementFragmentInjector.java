/*
 * Dagger members injector that sets a WelcomeMailOrderReimbursementFragment's userService field
 * from a provider stored at construction. injectMembers delegates to injectFragment, which calls
 * the provider's get again on each injection.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.UserService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WelcomeMailOrderReimbursementFragmentInjector implements MembersInjector<WelcomeMailOrderReimbursementFragment> {
  private final Provider<UserService> userService;

  public WelcomeMailOrderReimbursementFragmentInjector(Provider<UserService> userService) {
    // This assert is checked only when assertions are enabled. Otherwise a null provider is
    // accepted here and fails only when injection calls get.
    assert userService != null;
    this.userService = userService;
  }

  public static MembersInjector<WelcomeMailOrderReimbursementFragment> create(Provider<UserService> userService) {
    return new WelcomeMailOrderReimbursementFragmentInjector(userService);
  }

  @Override
  public void injectMembers(WelcomeMailOrderReimbursementFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(WelcomeMailOrderReimbursementFragment instance) {
    // A null fragment is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.userService = userService.get();
    }
  }
}
