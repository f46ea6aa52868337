/*
 * Callback bound to one SavingsFragment that casts each emitted value to RealmResults before
 * handing it to the fragment.
 */
package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmResults;
import rx.functions.Action1;

final class SavingsRealmUpdateAction implements Action1 {
    private final SavingsFragment fragment;

    private SavingsRealmUpdateAction(SavingsFragment savingsFragment) {
        this.fragment = savingsFragment;
    }

    public static Action1 create(SavingsFragment savingsFragment) {
        return new SavingsRealmUpdateAction(savingsFragment);
    }

    /**
     * Routes az results to onPrescriptionsChanged, not onNoPrescriptions as SavingsRealmAction does.
     */
    @Override
    public void call(Object realmValues) {
        // Any other emitted type throws ClassCastException before onPrescriptionsChanged runs.
        this.fragment.onPrescriptionsChanged((RealmResults) realmValues);
    }
}
