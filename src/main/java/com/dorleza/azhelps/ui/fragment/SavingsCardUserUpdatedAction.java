/*
 * Callback bound to one SavingsCardFragment that casts each emitted value to User and passes it to
 * onUserUpdated. SavingsCardSuccessAction, by contrast, routes users to onUserLoaded.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.User;
import rx.functions.Action1;

final class SavingsCardUserUpdatedAction implements Action1 {
    private final SavingsCardFragment fragment;

    private SavingsCardUserUpdatedAction(SavingsCardFragment savingsCardFragment) {
        this.fragment = savingsCardFragment;
    }

    public static Action1 create(SavingsCardFragment savingsCardFragment) {
        return new SavingsCardUserUpdatedAction(savingsCardFragment);
    }

    @Override
    public void call(Object user) {
        this.fragment.onUserUpdated((User) user);
    }
}
