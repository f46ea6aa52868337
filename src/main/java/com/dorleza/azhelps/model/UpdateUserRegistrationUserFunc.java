/*
 * An RxJava Func1 that maps each emitted User through applyRegistration on the captured
 * UserService, along with a List, a Registration and a boolean fixed at construction.
 */
package com.dorleza.azhelps.model;

import java.util.List;

import rx.functions.Func1;

final class UpdateUserRegistrationUserFunc implements Func1 {
    private final UserService service;
    private final List list;
    private final Registration registration;
    private final boolean enabled;

    private UpdateUserRegistrationUserFunc(UserService userService, List list, Registration registration, boolean enabled) {
        this.service = userService;
        this.list = list;
        this.registration = registration;
        this.enabled = enabled;
    }

    public static Func1 lambdaFactory$(UserService service, List list, Registration registration, boolean enabled) {
        return new UpdateUserRegistrationUserFunc(service, list, registration, enabled);
    }

    @Override
    public Object call(final Object user) {
        // The arguments go list, registration, enabled, then the emitted User; the captured values
        // are reused for every element this instance maps, and a non-User element raises
        // ClassCastException.
        return this.service.applyRegistration(this.list, this.registration, this.enabled, (User) user);
    }
}
