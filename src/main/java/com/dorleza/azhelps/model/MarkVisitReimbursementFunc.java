/*
 * An RxJava Func1 that maps each emitted User to the value returned by markMailOrderVisited on the
 * captured UserService; an element that is not a User fails the cast.
 */
package com.dorleza.azhelps.model;

import rx.functions.Func1;

final class MarkVisitReimbursementFunc implements Func1 {
    private final UserService service;

    private MarkVisitReimbursementFunc(UserService service) {
        this.service = service;
    }

    public static Func1 lambdaFactory$(UserService service) {
        return new MarkVisitReimbursementFunc(service);
    }

    @Override
    public Object call(final Object user) {
        return this.service.markMailOrderVisited((User) user);
    }
}
