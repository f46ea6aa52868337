/*
 * Func1 used by Validator.validateRadioGroup: casts the emitted checked id to Integer and returns
 * validateInteger's message, with null meaning a button is checked.
 */
package com.dorleza.azhelps.utils;

import rx.functions.Func1;

final class GroupValidateFunc implements Func1 {
    private final Validator validator;

    private GroupValidateFunc(Validator validator) {
        this.validator = validator;
    }

    public static Func1 create(Validator validator) {
        return new GroupValidateFunc(validator);
    }

    @Override
    public Object call(Object o) {
        return validator.validateInteger((Integer) o);
    }
}
