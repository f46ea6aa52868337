/*
 * Dagger members injector that sets the userService and analyticsTracker fields of a
 * HelperToUpdateValuesActivity. The create factory builds it from two providers, and each
 * injection calls get() on both, so their scoping decides whether instances are shared.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.utils.AnalyticsTracker;

public final class HelperToUpdateValuesActivityInjector implements dagger.MembersInjector {

    private final javax.inject.Provider<UserService> userServiceProvider;

    /**
     * Despite its name, this provider supplies the activity's analyticsTracker.
     */
    private final javax.inject.Provider<AnalyticsTracker> utilsProvider;

    public HelperToUpdateValuesActivityInjector(javax.inject.Provider<UserService> userServiceProvider, javax.inject.Provider<AnalyticsTracker> utilsProvider) {
        // These asserts check only when Java assertions are enabled; a null provider otherwise
        // surfaces as a NullPointerException when injecting.
        assert userServiceProvider != null;
        this.userServiceProvider = userServiceProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static dagger.MembersInjector<HelperToUpdateValuesActivity> create(javax.inject.Provider<UserService> userServiceProvider, javax.inject.Provider<AnalyticsTracker> utilsProvider) {
        return new HelperToUpdateValuesActivityInjector(userServiceProvider, utilsProvider);
    }

    public void injectActivity(HelperToUpdateValuesActivity activity) {
        // A null activity is rejected with an explicit message before either provider is queried.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.userService = userServiceProvider.get();
            activity.analyticsTracker = utilsProvider.get();
        }
    }

    @Override
    public void injectMembers(Object instance) {
        injectActivity((HelperToUpdateValuesActivity) instance);
    }
}
