/*
 * An RxJava Action1 that passes each emitted User to registerUserForNotifications on the captured
 * UserService, discarding any result; a non-User element raises ClassCastException.
 */
package com.dorleza.azhelps.model;

import rx.functions.Action1;

final class RegisterForNotificationsAction implements Action1 {
    private final UserService service;

    private RegisterForNotificationsAction(UserService userService) {
        this.service = userService;
    }

    public static Action1 lambdaFactory$(UserService service) {
        return new RegisterForNotificationsAction(service);
    }

    @Override
    public void call(final Object user) {
        this.service.registerUserForNotifications((User) user);
    }
}
