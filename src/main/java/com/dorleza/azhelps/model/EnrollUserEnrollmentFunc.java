/*
 * An RxJava Func1 that maps each emitted Enrollment to the result of enrollUserOnServer on the
 * captured UserService, pairing it with the user id fixed at construction.
 */
package com.dorleza.azhelps.model;

import rx.functions.Func1;

final class EnrollUserEnrollmentFunc implements Func1 {
    private final UserService service;
    /**
     * Captured once, so every element mapped by this instance is sent with the same id.
     */
    private final String userId;

    private EnrollUserEnrollmentFunc(UserService userService, String userId) {
        this.service = userService;
        this.userId = userId;
    }

    public static Func1 lambdaFactory$(UserService service, String userId) {
        return new EnrollUserEnrollmentFunc(service, userId);
    }

    @Override
    public Object call(final Object enrollment) {
        return this.service.enrollUserOnServer(this.userId, (Enrollment) enrollment);
    }
}
