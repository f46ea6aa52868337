/*
 * Dagger factory that builds a new HomeCardsLoader on each get() from the provided Context and
 * Realm, with no members-injection step, unlike HomeCardsAdapterFactory.
 */
package com.dorleza.azhelps.ui.adapter.dashboard;

import android.content.Context;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class HomeCardsLoaderFactory implements Factory<HomeCardsLoader> {

    private final Provider<Context> contextProvider;
    private final Provider<Realm> realmProvider;

    public HomeCardsLoaderFactory(Provider<Context> contextProvider, Provider<Realm> realmProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert realmProvider != null;
        this.realmProvider = realmProvider;
    }

    @Override
    public HomeCardsLoader get() {
        // The Realm from this provider is the one the loader queries for every card and observes
        // for changes.
        return new HomeCardsLoader(contextProvider.get(), realmProvider.get());
    }

    public static Factory<HomeCardsLoader> create(Provider<Context> contextProvider, Provider<Realm> realmProvider) {
        return new HomeCardsLoaderFactory(contextProvider, realmProvider);
    }
}
