/*
 * Dagger members injector for MedicationDetailMain. It keeps providers for a Realm and a
 * MedicationService, and injectMembers writes one value from each into the screen's realm and
 * medicationService fields.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.MedicationService;
import io.realm.Realm;

public final class MedicationDetailMembersInjector implements dagger.MembersInjector<MedicationDetailMain> {
  private final javax.inject.Provider<Realm> realmProvider;
  private final javax.inject.Provider<MedicationService> medicationServiceProvider;

  public MedicationDetailMembersInjector(javax.inject.Provider<Realm> realmProvider, javax.inject.Provider<MedicationService> medicationServiceProvider) {  
    // These checks run only with assertions enabled.
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert medicationServiceProvider != null;
    this.medicationServiceProvider = medicationServiceProvider;
  }

  public static dagger.MembersInjector<MedicationDetailMain> create(javax.inject.Provider<Realm> realmProvider, javax.inject.Provider<MedicationService> medicationServiceProvider) {  
    return new MedicationDetailMembersInjector(realmProvider, medicationServiceProvider);
  }

  @Override
  public void injectMembers(MedicationDetailMain instance) {  
    // Rejects a null target before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call invokes each provider's get() once.
    instance.realm = realmProvider.get();
    instance.medicationService = medicationServiceProvider.get();
  }
}
