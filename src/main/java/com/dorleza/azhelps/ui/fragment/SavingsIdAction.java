package com.dorleza.azhelps.ui.fragment;

import rx.c.b_2;

final class SavingsIdAction implements b_2 {
    private final SavingsFragment fragment;

    private SavingsIdAction(SavingsFragment savingsFragment) {
        this.fragment = savingsFragment;
    }

    public static b_2 create(SavingsFragment savingsFragment) {
        return new SavingsIdAction(savingsFragment);
    }

    /**
     * Expects a Long; any other emitted type throws ClassCastException before onIdLoaded runs.
     */
    @Override
    public void call(Object id) {
        this.fragment.onIdLoaded((Long) id);
    }
}
