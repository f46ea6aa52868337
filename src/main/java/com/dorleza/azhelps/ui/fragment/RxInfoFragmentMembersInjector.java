/*
 * Gives an RxInfoFragment its realm and medicationService fields from two providers captured at
 * construction. create is the factory, and injectMembers makes one assignment per provider on each
 * call.
 */
package com.dorleza.azhelps.ui.fragment;

import dagger.MembersInjector;

import com.dorleza.azhelps.model.MedicationService;

import javax.inject.Provider;

import io.realm.Realm;

public final class RxInfoFragmentMembersInjector implements MembersInjector<RxInfoFragment> {
    private final Provider<Realm> realmProvider;
    private final Provider<MedicationService> medicationServiceProvider;

    public RxInfoFragmentMembersInjector(Provider<Realm> realmProvider,
                                         Provider<MedicationService> medicationServiceProvider) {
        // Assertions are usually disabled, so a null provider here is noticed only as a
        // NullPointerException in injectMembers.
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert medicationServiceProvider != null;
        this.medicationServiceProvider = medicationServiceProvider;
    }

    public static MembersInjector<RxInfoFragment> create(Provider<Realm> realmProvider,
                                                         Provider<MedicationService> medicationServiceProvider) {
        return new RxInfoFragmentMembersInjector(realmProvider, medicationServiceProvider);
    }

    @Override
    public void injectMembers(RxInfoFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // If medicationServiceProvider.get() throws, realm has already been set.
        instance.realm = realmProvider.get();
        instance.medicationService = medicationServiceProvider.get();
    }

}
