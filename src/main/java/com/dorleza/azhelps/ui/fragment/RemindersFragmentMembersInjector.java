/*
 * Injects five dependencies into a RemindersFragment: a RefillService, a Realm, a
 * MedicationService, an AnalyticsTracker and a UserService. Each provider is fixed in the
 * constructor. injectMembers then reads all five in turn and writes them to the fragment's
 * package-visible fields. The constructor and create take the providers in the same order as the
 * fields are assigned. That order starts with refillService rather than realm, unlike most other
 * injectors here, so check parameter positions when calling create.
 */
package com.dorleza.azhelps.ui.fragment;

import dagger.MembersInjector;

import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.model.RefillService;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.utils.AnalyticsTracker;

import javax.inject.Provider;

import io.realm.Realm;

public final class RemindersFragmentMembersInjector implements MembersInjector<RemindersFragment> {
    private final Provider<RefillService> refillServiceProvider;
    private final Provider<Realm> realmProvider;
    private final Provider<MedicationService> medicationServiceProvider;
    private final Provider<AnalyticsTracker> utilityProvider;
    private final Provider<UserService> userServiceProvider;

    public RemindersFragmentMembersInjector(Provider<RefillService> refillServiceProvider,
                                            Provider<Realm> realmProvider,
                                            Provider<MedicationService> medicationServiceProvider,
                                            Provider<AnalyticsTracker> utilityProvider,
                                            Provider<UserService> userServiceProvider) {
        // These asserts run only with assertions enabled. Without them, a null provider is stored
        // and fails as a NullPointerException on the first injection.
        assert refillServiceProvider != null;
        this.refillServiceProvider = refillServiceProvider;
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert medicationServiceProvider != null;
        this.medicationServiceProvider = medicationServiceProvider;
        assert utilityProvider != null;
        this.utilityProvider = utilityProvider;
        assert userServiceProvider != null;
        this.userServiceProvider = userServiceProvider;
    }

    public static MembersInjector<RemindersFragment> create(Provider<RefillService> refillServiceProvider,
                                                            Provider<Realm> realmProvider,
                                                            Provider<MedicationService> medicationServiceProvider,
                                                            Provider<AnalyticsTracker> utilityProvider,
                                                            Provider<UserService> userServiceProvider) {
        return new RemindersFragmentMembersInjector(refillServiceProvider,
                                                    realmProvider,
                                                    medicationServiceProvider,
                                                    utilityProvider,
                                                    userServiceProvider);
    }

    @Override
    public void injectMembers(RemindersFragment instance) {
        // A null fragment is refused before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignments follow field order. If, say, medicationServiceProvider throws, refillService
        // and realm are already set, while analytics and userService keep their previous values.
        instance.refillService = refillServiceProvider.get();
        instance.realm = realmProvider.get();
        instance.medicationService = medicationServiceProvider.get();
        instance.analytics = utilityProvider.get();
        instance.userService = userServiceProvider.get();
    }

}
