package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.LifestyleService;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import io.realm.al;

/**
 * Fills the injected fields of a LifestyleFilterActivity from three providers that it keeps for
 * its whole lifetime.
 */
public final class LifestyleFilterActivityMembersInjector implements b.a_2<LifestyleFilterActivity> {
  private final d.a.a_2<al> realmProvider;
  private final d.a.a_2<LifestyleService> lifestyleServiceProvider;
  private final d.a.a_2<AnalyticsTracker> appUtilsProvider;

  public LifestyleFilterActivityMembersInjector(d.a.a_2<al> realmProvider, d.a.a_2<LifestyleService> lifestyleServiceProvider, d.a.a_2<AnalyticsTracker> appUtilsProvider) {  
    // These checks run only when assertions are enabled. Otherwise a null provider is stored here
    // and fails later, inside injectMembers.
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert lifestyleServiceProvider != null;
    this.lifestyleServiceProvider = lifestyleServiceProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
  }

  public static b.a_2<LifestyleFilterActivity> create(d.a.a_2<al> realmProvider, d.a.a_2<LifestyleService> lifestyleServiceProvider, d.a.a_2<AnalyticsTracker> appUtilsProvider) {  
    return new LifestyleFilterActivityMembersInjector(realmProvider, lifestyleServiceProvider, appUtilsProvider);
  }

  @Override
  public void injectMembers(LifestyleFilterActivity instance) {  
    // A null instance is rejected before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.realm = realmProvider.get();
    instance.lifestyleService = lifestyleServiceProvider.get();
    instance.analytics = appUtilsProvider.get();
  }
}
