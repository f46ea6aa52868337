/*
 * Dagger members injector that sets the realm and analytics fields of a
 * CreateReminderSelectMedicationActivity from two providers. The static create factory builds it,
 * and each injection calls get() on both providers, so their scoping decides whether instances are
 * shared.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.utils.AnalyticsTracker;

public final class CreateReminderSelectMedicationActivityInjector implements dagger.MembersInjector {

    private final javax.inject.Provider<io.realm.Realm> realmProvider;

    /**
     * Despite its name, this provider supplies the AnalyticsTracker for the activity's analytics
     * field.
     */
    private final javax.inject.Provider<AnalyticsTracker> utilsProvider;

    public CreateReminderSelectMedicationActivityInjector(javax.inject.Provider<io.realm.Realm> realmProvider, javax.inject.Provider<AnalyticsTracker> utilsProvider) {
        // These asserts check only when Java assertions are enabled; a null provider otherwise
        // fails with NullPointerException at the first injection.
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static dagger.MembersInjector<CreateReminderSelectMedicationActivity> create(javax.inject.Provider<io.realm.Realm> realmProvider, javax.inject.Provider<AnalyticsTracker> utilsProvider) {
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

    @Override
    public void injectMembers(Object instance) {
        // The raw injector interface passes an Object, so a wrong type throws ClassCastException
        // here.
        injectActivity((CreateReminderSelectMedicationActivity) instance);
    }
}
