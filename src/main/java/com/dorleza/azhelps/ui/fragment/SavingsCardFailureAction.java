/*
 * Error callback bound to one SavingsCardFragment that routes each Throwable to that fragment's
 * onUserError. SavingsCardErrorAction instead calls a static handler and holds no fragment.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

final class SavingsCardFailureAction implements Action1 {
    private final SavingsCardFragment fragment;

    private SavingsCardFailureAction(SavingsCardFragment savingsCardFragment) {
        this.fragment = savingsCardFragment;
    }

    public static Action1 create(SavingsCardFragment savingsCardFragment) {
        return new SavingsCardFailureAction(savingsCardFragment);
    }

    @Override
    public void call(Object throwable) {
        // A value that is not a Throwable throws ClassCastException before the fragment is called.
        this.fragment.onUserError((Throwable) throwable);
    }
}
