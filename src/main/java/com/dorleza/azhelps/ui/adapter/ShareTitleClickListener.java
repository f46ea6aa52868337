/*
 * Click listener holding only a MedicationDetailAdapter; each click goes, with the clicked view,
 * to onShareTitleClicked on that adapter.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

final class ShareTitleClickListener implements View.OnClickListener {
    private final MedicationDetailAdapter adapter;

    private ShareTitleClickListener(MedicationDetailAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(MedicationDetailAdapter medicationDetailAdapter) {
        return new ShareTitleClickListener(medicationDetailAdapter);
    }

    @Override
    public void onClick(View v) {
        adapter.onShareTitleClicked(v);
    }
}
