package com.dorleza.azhelps.ui.fragment;

import io.realm.az;
import rx.c.b_2;

final class SavingsRealmAction implements b_2 {
    private final SavingsFragment fragment;

    private SavingsRealmAction(SavingsFragment savingsFragment) {
        this.fragment = savingsFragment;
    }

    public static b_2 create(SavingsFragment savingsFragment) {
        return new SavingsRealmAction(savingsFragment);
    }

    /**
     * Passes the az results to onResultsLoaded; SavingsRealmAction's counterpart
     * SavingsRealmUpdateAction routes them to onResultsUpdated.
     */
    @Override
    public void call(Object realmValues) {
        this.fragment.onResultsLoaded((az) realmValues);
    }
}
