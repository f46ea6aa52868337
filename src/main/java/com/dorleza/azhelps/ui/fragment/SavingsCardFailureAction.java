package com.dorleza.azhelps.ui.fragment;

import rx.c.b_2;

final class SavingsCardFailureAction implements b_2 {
    private final SavingsCardFragment fragment;

    private SavingsCardFailureAction(SavingsCardFragment savingsCardFragment) {
        this.fragment = savingsCardFragment;
    }

    public static b_2 create(SavingsCardFragment savingsCardFragment) {
        return new SavingsCardFailureAction(savingsCardFragment);
    }

    /**
     * Error path: passes the Throwable to the fragment's onUserError, keeping the fragment
     * referenced meanwhile.
     */
    @Override
    public void call(Object throwable) {
        this.fragment.onUserError((Throwable) throwable);
    }
}
