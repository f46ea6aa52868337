package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.User;
import rx.c.b_2;

final class SavingsCardSuccessAction implements b_2 {
    private final SavingsCardFragment fragment;

    private SavingsCardSuccessAction(SavingsCardFragment savingsCardFragment) {
        this.fragment = savingsCardFragment;
    }

    public static b_2 create(SavingsCardFragment savingsCardFragment) {
        return new SavingsCardSuccessAction(savingsCardFragment);
    }

    /**
     * Success path: each emitted User goes to onUserLoaded, and a value of another type throws
     * ClassCastException.
     */
    @Override
    public void call(Object user) {
        this.fragment.onUserLoaded((User) user);
    }
}
