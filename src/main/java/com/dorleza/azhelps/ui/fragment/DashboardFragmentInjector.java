/*
 * Dagger members injector that fills four fields of a DashboardFragment. The constructor and
 * create only store the providers. injectMembers delegates to injectFragment, which calls get on
 * each provider once for every injection. Whether fragments end up sharing instances therefore
 * depends on how each provider is scoped.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.LifestyleService;
import com.dorleza.azhelps.ui.adapter.LifestyleContentAdapter;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import dagger.MembersInjector;
import io.realm.Realm;
import javax.inject.Provider;

public final class DashboardFragmentInjector implements MembersInjector<DashboardFragment> {
  private final Provider<LifestyleService> lifestyleService;

  private final Provider<Realm> realm;

  /**
   * Supplies the value written to the fragment's analytics field.
   */
  private final Provider<AnalyticsTracker> appUtils;

  private final Provider<LifestyleContentAdapter> adapter;

  /**
   * These asserts run only when JVM assertions are enabled. Otherwise a null provider passes
   * construction and fails later, when injectFragment calls get on it.
   */
  public DashboardFragmentInjector(Provider<LifestyleService> lifestyleService, Provider<Realm> realm, Provider<AnalyticsTracker> appUtils, Provider<LifestyleContentAdapter> adapter) {
    assert lifestyleService != null;
    this.lifestyleService = lifestyleService;
    assert realm != null;
    this.realm = realm;
    assert appUtils != null;
    this.appUtils = appUtils;
    assert adapter != null;
    this.adapter = adapter;
  }

  public static MembersInjector<DashboardFragment> create(Provider<LifestyleService> lifestyleService, Provider<Realm> realm, Provider<AnalyticsTracker> appUtils, Provider<LifestyleContentAdapter> adapter) {
    return new DashboardFragmentInjector(lifestyleService, realm, appUtils, adapter);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(DashboardFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Values are fetched at this point, on each injection, not at construction.
      instance.lifestyleService = lifestyleService.get();
      instance.realm = realm.get();
      instance.analytics = appUtils.get();
      instance.adapter = adapter.get();
    }
  }
}
