/*
 * View click listener bound to one SavingsNoMedicationsFragment that forwards every click to
 * onAddMedicationClicked. The fragment is fixed when create is called.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;

final class SavingsNoMedicationsClickListener implements View.OnClickListener {
    private final SavingsNoMedicationsFragment fragment;

    private SavingsNoMedicationsClickListener(SavingsNoMedicationsFragment savingsNoMedicationsFragment) {
        this.fragment = savingsNoMedicationsFragment;
    }

    public static View.OnClickListener create(SavingsNoMedicationsFragment savingsNoMedicationsFragment) {
        return new SavingsNoMedicationsClickListener(savingsNoMedicationsFragment);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through unchanged.
        this.fragment.onAddMedicationClicked(view);
    }
}
