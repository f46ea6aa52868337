/*
 * View click listener that holds only its MedicationDetailAdapter and forwards every click, with
 * the clicked view, to the adapter's onIsiClicked.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

final class IsiClickListener implements View.OnClickListener {
    private final MedicationDetailAdapter adapter;

    private IsiClickListener(MedicationDetailAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(MedicationDetailAdapter medicationDetailAdapter) {
        return new IsiClickListener(medicationDetailAdapter);
    }

    @Override
    public void onClick(View v) {
        adapter.onIsiClicked(v);
    }
}
