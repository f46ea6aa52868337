/*
 * An RxJava Func1 that maps each emitted MiddlewareMedicationSelection through the static
 * UserService.createEnrollment, passing along a boolean fixed when the instance is built.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.model.middleware.MiddlewareMedicationSelection;

import rx.functions.Func1;

final class EnrollUserFunc implements Func1 {
    /**
     * The same value is used for every element this instance maps.
     */
    private final boolean enabled;

    private EnrollUserFunc(boolean enabled) {
        this.enabled = enabled;
    }

    public static Func1 lambdaFactory$(boolean enabled) {
        return new EnrollUserFunc(enabled);
    }

    @Override
    public Object call(final Object selection) {
        return UserService.createEnrollment(this.enabled, (MiddlewareMedicationSelection) selection);
    }
}
