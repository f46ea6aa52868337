/*
 * An RxJava Func1 that maps each emitted MiddlewareUpdateUser to the result of the static
 * UserService.sendCommunicationOptionsUpdate, using the UserApi captured at construction.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.api.UserApi;
import com.dorleza.azhelps.model.middleware.MiddlewareUpdateUser;

import rx.functions.Func1;

final class UpdateServerCommunicationOptionsApiFunc implements Func1 {
    private final UserApi api;

    private UpdateServerCommunicationOptionsApiFunc(UserApi api) {
        this.api = api;
    }

    public static Func1 lambdaFactory$(UserApi api) {
        return new UpdateServerCommunicationOptionsApiFunc(api);
    }

    @Override
    public Object call(final Object updateUser) {
        // Elements of any other type fail this cast.
        return UserService.sendCommunicationOptionsUpdate(this.api, (MiddlewareUpdateUser) updateUser);
    }
}
