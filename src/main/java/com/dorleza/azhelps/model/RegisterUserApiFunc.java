/*
 * An RxJava Func1 that maps each emitted MiddlewareUser to the value of the static
 * UserService.toRegistrationObservable, called with the UserApi captured at construction.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.api.UserApi;
import com.dorleza.azhelps.model.middleware.MiddlewareUser;

import rx.functions.Func1;

final class RegisterUserApiFunc implements Func1 {
    private final UserApi api;

    private RegisterUserApiFunc(UserApi api) {
        this.api = api;
    }

    public static Func1 lambdaFactory$(UserApi api) {
        return new RegisterUserApiFunc(api);
    }

    @Override
    public Object call(final Object middlewareUser) {
        // The api is a field, so every call made through one instance goes to the same UserApi.
        return UserService.toRegistrationObservable(this.api, (MiddlewareUser) middlewareUser);
    }
}
