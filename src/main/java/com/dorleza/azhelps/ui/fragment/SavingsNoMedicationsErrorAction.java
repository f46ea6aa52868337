package com.dorleza.azhelps.ui.fragment;

import rx.c.b_2;

final class SavingsNoMedicationsErrorAction implements b_2 {
    private static final b_2 INSTANCE = new SavingsNoMedicationsErrorAction();

    private SavingsNoMedicationsErrorAction() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Only logs the stack trace; the fragment is not notified of the failure.
     */
    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
