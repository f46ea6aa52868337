/*
 * Dagger factory that builds a HomeCardsPagerAdapter from the provided Context and then runs the
 * members injector on it, so each get() call returns a new, injected adapter.
 */
package com.dorleza.azhelps.ui.adapter.dashboard;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeCardsAdapterFactory implements Factory<HomeCardsPagerAdapter> {

    private final MembersInjector<HomeCardsPagerAdapter> membersInjector;
    private final Provider<Context> contextProvider;

    public HomeCardsAdapterFactory(MembersInjector<HomeCardsPagerAdapter> membersInjector, Provider<Context> contextProvider) {
        // These asserts only run when JVM assertions are enabled; otherwise null arguments are
        // stored and fail later, inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public HomeCardsPagerAdapter get() {
        // Construction comes first and injection second, so injected fields are not yet set while
        // the constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector, new HomeCardsPagerAdapter(contextProvider.get()));
    }

    public static Factory<HomeCardsPagerAdapter> create(MembersInjector<HomeCardsPagerAdapter> membersInjector, Provider<Context> contextProvider) {
        return new HomeCardsAdapterFactory(membersInjector, contextProvider);
    }
}
