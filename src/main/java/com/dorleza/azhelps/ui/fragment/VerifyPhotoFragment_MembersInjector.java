package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.utils.AnalyticsTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector that sets the analytics field of a VerifyPhotoFragment from one provider
 * held since construction.
 */
public final class VerifyPhotoFragment_MembersInjector implements MembersInjector<VerifyPhotoFragment> {
    private final Provider<AnalyticsTracker> utilsProvider;

    /**
     * The assert checks only when assertions are enabled; otherwise a null provider fails at
     * injection as a NullPointerException from get().
     */
    public VerifyPhotoFragment_MembersInjector(Provider<AnalyticsTracker> provider) {
        assert provider != null;
        this.utilsProvider = provider;
    }

    public static MembersInjector<VerifyPhotoFragment> create(Provider<AnalyticsTracker> utilsProvider) {
        return new VerifyPhotoFragment_MembersInjector(utilsProvider);
    }

    public void injectMembers(VerifyPhotoFragment instance) {
        // A null fragment is rejected before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.analytics = this.utilsProvider.get();
    }
}
