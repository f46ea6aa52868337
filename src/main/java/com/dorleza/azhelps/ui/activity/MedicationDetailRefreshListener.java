/*
 * Implements the adapter's delete-confirmation callback by asking the medication detail screen to
 * delete the prescription.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.ui.adapter.MedicationDetailAdapter;

final class MedicationDetailRefreshListener implements MedicationDetailAdapter.DeleteConfirmListener {
    private final MedicationDetailMain detailMain;

    private MedicationDetailRefreshListener(MedicationDetailMain medicationDetailMain) {
        this.detailMain = medicationDetailMain;
    }

    public static MedicationDetailAdapter.DeleteConfirmListener create(MedicationDetailMain medicationDetailMain) {
        return new MedicationDetailRefreshListener(medicationDetailMain);
    }

    @Override
    public void onConfirm() {
        // onConfirm takes no arguments, so the screen must already know which prescription to
        // delete.
        this.detailMain.deletePrescription();
    }
}
