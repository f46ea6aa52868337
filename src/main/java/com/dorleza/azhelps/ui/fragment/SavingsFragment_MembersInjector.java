/*
 * Dagger members injector that fills five fields of a SavingsFragment (registrationService,
 * userService, realm, prescriptionStore and analytics) from providers stored at construction.
 * injectMembers pulls one value from each provider per call. It has to run before the fragment
 * uses those fields.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.events.AdapterEventBus;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.model.registration.RegistrationService;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import dagger.MembersInjector;
import io.realm.Realm;
import javax.inject.Provider;

public final class SavingsFragment_MembersInjector implements MembersInjector<SavingsFragment> {
    private final Provider<AdapterEventBus> preferencesProvider;
    private final Provider<Realm> realmProvider;
    private final Provider<RegistrationService> registrationServiceProvider;
    private final Provider<AnalyticsTracker> utilsProvider;
    private final Provider<UserService> userServiceProvider;

    /**
     * Parameters arrive in this order: RegistrationService, UserService, Realm, AdapterEventBus,
     * AnalyticsTracker. create forwards them in the same order. The asserts check only when
     * assertions are enabled; otherwise a null provider surfaces at injection as a
     * NullPointerException from get().
     */
    public SavingsFragment_MembersInjector(Provider<RegistrationService> provider, Provider<UserService> provider2, Provider<Realm> provider3, Provider<AdapterEventBus> provider4, Provider<AnalyticsTracker> provider5) {
        assert provider != null;
        this.registrationServiceProvider = provider;
        assert provider2 != null;
        this.userServiceProvider = provider2;
        assert provider3 != null;
        this.realmProvider = provider3;
        assert provider4 != null;
        this.preferencesProvider = provider4;
        assert provider5 != null;
        this.utilsProvider = provider5;
    }

    public static MembersInjector<SavingsFragment> create(Provider<RegistrationService> registrationServiceProvider, Provider<UserService> userServiceProvider, Provider<Realm> realmProvider, Provider<AdapterEventBus> preferencesProvider, Provider<AnalyticsTracker> utilsProvider) {
        return new SavingsFragment_MembersInjector(registrationServiceProvider, userServiceProvider, realmProvider, preferencesProvider, utilsProvider);
    }

    public void injectMembers(SavingsFragment instance) {
        // A null fragment throws here, before any provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider's get is called once per injection, in this order.
        instance.registrationService = this.registrationServiceProvider.get();
        instance.userService = this.userServiceProvider.get();
        instance.realm = this.realmProvider.get();
        // The AdapterEventBus value is stored in the field named prescriptionStore.
        instance.prescriptionStore = this.preferencesProvider.get();
        instance.analytics = this.utilsProvider.get();
    }
}
