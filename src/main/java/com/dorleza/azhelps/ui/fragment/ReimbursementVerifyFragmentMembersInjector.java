/*
 * Supplies a ReimbursementVerifyFragment with four dependencies: a Realm, a MedicationService, a
 * UserService and an AnalyticsTracker. The providers are captured once in the constructor.
 * injectMembers reads each of them on every call and assigns the results straight into the
 * fragment's fields, so those fields must stay non-private and reachable from this package.
 * Callers obtain the injector through create, which simply forwards the four providers to the
 * constructor in the same order.
 */
package com.dorleza.azhelps.ui.fragment;

import dagger.MembersInjector;

import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.utils.AnalyticsTracker;

import javax.inject.Provider;

import io.realm.Realm;

public final class ReimbursementVerifyFragmentMembersInjector implements MembersInjector<ReimbursementVerifyFragment> {
    private final Provider<Realm> realmProvider;
    private final Provider<MedicationService> medicationServiceProvider;
    private final Provider<UserService> userServiceProvider;
    private final Provider<AnalyticsTracker> utilityProvider;

    public ReimbursementVerifyFragmentMembersInjector(Provider<Realm> realmProvider,
                                                      Provider<MedicationService> medicationServiceProvider,
                                                      Provider<UserService> userServiceProvider,
                                                      Provider<AnalyticsTracker> utilityProvider) {
        // Assertions are normally off at run time, so a null provider passes here and fails only
        // later, with a NullPointerException in injectMembers.
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert medicationServiceProvider != null;
        this.medicationServiceProvider = medicationServiceProvider;
        assert userServiceProvider != null;
        this.userServiceProvider = userServiceProvider;
        assert utilityProvider != null;
        this.utilityProvider = utilityProvider;
    }

    public static MembersInjector<ReimbursementVerifyFragment> create(Provider<Realm> realmProvider,
                                                                      Provider<MedicationService> medicationServiceProvider,
                                                                      Provider<UserService> userServiceProvider,
                                                                      Provider<AnalyticsTracker> utilityProvider) {
        return new ReimbursementVerifyFragmentMembersInjector(realmProvider,
                                                              medicationServiceProvider,
                                                              userServiceProvider,
                                                              utilityProvider);
    }

    @Override
    public void injectMembers(ReimbursementVerifyFragment instance) {
        // The null check runs before any provider is queried, so a null fragment never causes a
        // provider to be asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in this order. If a later provider throws, for example
        // userServiceProvider, realm and medicationService are already assigned and analytics is
        // not.
        instance.realm = realmProvider.get();
        instance.medicationService = medicationServiceProvider.get();
        instance.userService = userServiceProvider.get();
        instance.analytics = utilityProvider.get();
    }

}
