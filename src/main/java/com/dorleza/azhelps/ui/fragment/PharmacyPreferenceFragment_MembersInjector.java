/*
 * Sets PharmacyPreferenceFragment's analyticsTracker field from a Dagger provider. injectMembers
 * defers to injectFields, which rejects a null fragment and otherwise fetches a tracker from the
 * provider on each call.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.utils.AnalyticsTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PharmacyPreferenceFragment_MembersInjector implements MembersInjector<PharmacyPreferenceFragment> {
  private final Provider<AnalyticsTracker> utilsProvider;

  public PharmacyPreferenceFragment_MembersInjector(Provider<AnalyticsTracker> utilsProvider) {
    // Only checked when assertions are enabled; without them a null provider fails on the first
    // injection instead.
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<PharmacyPreferenceFragment> create(Provider<AnalyticsTracker> utilsProvider) {
    return new PharmacyPreferenceFragment_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(PharmacyPreferenceFragment instance) {
    injectFields(instance);
  }

  public void injectFields(PharmacyPreferenceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsTracker = utilsProvider.get();
  }
}
