/*
 * Injects three dependencies into a ProfileFragmentNotSetSavings: an AdapterEventBus into
 * savingsNavigator, a Realm, and an AnalyticsTracker. The providers are fixed at construction, and
 * each injectMembers call reads all three in field order. A failure from a later provider
 * therefore leaves the earlier fields already set.
 */
package com.dorleza.azhelps.ui.fragment;

import dagger.MembersInjector;

import com.dorleza.azhelps.events.AdapterEventBus;
import com.dorleza.azhelps.utils.AnalyticsTracker;

import javax.inject.Provider;

import io.realm.Realm;

public final class ProfileSavingsMembersInjector implements MembersInjector<ProfileFragmentNotSetSavings> {
    private final Provider<AdapterEventBus> settingsProvider;
    private final Provider<Realm> realmProvider;
    private final Provider<AnalyticsTracker> utilityProvider;

    public ProfileSavingsMembersInjector(Provider<AdapterEventBus> settingsProvider,
                                         Provider<Realm> realmProvider,
                                         Provider<AnalyticsTracker> utilityProvider) {
        // Assertions are normally disabled, so these checks are not a dependable guard. A null
        // provider shows up as a NullPointerException on the first injectMembers call.
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert utilityProvider != null;
        this.utilityProvider = utilityProvider;
    }

    public static MembersInjector<ProfileFragmentNotSetSavings> create(Provider<AdapterEventBus> settingsProvider,
                                                                       Provider<Realm> realmProvider,
                                                                       Provider<AnalyticsTracker> utilityProvider) {
        return new ProfileSavingsMembersInjector(settingsProvider, realmProvider, utilityProvider);
    }

    @Override
    public void injectMembers(ProfileFragmentNotSetSavings instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // settingsProvider feeds savingsNavigator rather than a field with a matching name, so
        // check this pairing when adding or renaming providers.
        instance.savingsNavigator = settingsProvider.get();
        instance.realm = realmProvider.get();
        instance.analytics = utilityProvider.get();
    }

}
