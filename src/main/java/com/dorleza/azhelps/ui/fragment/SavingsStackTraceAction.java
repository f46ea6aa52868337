package com.dorleza.azhelps.ui.fragment;

import rx.c.b_2;

final class SavingsStackTraceAction implements b_2 {
    private static final b_2 INSTANCE = new SavingsStackTraceAction();

    private SavingsStackTraceAction() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Prints the stack trace and nothing else, so the failure does not reach the fragment.
     */
    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
