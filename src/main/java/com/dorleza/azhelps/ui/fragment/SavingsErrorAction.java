package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

final class SavingsErrorAction implements Action1 {
    private static final Action1 INSTANCE = new SavingsErrorAction();

    private SavingsErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    /**
     * Stateless and logs as SavingsFragment's offer loading does, so one instance is shared.
     */
    @Override
    public void call(Object throwable) {
        android.util.Log.e("SavingsFragment", "loadOffers: ", (Throwable) throwable);
    }
}
