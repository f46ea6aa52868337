package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.User;
import rx.c.b_2;

final class SavingsCardUserAction2 implements b_2 {
    private final SavingsCardFragment fragment;

    private SavingsCardUserAction2(SavingsCardFragment savingsCardFragment) {
        this.fragment = savingsCardFragment;
    }

    public static b_2 create(SavingsCardFragment savingsCardFragment) {
        return new SavingsCardUserAction2(savingsCardFragment);
    }

    /**
     * Forwards each emitted User to onUserUpdated and holds the fragment until this callback is
     * released.
     */
    @Override
    public void call(Object user) {
        this.fragment.onUserUpdated((User) user);
    }
}
