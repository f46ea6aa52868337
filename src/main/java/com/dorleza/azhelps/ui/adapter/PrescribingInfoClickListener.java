/*
 * Click listener holding only a MedicationDetailAdapter; each click is handed, with the clicked
 * view, to the adapter's onPrescribingInfoClicked.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

final class PrescribingInfoClickListener implements View.OnClickListener {
    private final MedicationDetailAdapter adapter;

    private PrescribingInfoClickListener(MedicationDetailAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(MedicationDetailAdapter medicationDetailAdapter) {
        return new PrescribingInfoClickListener(medicationDetailAdapter);
    }

    @Override
    public void onClick(View v) {
        adapter.onPrescribingInfoClicked(v);
    }
}
