package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.utils.AnalyticsTracker;

/**
 * Supplies realm, medicationService and analyticsTracker to EditUserMedicationActivity.
 */
public final class EditUserMedicationActivityInjector implements b.a_2 {

    private final d.a.a_2<io.realm.al> realmProvider;

    private final d.a.a_2<MedicationService> medicationServiceProvider;

    private final d.a.a_2<AnalyticsTracker> utilsProvider;

    public EditUserMedicationActivityInjector(d.a.a_2<io.realm.al> realmProvider, d.a.a_2<MedicationService> medicationServiceProvider, d.a.a_2<AnalyticsTracker> utilsProvider) {
        // Checked only with assertions enabled. Otherwise a null provider is stored and fails at
        // injection.
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert medicationServiceProvider != null;
        this.medicationServiceProvider = medicationServiceProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static b.a_2<EditUserMedicationActivity> create(d.a.a_2<io.realm.al> realmProvider, d.a.a_2<MedicationService> medicationServiceProvider, d.a.a_2<AnalyticsTracker> utilsProvider) {
        return new EditUserMedicationActivityInjector(realmProvider, medicationServiceProvider, utilsProvider);
    }

    /**
     * Rejects null before reading any provider. A get() that throws leaves the earlier fields
     * already assigned.
     */
    public void injectActivity(EditUserMedicationActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.realm = realmProvider.get();
            activity.medicationService = medicationServiceProvider.get();
            activity.analyticsTracker = utilsProvider.get();
        }
    }

    /**
     * A wrong class fails the cast. Null passes it and hits the check in injectActivity.
     */
    @Override
    public void injectMembers(Object instance) {
        injectActivity((EditUserMedicationActivity) instance);
    }
}
