/*
 * Func1 used by Validator.validateTextInput: casts each text-change emission to CharSequence and
 * returns validateText's first failing message, or null when the text passes.
 */
package com.dorleza.azhelps.utils;

import rx.functions.Func1;

final class CharSequenceValidateFunc implements Func1 {
    private final Validator validator;

    private CharSequenceValidateFunc(Validator validator) {
        this.validator = validator;
    }

    public static Func1 create(Validator validator) {
        return new CharSequenceValidateFunc(validator);
    }

    @Override
    public Object call(Object o) {
        return validator.validateText((CharSequence) o);
    }
}
