/*
 * Injects three dependencies into a SignUpActivity: medicationService, realm and analytics, each
 * taken from its own provider. The static create and the public constructor build the same
 * injector; injectMembers calls get on each provider once per target, in the order medication
 * service, Realm, tracker.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import dagger.MembersInjector;
import io.realm.Realm;
import javax.inject.Provider;

public final class SignUpActivityMembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<MedicationService> medicationServiceProvider;

  private final Provider<Realm> realmProvider;

  /**
   * Supplies the AnalyticsTracker that injectMembers assigns to the activity's analytics field.
   */
  private final Provider<AnalyticsTracker> utilsProvider;

  public SignUpActivityMembersInjector(Provider<MedicationService> medicationServiceProvider,
      Provider<Realm> realmProvider, Provider<AnalyticsTracker> utilsProvider) {
    // These asserts run only with assertions enabled; without them a null provider is accepted
    // here and throws NullPointerException on the first injection.
    assert medicationServiceProvider != null;
    this.medicationServiceProvider = medicationServiceProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<MedicationService> medicationServiceProvider, Provider<Realm> realmProvider,
      Provider<AnalyticsTracker> utilsProvider) {
    return new SignUpActivityMembersInjector(medicationServiceProvider, realmProvider, utilsProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.medicationService = medicationServiceProvider.get();
    instance.realm = realmProvider.get();
    instance.analytics = utilsProvider.get();
  }
}
