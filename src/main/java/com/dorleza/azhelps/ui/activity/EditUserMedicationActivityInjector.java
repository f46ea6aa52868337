/*
 * Dagger members injector that gives an EditUserMedicationActivity its realm, medication service
 * and analytics tracker. The create factory wraps three providers. Each injection calls get() on
 * every provider and assigns the results directly to the activity's package-visible fields, so it
 * must run before the activity uses them.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.utils.AnalyticsTracker;

public final class EditUserMedicationActivityInjector implements dagger.MembersInjector {

    private final javax.inject.Provider<io.realm.Realm> realmProvider;

    private final javax.inject.Provider<MedicationService> medicationServiceProvider;

    /**
     * Despite its name, this provider feeds the activity's analyticsTracker field.
     */
    private final javax.inject.Provider<AnalyticsTracker> utilsProvider;

    public EditUserMedicationActivityInjector(javax.inject.Provider<io.realm.Realm> realmProvider, javax.inject.Provider<MedicationService> medicationServiceProvider, javax.inject.Provider<AnalyticsTracker> utilsProvider) {
        // These asserts check only when Java assertions are enabled; a null provider otherwise
        // fails with NullPointerException on the first injection.
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert medicationServiceProvider != null;
        this.medicationServiceProvider = medicationServiceProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static dagger.MembersInjector<EditUserMedicationActivity> create(javax.inject.Provider<io.realm.Realm> realmProvider, javax.inject.Provider<MedicationService> medicationServiceProvider, javax.inject.Provider<AnalyticsTracker> utilsProvider) {
        return new EditUserMedicationActivityInjector(realmProvider, medicationServiceProvider, utilsProvider);
    }

    public void injectActivity(EditUserMedicationActivity activity) {
        // A null activity fails fast with an explicit message before any provider is queried.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.realm = realmProvider.get();
            activity.medicationService = medicationServiceProvider.get();
            activity.analyticsTracker = utilsProvider.get();
        }
    }

    @Override
    public void injectMembers(Object instance) {
        // The raw interface delivers Object, so a wrong type throws ClassCastException here.
        injectActivity((EditUserMedicationActivity) instance);
    }
}
