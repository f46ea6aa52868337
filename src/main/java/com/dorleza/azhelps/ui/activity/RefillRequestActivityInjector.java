/*
 * Dagger members injector that fills the refillService, realm and analytics fields of a
 * RefillRequestActivity from three providers stored at construction. Each injectMembers call asks
 * every provider for a value again. Repeated injection can therefore hand the activity different
 * objects, depending on how each provider is bound.
 */
package com.dorleza.azhelps.ui.activity;

public final class RefillRequestActivityInjector implements dagger.MembersInjector<RefillRequestActivity> {
  private final javax.inject.Provider<com.dorleza.azhelps.model.RefillService> refillServiceProvider;
  private final javax.inject.Provider<io.realm.Realm> realmProvider;
  private final javax.inject.Provider<com.dorleza.azhelps.utils.AnalyticsTracker> utilsProvider;

  public RefillRequestActivityInjector(
      javax.inject.Provider<com.dorleza.azhelps.model.RefillService> refillServiceProvider,
      javax.inject.Provider<io.realm.Realm> realmProvider,
      javax.inject.Provider<com.dorleza.azhelps.utils.AnalyticsTracker> utilsProvider) {  
    // Enforced only when Java assertions are enabled; otherwise a null provider fails at the first
    // injection.
    assert refillServiceProvider != null;
    this.refillServiceProvider = refillServiceProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static dagger.MembersInjector<RefillRequestActivity> create(
      javax.inject.Provider<com.dorleza.azhelps.model.RefillService> refillServiceProvider,
      javax.inject.Provider<io.realm.Realm> realmProvider,
      javax.inject.Provider<com.dorleza.azhelps.utils.AnalyticsTracker> utilsProvider) {  
      return new RefillRequestActivityInjector(refillServiceProvider, realmProvider, utilsProvider);
  }

  @Override
  public void injectMembers(RefillRequestActivity instance) {  if (instance == null) {
      // A null target is rejected before any provider is queried.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order, so an exception from a later provider leaves the earlier
    // fields already set.
    instance.refillService = refillServiceProvider.get();  instance.realm = realmProvider.get();  instance.analytics = utilsProvider.get();  }

}
