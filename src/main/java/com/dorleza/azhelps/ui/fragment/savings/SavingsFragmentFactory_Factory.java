/*
 * Dagger factory that builds a new SavingsFragmentFactory on each get(), handing it whatever Realm
 * the provider returns at that moment.
 */
package com.dorleza.azhelps.ui.fragment.savings;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class SavingsFragmentFactory_Factory implements Factory<SavingsFragmentFactory> {
  private final Provider<Realm> realmProvider;

  public SavingsFragmentFactory_Factory(Provider<Realm> realmProvider) {    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public SavingsFragmentFactory get() {    return new SavingsFragmentFactory(realmProvider.get());
  }

  public static Factory<SavingsFragmentFactory> create(Provider<Realm> realmProvider) {    return new SavingsFragmentFactory_Factory(realmProvider);
  }
}
