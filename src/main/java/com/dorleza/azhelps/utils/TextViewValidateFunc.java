/*
 * Func1 used by Validator.validateTextView: casts each debounced text change to CharSequence and
 * returns validateText's first failing message, or null when the text is valid.
 */
package com.dorleza.azhelps.utils;

import rx.functions.Func1;

final class TextViewValidateFunc implements Func1 {
    private final Validator validator;

    private TextViewValidateFunc(Validator validator) {
        this.validator = validator;
    }

    public static Func1 create(Validator validator) {
        return new TextViewValidateFunc(validator);
    }

    @Override
    public Object call(Object o) {
        return validator.validateText((CharSequence) o);
    }
}
