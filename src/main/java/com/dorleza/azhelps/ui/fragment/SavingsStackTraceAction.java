/*
 * A single shared, stateless error callback that only prints each Throwable's stack trace to
 * standard error.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

final class SavingsStackTraceAction implements Action1 {
    private static final Action1 INSTANCE = new SavingsStackTraceAction();

    private SavingsStackTraceAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
