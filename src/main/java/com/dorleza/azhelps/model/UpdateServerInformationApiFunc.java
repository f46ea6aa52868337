/*
 * An RxJava Func1 that maps each emitted MiddlewareUpdateUser to the result of the static
 * UserService.sendUserInformationUpdate, using the UserApi captured at construction.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.api.UserApi;
import com.dorleza.azhelps.model.middleware.MiddlewareUpdateUser;

import rx.functions.Func1;

final class UpdateServerInformationApiFunc implements Func1 {
    private final UserApi api;

    private UpdateServerInformationApiFunc(UserApi api) {
        this.api = api;
    }

    public static Func1 lambdaFactory$(UserApi api) {
        return new UpdateServerInformationApiFunc(api);
    }

    @Override
    public Object call(final Object updateUser) {
        // Elements of any other type fail this cast.
        return UserService.sendUserInformationUpdate(this.api, (MiddlewareUpdateUser) updateUser);
    }
}
