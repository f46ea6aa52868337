/*
 * Dagger factory that builds a RegistrationService from two providers, asking each provider again
 * on every get call. Whether that yields shared or fresh CallbackManager and parser instances
 * depends on how the providers are bound.
 */
package com.dorleza.azhelps.model.registration;

import dagger.internal.Factory;

import com.facebook.CallbackManager;

import javax.inject.Provider;

public final class RegistrationService_Factory implements Factory<RegistrationService> {
    private final Provider<CallbackManager> callbackManagerProvider;
    private final Provider<FacebookParser> facebookParserProvider;

    public RegistrationService_Factory(Provider<CallbackManager> callbackManagerProvider, Provider<FacebookParser> facebookParserProvider) {
        // These asserts run only when assertions are enabled, so otherwise a null provider
        // surfaces later as a NullPointerException in get.
        assert callbackManagerProvider != null;
        assert facebookParserProvider != null;
        this.callbackManagerProvider = callbackManagerProvider;
        this.facebookParserProvider = facebookParserProvider;
    }

    public static Factory<RegistrationService> create(Provider<CallbackManager> callbackManagerProvider, Provider<FacebookParser> facebookParserProvider) {
        return new RegistrationService_Factory(callbackManagerProvider, facebookParserProvider);
    }

    @Override
    public RegistrationService get() {
        // Each call builds a new service, so the registrationType it stores is not shared between
        // instances.
        return new RegistrationService(callbackManagerProvider.get(), facebookParserProvider.get());
    }
}
