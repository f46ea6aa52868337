/*
 * A single shared, stateless error callback that prints each Throwable's stack trace to standard
 * error and does nothing more.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

final class StackTraceErrorAction implements Action1 {
    private static final Action1 INSTANCE = new StackTraceErrorAction();

    private StackTraceErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
