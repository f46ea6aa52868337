package com.dorleza.azhelps.ui.fragment;

import io.realm.az;
import rx.c.b_2;

final class SavingsNoMedicationsRealmAction implements b_2 {
    private final SavingsNoMedicationsFragment fragment;

    private SavingsNoMedicationsRealmAction(SavingsNoMedicationsFragment savingsNoMedicationsFragment) {
        this.fragment = savingsNoMedicationsFragment;
    }

    public static b_2 create(SavingsNoMedicationsFragment savingsNoMedicationsFragment) {
        return new SavingsNoMedicationsRealmAction(savingsNoMedicationsFragment);
    }

    /**
     * Hands loaded az results to the fragment. The fragment stays referenced for as long as this
     * action is held.
     */
    @Override
    public void call(Object realmValues) {
        this.fragment.onResultsLoaded((az) realmValues);
    }
}
