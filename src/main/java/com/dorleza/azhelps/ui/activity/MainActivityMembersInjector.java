package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.events.AdapterEventBus;
import com.dorleza.azhelps.model.MedicationService;
import io.realm.al;

/**
 * Injects four MainActivity fields. Note that appConfigProvider feeds dataSource and
 * facebookProvider feeds callbackManager.
 */
public final class MainActivityMembersInjector implements b.a_2<MainActivity> {
  private final d.a.a_2<AdapterEventBus> appConfigProvider;
  private final d.a.a_2<com.facebook.d_2> facebookProvider;
  private final d.a.a_2<MedicationService> medicationServiceProvider;
  private final d.a.a_2<al> realmProvider;

  public MainActivityMembersInjector(d.a.a_2<AdapterEventBus> appConfigProvider, d.a.a_2<com.facebook.d_2> facebookProvider, d.a.a_2<MedicationService> medicationServiceProvider, d.a.a_2<al> realmProvider) {  
    // Enforced only when assertions are enabled. Otherwise a null provider fails later as
    // NullPointerException in injectMembers.
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert facebookProvider != null;
    this.facebookProvider = facebookProvider;
    assert medicationServiceProvider != null;
    this.medicationServiceProvider = medicationServiceProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  public static b.a_2<MainActivity> create(d.a.a_2<AdapterEventBus> appConfigProvider, d.a.a_2<com.facebook.d_2> facebookProvider, d.a.a_2<MedicationService> medicationServiceProvider, d.a.a_2<al> realmProvider) {  
    return new MainActivityMembersInjector(appConfigProvider, facebookProvider, medicationServiceProvider, realmProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned in this order. If one get() throws, the earlier fields stay set and the later ones
    // stay unset.
    instance.dataSource = appConfigProvider.get();
    instance.callbackManager = facebookProvider.get();
    instance.medicationService = medicationServiceProvider.get();
    instance.realm = realmProvider.get();
  }
}
