/*
 * An RxJava Func1 that passes two MiddlewareUser values to the static
 * UserService.buildUserInformationUpdate: first the one captured at construction, then the emitted
 * one.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.model.middleware.MiddlewareUser;

import rx.functions.Func1;

final class UpdateServerInformationFunc implements Func1 {
    /**
     * Kept apart from the emitted user; keep the argument order when editing.
     */
    private final MiddlewareUser user;

    private UpdateServerInformationFunc(MiddlewareUser middlewareUser) {
        this.user = middlewareUser;
    }

    public static Func1 lambdaFactory$(MiddlewareUser user) {
        return new UpdateServerInformationFunc(user);
    }

    @Override
    public Object call(final Object original) {
        return UserService.buildUserInformationUpdate(this.user, (MiddlewareUser) original);
    }
}
