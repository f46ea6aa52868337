/*
 * Dagger members injector for LifestyleFilterActivity. It keeps one provider per injected field,
 * and injectMembers asks each provider for a value and writes it straight into the activity's
 * fields. The static create factory and the constructor do the same thing.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.LifestyleService;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import io.realm.Realm;

public final class LifestyleFilterActivityMembersInjector implements dagger.MembersInjector<LifestyleFilterActivity> {
  private final javax.inject.Provider<Realm> realmProvider;
  private final javax.inject.Provider<LifestyleService> lifestyleServiceProvider;
  /**
   * Supplies the AnalyticsTracker that is written to the activity's analytics field.
   */
  private final javax.inject.Provider<AnalyticsTracker> appUtilsProvider;

  public LifestyleFilterActivityMembersInjector(javax.inject.Provider<Realm> realmProvider, javax.inject.Provider<LifestyleService> lifestyleServiceProvider, javax.inject.Provider<AnalyticsTracker> appUtilsProvider) {  
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider fails
    // later, with a NullPointerException inside injectMembers.
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert lifestyleServiceProvider != null;
    this.lifestyleServiceProvider = lifestyleServiceProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
  }

  public static dagger.MembersInjector<LifestyleFilterActivity> create(javax.inject.Provider<Realm> realmProvider, javax.inject.Provider<LifestyleService> lifestyleServiceProvider, javax.inject.Provider<AnalyticsTracker> appUtilsProvider) {  
    return new LifestyleFilterActivityMembersInjector(realmProvider, lifestyleServiceProvider, appUtilsProvider);
  }

  @Override
  public void injectMembers(LifestyleFilterActivity instance) {  
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, so whether instances are shared depends
    // on how that provider is scoped.
    instance.realm = realmProvider.get();
    instance.lifestyleService = lifestyleServiceProvider.get();
    instance.analytics = appUtilsProvider.get();
  }
}
