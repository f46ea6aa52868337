/*
 * Maps a TextViewValidateFunc message to Boolean true when it is null, meaning the text passed; it
 * holds no state, so one shared instance serves all streams.
 */
package com.dorleza.azhelps.utils;

import rx.functions.Func1;

final class NullCheckViewFunc implements Func1 {
    private static final NullCheckViewFunc instance = new NullCheckViewFunc();

    private NullCheckViewFunc() { }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return ((String) o) == null;
    }
}
