/*
 * Dagger members injector that sets the realm field of a SavingsOfferFragment from a single
 * provider held since construction.
 */
package com.dorleza.azhelps.ui.fragment;

import dagger.MembersInjector;
import io.realm.Realm;
import javax.inject.Provider;

public final class SavingsOfferFragment_MembersInjector implements MembersInjector<SavingsOfferFragment> {
    private final Provider<Realm> realmProvider;

    /**
     * The assert checks only when assertions are enabled; otherwise a null provider fails at
     * injection as a NullPointerException.
     */
    public SavingsOfferFragment_MembersInjector(Provider<Realm> provider) {
        assert provider != null;
        this.realmProvider = provider;
    }

    public static MembersInjector<SavingsOfferFragment> create(Provider<Realm> realmProvider) {
        return new SavingsOfferFragment_MembersInjector(realmProvider);
    }

    public void injectMembers(SavingsOfferFragment instance) {
        // A null fragment is rejected before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.realm = this.realmProvider.get();
    }
}
