/*
 * Click listener bound to one string: a click calls MedicationDetailAdapter.onWebClicked with that
 * string and the clicked view, so the text is fixed when the listener is made.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

final class StringClickListener implements View.OnClickListener {
    private final MedicationDetailAdapter adapter;
    private final String text;

    private StringClickListener(MedicationDetailAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    public static View.OnClickListener create(MedicationDetailAdapter medicationDetailAdapter, String text) {
        return new StringClickListener(medicationDetailAdapter, text);
    }

    @Override
    public void onClick(View v) {
        adapter.onWebClicked(text, v);
    }
}
