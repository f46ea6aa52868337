/*
 * Dagger factory that builds a UserActions from a Context provider each time one is requested.
 */
package com.dorleza.azhelps.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserActions_Factory implements Factory<UserActions> {
    private final Provider<Context> contextProvider;

    public UserActions_Factory(Provider<Context> contextProvider) {
        // Checked only when Java assertions are enabled; otherwise a null provider fails later in
        // get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<UserActions> create(Provider<Context> contextProvider) {
        return new UserActions_Factory(contextProvider);
    }

    /**
     * Builds a new UserActions on every call, with no caching.
     */
    @Override
    public UserActions get() {
        return new UserActions(contextProvider.get());
    }
}
