package com.dorleza.azhelps.ui.fragment;

import rx.c.b_2;

final class StackTraceErrorAction implements b_2 {
    private static final b_2 INSTANCE = new StackTraceErrorAction();

    private StackTraceErrorAction() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Only prints the stack trace; the error is neither rethrown nor reported further.
     */
    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
