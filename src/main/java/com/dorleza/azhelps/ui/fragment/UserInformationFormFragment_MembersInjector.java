/*
 * Dagger members injector that sets the realm and analytics fields of a
 * UserInformationFormFragment from two providers stored at construction. It has to run before the
 * fragment reads those fields.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.utils.AnalyticsTracker;
import dagger.MembersInjector;
import io.realm.Realm;
import javax.inject.Provider;

public final class UserInformationFormFragment_MembersInjector implements MembersInjector<UserInformationFormFragment> {
    private final Provider<AnalyticsTracker> utilsProvider;
    private final Provider<Realm> realmProvider;

    /**
     * The asserts check only when assertions are enabled; otherwise a null provider surfaces at
     * injection as a NullPointerException.
     */
    public UserInformationFormFragment_MembersInjector(Provider<Realm> provider, Provider<AnalyticsTracker> provider2) {
        assert provider != null;
        this.realmProvider = provider;
        assert provider2 != null;
        this.utilsProvider = provider2;
    }

    public static MembersInjector<UserInformationFormFragment> create(Provider<Realm> realmProvider, Provider<AnalyticsTracker> utilsProvider) {
        return new UserInformationFormFragment_MembersInjector(realmProvider, utilsProvider);
    }

    public void injectMembers(UserInformationFormFragment instance) {
        // A null fragment throws here, before either provider's get is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.realm = this.realmProvider.get();
        instance.analytics = this.utilsProvider.get();
    }
}
