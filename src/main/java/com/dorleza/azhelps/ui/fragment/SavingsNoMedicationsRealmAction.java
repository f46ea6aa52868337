/*
 * Success callback bound to one SavingsNoMedicationsFragment that casts each emitted value to
 * RealmResults and hands it to onPrescriptionsLoaded.
 */
package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmResults;
import rx.functions.Action1;

final class SavingsNoMedicationsRealmAction implements Action1 {
    private final SavingsNoMedicationsFragment fragment;

    private SavingsNoMedicationsRealmAction(SavingsNoMedicationsFragment savingsNoMedicationsFragment) {
        this.fragment = savingsNoMedicationsFragment;
    }

    public static Action1 create(SavingsNoMedicationsFragment savingsNoMedicationsFragment) {
        return new SavingsNoMedicationsRealmAction(savingsNoMedicationsFragment);
    }

    @Override
    public void call(Object realmValues) {
        // Any non-RealmResults value throws ClassCastException before the fragment is called.
        this.fragment.onPrescriptionsLoaded((RealmResults) realmValues);
    }
}
