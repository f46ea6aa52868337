package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.events.AdapterEventBus;
import com.dorleza.azhelps.model.MedicationService;
import io.realm.Realm;

/**
 * Dagger members injector for MainActivity. It holds four providers, and on injectMembers it pulls
 * one value from each and assigns it to the matching activity field. The provider field names do
 * not match their types: appConfigProvider yields the AdapterEventBus stored in dataSource, and
 * facebookProvider yields the CallbackManager stored in callbackManager.
 */
public final class MainActivityMembersInjector implements dagger.MembersInjector<MainActivity> {
  /**
   * Provides the AdapterEventBus that ends up in the activity's dataSource field.
   */
  private final javax.inject.Provider<AdapterEventBus> appConfigProvider;
  /**
   * Provides the Facebook CallbackManager assigned to callbackManager.
   */
  private final javax.inject.Provider<com.facebook.CallbackManager> facebookProvider;
  private final javax.inject.Provider<MedicationService> medicationServiceProvider;
  private final javax.inject.Provider<Realm> realmProvider;

  public MainActivityMembersInjector(javax.inject.Provider<AdapterEventBus> appConfigProvider, javax.inject.Provider<com.facebook.CallbackManager> facebookProvider, javax.inject.Provider<MedicationService> medicationServiceProvider, javax.inject.Provider<Realm> realmProvider) {  
    // Assertion-based checks run only with assertions enabled; without them a null provider fails
    // inside injectMembers.
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert facebookProvider != null;
    this.facebookProvider = facebookProvider;
    assert medicationServiceProvider != null;
    this.medicationServiceProvider = medicationServiceProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  public static dagger.MembersInjector<MainActivity> create(javax.inject.Provider<AdapterEventBus> appConfigProvider, javax.inject.Provider<com.facebook.CallbackManager> facebookProvider, javax.inject.Provider<MedicationService> medicationServiceProvider, javax.inject.Provider<Realm> realmProvider) {  
    return new MainActivityMembersInjector(appConfigProvider, facebookProvider, medicationServiceProvider, realmProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {  
    // A null activity is refused before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked exactly once per call, so repeated injection may yield new instances
    // unless the provider is scoped.
    instance.dataSource = appConfigProvider.get();
    instance.callbackManager = facebookProvider.get();
    instance.medicationService = medicationServiceProvider.get();
    instance.realm = realmProvider.get();
  }
}
