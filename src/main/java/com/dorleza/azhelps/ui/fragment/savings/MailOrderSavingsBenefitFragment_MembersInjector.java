/*
 * Dagger members injector that fills the fragment's Realm field from a provider; the fragment
 * triggers it through the application component in onCreateView.
 */
package com.dorleza.azhelps.ui.fragment.savings;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class MailOrderSavingsBenefitFragment_MembersInjector
    implements MembersInjector<MailOrderSavingsBenefitFragment> {
  private final Provider<Realm> realmProvider;

  public MailOrderSavingsBenefitFragment_MembersInjector(Provider<Realm> realmProvider) {
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public void injectMembers(MailOrderSavingsBenefitFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection, so whether fragments share one Realm depends on the
    // provider's scope.
    instance.realm = realmProvider.get();
  }

  public static MembersInjector<MailOrderSavingsBenefitFragment> create(
      Provider<Realm> realmProvider) {
    return new MailOrderSavingsBenefitFragment_MembersInjector(realmProvider);
  }
}
