/*
 * Maps a CharSequenceValidateFunc message to Boolean true when it is null, meaning the text
 * passed; it holds no state, so one shared instance serves all streams.
 */
package com.dorleza.azhelps.utils;

import rx.functions.Func1;

final class NullCheckLayoutFunc implements Func1 {
    private static final NullCheckLayoutFunc instance = new NullCheckLayoutFunc();

    private NullCheckLayoutFunc() { }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return ((String) o) == null;
    }
}
