package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.utils.AnalyticsTracker;

/**
 * Sets just the realm and analytics fields of CreateReminderSelectMedicationActivity.
 */
public final class CreateReminderSelectMedicationActivityInjector implements b.a_2 {

    private final d.a.a_2<io.realm.al> realmProvider;

    private final d.a.a_2<AnalyticsTracker> utilsProvider;

    public CreateReminderSelectMedicationActivityInjector(d.a.a_2<io.realm.al> realmProvider, d.a.a_2<AnalyticsTracker> utilsProvider) {
        // With assertions disabled, a null provider gets through here and fails at get() in
        // injectActivity.
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static b.a_2<CreateReminderSelectMedicationActivity> create(d.a.a_2<io.realm.al> realmProvider, d.a.a_2<AnalyticsTracker> utilsProvider) {
        return new CreateReminderSelectMedicationActivityInjector(realmProvider, utilsProvider);
    }

    public void injectActivity(CreateReminderSelectMedicationActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.realm = realmProvider.get();
            activity.analytics = utilsProvider.get();
        }
    }

    /**
     * A null instance reaches the explicit check, and any other class fails the cast first.
     */
    @Override
    public void injectMembers(Object instance) {
        injectActivity((CreateReminderSelectMedicationActivity) instance);
    }
}
