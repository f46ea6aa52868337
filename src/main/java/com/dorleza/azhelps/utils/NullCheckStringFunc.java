/*
 * Maps an AnswerValidateFunc message to Boolean true when it is null, meaning a question was
 * answered; it holds no state, so one shared instance serves all streams.
 */
package com.dorleza.azhelps.utils;

import rx.functions.Func1;

final class NullCheckStringFunc implements Func1 {
    private static final NullCheckStringFunc instance = new NullCheckStringFunc();

    private NullCheckStringFunc() { }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return ((String) o) == null;
    }
}
