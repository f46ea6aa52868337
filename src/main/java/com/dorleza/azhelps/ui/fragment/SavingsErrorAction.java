package com.dorleza.azhelps.ui.fragment;

import rx.c.b_2;

final class SavingsErrorAction implements b_2 {
    private static final b_2 INSTANCE = new SavingsErrorAction();

    private SavingsErrorAction() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Stateless and forwards to the static SavingsFragment.handleError, so one instance is shared.
     */
    @Override
    public void call(Object throwable) {
        SavingsFragment.handleError((Throwable) throwable);
    }
}
