/*
 * A single shared, stateless error callback that only prints each Throwable's stack trace to
 * standard error.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

final class SavingsNoMedicationsErrorAction implements Action1 {
    private static final Action1 INSTANCE = new SavingsNoMedicationsErrorAction();

    private SavingsNoMedicationsErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
