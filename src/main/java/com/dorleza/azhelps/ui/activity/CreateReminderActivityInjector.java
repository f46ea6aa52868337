/*
 * Fills the five dependency fields of a CreateReminderActivity from Dagger providers. The static
 * create factory builds the injector from the providers. Each call to injectMembers or
 * injectActivity then calls get() on every provider and writes the results directly into the
 * activity's package-visible fields. Injection therefore has to run before the activity reads
 * realm, its services or analytics.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.model.RefillService;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.utils.AnalyticsTracker;

public final class CreateReminderActivityInjector implements dagger.MembersInjector {

    private final javax.inject.Provider<io.realm.Realm> realmProvider;

    private final javax.inject.Provider<MedicationService> medicationServiceProvider;

    private final javax.inject.Provider<RefillService> refillServiceProvider;

    private final javax.inject.Provider<UserService> userServiceProvider;

    /**
     * Despite its name, this provider supplies the AnalyticsTracker that ends up in the activity's
     * analytics field.
     */
    private final javax.inject.Provider<AnalyticsTracker> utilsProvider;

    public CreateReminderActivityInjector(javax.inject.Provider<io.realm.Realm> realmProvider,
                                          javax.inject.Provider<MedicationService> medicationServiceProvider,
                                          javax.inject.Provider<RefillService> refillServiceProvider,
                                          javax.inject.Provider<UserService> userServiceProvider,
                                          javax.inject.Provider<AnalyticsTracker> utilsProvider) {
        // These asserts check anything only when Java assertions are enabled; otherwise a null
        // provider is stored and shows up as a NullPointerException at the first injection.
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert medicationServiceProvider != null;
        this.medicationServiceProvider = medicationServiceProvider;
        assert refillServiceProvider != null;
        this.refillServiceProvider = refillServiceProvider;
        assert userServiceProvider != null;
        this.userServiceProvider = userServiceProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static dagger.MembersInjector<CreateReminderActivity> create(javax.inject.Provider<io.realm.Realm> realmProvider, javax.inject.Provider<MedicationService> medicationServiceProvider, javax.inject.Provider<RefillService> refillServiceProvider, javax.inject.Provider<UserService> userServiceProvider, javax.inject.Provider<AnalyticsTracker> utilsProvider) {
        return new CreateReminderActivityInjector(realmProvider, medicationServiceProvider, refillServiceProvider, userServiceProvider, utilsProvider);
    }

    public void injectActivity(CreateReminderActivity activity) {
        // A null target fails fast with an explicit message rather than a bare
        // NullPointerException on the first field write.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Because get() is called again on every injection, whether activities share one Realm
            // or service instance depends on each provider's scoping.
            activity.realm = realmProvider.get();
            activity.medicationService = medicationServiceProvider.get();
            activity.refillService = refillServiceProvider.get();
            activity.userService = userServiceProvider.get();
            activity.analytics = utilsProvider.get();
        }
    }

    @Override
    public void injectMembers(Object instance) {
        // The raw MembersInjector hands over an Object, so anything other than a
        // CreateReminderActivity throws ClassCastException before any field is set.
        injectActivity((CreateReminderActivity) instance);
    }
}
