/*
 * Dagger members injector that sets a HealthcareCoverageFragment's analytics field from an
 * AnalyticsTracker provider. injectMembers delegates to injectFragment, which calls the provider's
 * get once per injection.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.utils.AnalyticsTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HealthcareCoverageFragmentInjector implements MembersInjector<HealthcareCoverageFragment> {
  private final Provider<AnalyticsTracker> appUtils;

  public HealthcareCoverageFragmentInjector(Provider<AnalyticsTracker> appUtils) {
    // The assert is checked only when assertions are enabled.
    assert appUtils != null;
    this.appUtils = appUtils;
  }

  public static MembersInjector<HealthcareCoverageFragment> create(Provider<AnalyticsTracker> appUtils) {
    return new HealthcareCoverageFragmentInjector(appUtils);
  }

  @Override
  public void injectMembers(HealthcareCoverageFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(HealthcareCoverageFragment instance) {
    // A null fragment throws before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.analytics = appUtils.get();
    }
  }
}
