package com.dorleza.azhelps.ui.fragment;

import io.realm.az;
import rx.c.b_2;

final class SavingsRealmUpdateAction implements b_2 {
    private final SavingsFragment fragment;

    private SavingsRealmUpdateAction(SavingsFragment savingsFragment) {
        this.fragment = savingsFragment;
    }

    public static b_2 create(SavingsFragment savingsFragment) {
        return new SavingsRealmUpdateAction(savingsFragment);
    }

    /**
     * Routes az results to onResultsUpdated, not to onResultsLoaded as SavingsRealmAction does.
     */
    @Override
    public void call(Object realmValues) {
        this.fragment.onResultsUpdated((az) realmValues);
    }
}
