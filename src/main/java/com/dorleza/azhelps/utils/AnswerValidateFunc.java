/*
 * Func1 used by Validator.validateQuestion: casts each checked-id emission to Integer and returns
 * validateInteger's message, or null when an answer is chosen.
 */
package com.dorleza.azhelps.utils;

import rx.functions.Func1;

final class AnswerValidateFunc implements Func1 {
    private final Validator validator;

    private AnswerValidateFunc(Validator validator) {
        this.validator = validator;
    }

    public static Func1 create(Validator validator) {
        return new AnswerValidateFunc(validator);
    }

    @Override
    public Object call(Object o) {
        return validator.validateInteger((Integer) o);
    }
}
