/*
 * Gives a RegistrationErrorFragment its realm and analytics fields from providers held since
 * construction. create is the factory entry point, and injectMembers does the work for each
 * fragment.
 */
package com.dorleza.azhelps.ui.fragment;

import dagger.MembersInjector;

import com.dorleza.azhelps.utils.AnalyticsTracker;

import javax.inject.Provider;

import io.realm.Realm;

public final class RegistrationErrorFragmentMembersInjector implements MembersInjector<RegistrationErrorFragment> {
    private final Provider<Realm> realmProvider;
    private final Provider<AnalyticsTracker> utilityProvider;

    public RegistrationErrorFragmentMembersInjector(Provider<Realm> realmProvider,
                                                    Provider<AnalyticsTracker> utilityProvider) {
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert utilityProvider != null;
        this.utilityProvider = utilityProvider;
    }

    public static MembersInjector<RegistrationErrorFragment> create(Provider<Realm> realmProvider,
                                                                    Provider<AnalyticsTracker> utilityProvider) {
        return new RegistrationErrorFragmentMembersInjector(realmProvider, utilityProvider);
    }

    @Override
    public void injectMembers(RegistrationErrorFragment instance) {
        // A null fragment is rejected up front with a NullPointerException, before either provider
        // is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Realm is read first. If the analytics provider then throws, realm stays assigned on the
        // fragment.
        instance.realm = realmProvider.get();
        instance.analytics = utilityProvider.get();
    }

}
