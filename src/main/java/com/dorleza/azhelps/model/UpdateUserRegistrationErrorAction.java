/*
 * An RxJava Action1 for an error callback: the emitted object is cast to Throwable and passed to
 * cancelRegistrationUpdate on the captured UserService.
 */
package com.dorleza.azhelps.model;

import rx.functions.Action1;

final class UpdateUserRegistrationErrorAction implements Action1 {
    private final UserService service;

    private UpdateUserRegistrationErrorAction(UserService userService) {
        this.service = userService;
    }

    public static Action1 lambdaFactory$(UserService service) {
        return new UpdateUserRegistrationErrorAction(service);
    }

    @Override
    public void call(final Object throwable) {
        this.service.cancelRegistrationUpdate((Throwable) throwable);
    }
}
