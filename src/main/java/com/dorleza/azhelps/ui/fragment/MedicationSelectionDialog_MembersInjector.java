/*
 * Populates MedicationSelectionDialog's realm and analytics fields from two Dagger providers.
 * injectMembers delegates to injectFields, which rejects null, then fetches the Realm before the
 * tracker and assigns each directly, so both fields must stay non-private and reachable from this
 * package.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.utils.AnalyticsTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MedicationSelectionDialog_MembersInjector implements MembersInjector<MedicationSelectionDialog> {
  private final Provider<io.realm.Realm> realmProvider;

  private final Provider<AnalyticsTracker> utilsProvider;

  public MedicationSelectionDialog_MembersInjector(Provider<io.realm.Realm> realmProvider, Provider<AnalyticsTracker> utilsProvider) {
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<MedicationSelectionDialog> create(Provider<io.realm.Realm> realmProvider, Provider<AnalyticsTracker> utilsProvider) {
    return new MedicationSelectionDialog_MembersInjector(realmProvider, utilsProvider);
  }

  @Override
  public void injectMembers(MedicationSelectionDialog instance) {
    injectFields(instance);
  }

  public void injectFields(MedicationSelectionDialog instance) {
    // A null target fails here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried on every injection, so injecting twice may swap in different
    // instances.
    instance.realm = realmProvider.get();
    instance.analytics = utilsProvider.get();
  }
}
