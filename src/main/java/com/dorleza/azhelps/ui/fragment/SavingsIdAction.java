package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

final class SavingsIdAction implements Action1 {
    private final SavingsFragment fragment;

    private SavingsIdAction(SavingsFragment savingsFragment) {
        this.fragment = savingsFragment;
    }

    public static Action1 create(SavingsFragment savingsFragment) {
        return new SavingsIdAction(savingsFragment);
    }

    /**
     * Expects a Long; any other emitted type throws ClassCastException before advancePage runs.
     */
    @Override
    public void call(Object id) {
        this.fragment.advancePage((Long) id);
    }
}
