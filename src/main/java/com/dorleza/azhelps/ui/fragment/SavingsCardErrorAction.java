package com.dorleza.azhelps.ui.fragment;

import rx.c.b_2;

final class SavingsCardErrorAction implements b_2 {
    private static final b_2 INSTANCE = new SavingsCardErrorAction();

    private SavingsCardErrorAction() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Stateless, so one shared instance serves all callers; a non-Throwable value throws
     * ClassCastException here.
     */
    @Override
    public void call(Object throwable) {
        SavingsCardFragment.handleError((Throwable) throwable);
    }
}
