package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.MedicationService;
import io.realm.al;

/**
 * Sets realm and medicationService on a MedicationDetailMain from the two providers it keeps for
 * its whole lifetime.
 */
public final class MedicationDetailMembersInjector implements b.a_2<MedicationDetailMain> {
  private final d.a.a_2<al> realmProvider;
  private final d.a.a_2<MedicationService> medicationServiceProvider;

  public MedicationDetailMembersInjector(d.a.a_2<al> realmProvider, d.a.a_2<MedicationService> medicationServiceProvider) {  
    // Checked only when assertions are enabled. Otherwise a null provider fails later, inside
    // injectMembers.
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert medicationServiceProvider != null;
    this.medicationServiceProvider = medicationServiceProvider;
  }

  public static b.a_2<MedicationDetailMain> create(d.a.a_2<al> realmProvider, d.a.a_2<MedicationService> medicationServiceProvider) {  
    return new MedicationDetailMembersInjector(realmProvider, medicationServiceProvider);
  }

  @Override
  public void injectMembers(MedicationDetailMain instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.realm = realmProvider.get();
    instance.medicationService = medicationServiceProvider.get();
  }
}
