/*
 * An RxJava Action1 for an error callback: it casts the emitted object to Throwable and passes it
 * to cancelMailOrderVisit on the UserService captured at construction.
 */
package com.dorleza.azhelps.model;

import rx.functions.Action1;

final class MarkVisitReimbursementErrorAction implements Action1 {
    private final UserService service;

    private MarkVisitReimbursementErrorAction(UserService userService) {
        this.service = userService;
    }

    public static Action1 lambdaFactory$(UserService service) {
        return new MarkVisitReimbursementErrorAction(service);
    }

    @Override
    public void call(final Object throwable) {
        this.service.cancelMailOrderVisit((Throwable) throwable);
    }
}
