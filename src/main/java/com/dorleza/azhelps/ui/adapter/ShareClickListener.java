/*
 * Click listener holding only a MedicationDetailAdapter; each click goes, with the clicked view,
 * to onShareClicked on that adapter.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
    private final MedicationDetailAdapter adapter;

    private ShareClickListener(MedicationDetailAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(MedicationDetailAdapter medicationDetailAdapter) {
        return new ShareClickListener(medicationDetailAdapter);
    }

    @Override
    public void onClick(View v) {
        adapter.onShareClicked(v);
    }
}
