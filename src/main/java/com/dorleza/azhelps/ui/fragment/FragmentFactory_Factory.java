/*
 * Supplies FragmentFactory instances to Dagger, building a new one on every get() with the Realm
 * the provider returns at that moment, so each factory keeps whatever Realm it was given then.
 */
package com.dorleza.azhelps.ui.fragment;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FragmentFactory_Factory implements Factory<FragmentFactory> {
  private final Provider<io.realm.Realm> realmProvider;

  public FragmentFactory_Factory(Provider<io.realm.Realm> realmProvider) {
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  public static Factory<FragmentFactory> create(Provider<io.realm.Realm> realmProvider) {
    return new FragmentFactory_Factory(realmProvider);
  }

  @Override
  public FragmentFactory get() {
    return new FragmentFactory(realmProvider.get());
  }
}
