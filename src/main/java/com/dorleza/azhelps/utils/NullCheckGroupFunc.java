/*
 * Maps a GroupValidateFunc message to Boolean true when it is null, meaning the radio group
 * passed; it holds no state, so one shared instance serves all streams.
 */
package com.dorleza.azhelps.utils;

import rx.functions.Func1;

final class NullCheckGroupFunc implements Func1 {
    private static final NullCheckGroupFunc instance = new NullCheckGroupFunc();

    private NullCheckGroupFunc() { }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return ((String) o) == null;
    }
}
