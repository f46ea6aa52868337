/*
 * Fills the realm and analytics fields of a CommunicationOptionFragment from two providers
 * supplied at construction. Callers get an injector through create and then call injectMembers
 * once the fragment exists; each call asks both providers again.
 */
package com.dorleza.azhelps.ui.fragment;

import dagger.MembersInjector;

import com.dorleza.azhelps.utils.AnalyticsTracker;

import javax.inject.Provider;

import io.realm.Realm;

public final class CommunicationOptionFragmentMembersInjector implements MembersInjector<CommunicationOptionFragment> {
    private final Provider<Realm> realmProvider;
    private final Provider<AnalyticsTracker> utilityProvider;

    public CommunicationOptionFragmentMembersInjector(Provider<Realm> realmProvider,
                                                      Provider<AnalyticsTracker> utilityProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null provider is
        // accepted here and fails later with a NullPointerException inside injectMembers.
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert utilityProvider != null;
        this.utilityProvider = utilityProvider;
    }

    public static MembersInjector<CommunicationOptionFragment> create(Provider<Realm> realmProvider,
                                                                      Provider<AnalyticsTracker> utilityProvider) {
        return new CommunicationOptionFragmentMembersInjector(realmProvider, utilityProvider);
    }

    @Override
    public void injectMembers(CommunicationOptionFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.realm = realmProvider.get();
        instance.analytics = utilityProvider.get();
    }

}
