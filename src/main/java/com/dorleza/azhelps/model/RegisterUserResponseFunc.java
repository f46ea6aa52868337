/*
 * An RxJava Func1 that maps each emitted UserCreationResponse through updateSavingsForRegistration
 * on the captured UserService, together with two booleans fixed at construction.
 */
package com.dorleza.azhelps.model;

import rx.functions.Func1;

final class RegisterUserResponseFunc implements Func1 {
    private final UserService service;
    private final boolean enabled;
    private final boolean flag;

    private RegisterUserResponseFunc(UserService userService, boolean enabled, boolean flag) {
        this.service = userService;
        this.enabled = enabled;
        this.flag = flag;
    }

    public static Func1 lambdaFactory$(UserService service, boolean enabled, boolean flag) {
        return new RegisterUserResponseFunc(service, enabled, flag);
    }

    @Override
    public Object call(final Object response) {
        // The first boolean (enabled) goes before the second (flag); since both are booleans,
        // swapping them in the factory call would still compile.
        return this.service.updateSavingsForRegistration(this.enabled, this.flag, (UserCreationResponse) response);
    }
}
