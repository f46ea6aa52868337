/*
 * Callback bound to one SavingsFragment that casts each emitted value to RealmResults before
 * calling into the fragment.
 */
package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmResults;
import rx.functions.Action1;

final class SavingsRealmAction implements Action1 {
    private final SavingsFragment fragment;

    private SavingsRealmAction(SavingsFragment savingsFragment) {
        this.fragment = savingsFragment;
    }

    /**
     * Each call builds a fresh action tied to the given fragment. No null check is made here.
     */
    public static Action1 create(SavingsFragment savingsFragment) {
        return new SavingsRealmAction(savingsFragment);
    }

    /**
     * Passes the az results to onNoPrescriptions; SavingsRealmAction's counterpart
     * SavingsRealmUpdateAction routes them to onPrescriptionsChanged.
     */
    @Override
    public void call(Object realmValues) {
        // Any non-RealmResults value throws ClassCastException before onNoPrescriptions runs.
        this.fragment.onNoPrescriptions((RealmResults) realmValues);
    }
}
