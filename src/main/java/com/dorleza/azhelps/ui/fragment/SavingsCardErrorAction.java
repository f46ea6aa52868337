/*
 * A single shared, stateless error callback that passes each Throwable to SavingsCardFragment's
 * static handleError, so it captures no fragment instance.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

final class SavingsCardErrorAction implements Action1 {
    private static final Action1 INSTANCE = new SavingsCardErrorAction();

    private SavingsCardErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        SavingsCardFragment.handleError((Throwable) throwable);
    }
}
