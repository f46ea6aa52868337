/*
 * Dagger members injector that sets the retail fragment's Realm field from a provider; the
 * fragment triggers it through the application component in onCreateView.
 */
package com.dorleza.azhelps.ui.fragment.savings;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class RetailSavingsBenefitFragment_MembersInjector
    implements MembersInjector<RetailSavingsBenefitFragment> {
  private final Provider<Realm> realmProvider;

  public RetailSavingsBenefitFragment_MembersInjector(Provider<Realm> realmProvider) {
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public void injectMembers(RetailSavingsBenefitFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection, so whether fragments share one Realm depends on the
    // provider's scope.
    instance.realm = realmProvider.get();
  }

  public static MembersInjector<RetailSavingsBenefitFragment> create(
      Provider<Realm> realmProvider) {
    return new RetailSavingsBenefitFragment_MembersInjector(realmProvider);
  }
}
