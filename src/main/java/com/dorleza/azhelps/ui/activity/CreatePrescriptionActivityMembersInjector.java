/*
 * Fills the injected fields of the prescription-creation activity from three providers: a Realm
 * database handle, the medication service and the analytics tracker. The providers are captured
 * once at construction. Each injectMembers call asks every provider for one value and writes it
 * directly into the activity's fields, so those fields must be visible from this package.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreatePrescriptionActivityMembersInjector
    implements MembersInjector<CreatePrescriptionActivity> {
  private final Provider<io.realm.Realm> realmProvider;

  private final Provider<MedicationService> medicationServiceProvider;

  private final Provider<AnalyticsTracker> appUtilsProvider;

  public CreatePrescriptionActivityMembersInjector(
      Provider<io.realm.Realm> realmProvider,
      Provider<MedicationService> medicationServiceProvider,
      Provider<AnalyticsTracker> appUtilsProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails at the first injection.
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert medicationServiceProvider != null;
    this.medicationServiceProvider = medicationServiceProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
  }

  public static MembersInjector<CreatePrescriptionActivity> create(
      Provider<io.realm.Realm> realmProvider,
      Provider<MedicationService> medicationServiceProvider,
      Provider<AnalyticsTracker> appUtilsProvider) {
    return new CreatePrescriptionActivityMembersInjector(
        realmProvider, medicationServiceProvider, appUtilsProvider);
  }

  @Override
  public void injectMembers(CreatePrescriptionActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in the order realm, medication service, analytics.
    instance.realm = realmProvider.get();
    instance.medicationService = medicationServiceProvider.get();
    instance.analytics = appUtilsProvider.get();
  }
}
