/*
 * An RxJava Action1 that hands each emitted User to updateUserRegistrationComplete on the captured
 * UserService; a non-User element raises ClassCastException.
 */
package com.dorleza.azhelps.model;

import rx.functions.Action1;

final class UpdateRegistrationCompleteAction implements Action1 {
    private final UserService service;

    private UpdateRegistrationCompleteAction(UserService userService) {
        this.service = userService;
    }

    public static Action1 lambdaFactory$(UserService service) {
        return new UpdateRegistrationCompleteAction(service);
    }

    @Override
    public void call(final Object user) {
        this.service.updateUserRegistrationComplete((User) user);
    }
}
