/*
 * An RxJava Action1 that hands each emitted User to createEmptySavingsCardAmount on the
 * UserService captured at construction, discarding any result.
 */
package com.dorleza.azhelps.model;

import rx.functions.Action1;

final class CreateEmptySavingsCardAction implements Action1 {
    private final UserService service;

    private CreateEmptySavingsCardAction(UserService userService) {
        this.service = userService;
    }

    public static Action1 lambdaFactory$(UserService service) {
        return new CreateEmptySavingsCardAction(service);
    }

    @Override
    public void call(final Object user) {
        // An element that is not a User fails this cast with ClassCastException.
        this.service.createEmptySavingsCardAmount((User) user);
    }
}
