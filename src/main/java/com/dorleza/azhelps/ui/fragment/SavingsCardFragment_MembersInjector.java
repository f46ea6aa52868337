/*
 * Dagger members injector that fills five fields of a SavingsCardFragment from providers stored at
 * construction. injectMembers pulls one value from each provider and assigns it. It has to run
 * before the fragment reads realm, navigator, userService, analytics or benefitsFragmentProvider,
 * or those fields stay unset.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.events.AdapterEventBus;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.ui.fragment.savings.SavingsFragmentFactory;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import dagger.MembersInjector;
import io.realm.Realm;
import javax.inject.Provider;

public final class SavingsCardFragment_MembersInjector implements MembersInjector<SavingsCardFragment> {
    private final Provider<SavingsFragmentFactory> savingsProvider;
    private final Provider<AdapterEventBus> preferencesProvider;
    private final Provider<Realm> realmProvider;
    private final Provider<UserService> userServiceProvider;
    private final Provider<AnalyticsTracker> utilsProvider;

    /**
     * Parameters arrive in this order: Realm, AdapterEventBus, UserService, AnalyticsTracker,
     * SavingsFragmentFactory. That order differs from the field declarations, and create forwards
     * in the same order. The asserts run only with Java assertions enabled; otherwise a null
     * provider shows up later, in injectMembers, as a NullPointerException from get().
     */
    public SavingsCardFragment_MembersInjector(Provider<Realm> provider, Provider<AdapterEventBus> provider2, Provider<UserService> provider3, Provider<AnalyticsTracker> provider4, Provider<SavingsFragmentFactory> provider5) {
        assert provider != null;
        this.realmProvider = provider;
        assert provider2 != null;
        this.preferencesProvider = provider2;
        assert provider3 != null;
        this.userServiceProvider = provider3;
        assert provider4 != null;
        this.utilsProvider = provider4;
        assert provider5 != null;
        this.savingsProvider = provider5;
    }

    public static MembersInjector<SavingsCardFragment> create(Provider<Realm> realmProvider, Provider<AdapterEventBus> preferencesProvider, Provider<UserService> userServiceProvider, Provider<AnalyticsTracker> utilsProvider, Provider<SavingsFragmentFactory> savingsProvider) {
        return new SavingsCardFragment_MembersInjector(realmProvider, preferencesProvider, userServiceProvider, utilsProvider, savingsProvider);
    }

    public void injectMembers(SavingsCardFragment instance) {
        // A null fragment is rejected before any provider's get is called, so nothing is fetched
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per injection, and in this order.
        instance.realm = this.realmProvider.get();
        // The AdapterEventBus value lands in the field named navigator, and the
        // SavingsFragmentFactory value lands below in benefitsFragmentProvider.
        instance.navigator = this.preferencesProvider.get();
        instance.userService = this.userServiceProvider.get();
        instance.analytics = this.utilsProvider.get();
        instance.benefitsFragmentProvider = this.savingsProvider.get();
    }
}
