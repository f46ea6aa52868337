/*
 * Success callback bound to one SavingsCardFragment that casts each emitted value to User and
 * passes it to onUserLoaded. Any other type throws ClassCastException before the fragment is
 * called.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.User;
import rx.functions.Action1;

final class SavingsCardSuccessAction implements Action1 {
    private final SavingsCardFragment fragment;

    private SavingsCardSuccessAction(SavingsCardFragment savingsCardFragment) {
        this.fragment = savingsCardFragment;
    }

    public static Action1 create(SavingsCardFragment savingsCardFragment) {
        return new SavingsCardSuccessAction(savingsCardFragment);
    }

    @Override
    public void call(Object user) {
        this.fragment.onUserLoaded((User) user);
    }
}
