/*
 * An RxJava Func1 that maps each emitted MiddlewareUser through the static
 * UserService.buildGoogleAnalyticsUpdate, paired with the analytics id string captured at
 * construction.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.model.middleware.MiddlewareUser;

import rx.functions.Func1;

final class UpdateServerGoogleAnalyticsFunc implements Func1 {
    /**
     * One id per instance; it is passed first, before the emitted user.
     */
    private final String googleAnalyticsId;

    private UpdateServerGoogleAnalyticsFunc(String googleAnalyticsId2) {
        this.googleAnalyticsId = googleAnalyticsId2;
    }

    public static Func1 lambdaFactory$(String googleAnalyticsId) {
        return new UpdateServerGoogleAnalyticsFunc(googleAnalyticsId);
    }

    @Override
    public Object call(final Object middlewareUser) {
        return UserService.buildGoogleAnalyticsUpdate(this.googleAnalyticsId, (MiddlewareUser) middlewareUser);
    }
}
