/*
 * Click handler that holds one prescription and its ReminderAdapter, and forwards each tap, with
 * the tapped view, to the adapter's notifyRefillSetupSelected.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.Prescription;

final class PrescriptionSecondaryClickListener implements View.OnClickListener {
    private final ReminderAdapter owner;
    private final Prescription prescription;

    private PrescriptionSecondaryClickListener(ReminderAdapter owner, Prescription prescription) {
        this.owner = owner;
        this.prescription = prescription;
    }

    /**
     * Factory method, so callers only see the plain View.OnClickListener type.
     */
    public static View.OnClickListener create(ReminderAdapter owner, Prescription prescription) {
        return new PrescriptionSecondaryClickListener(owner, prescription);
    }

    @Override
    public void onClick(View v) {
        owner.notifyRefillSetupSelected(prescription, v);
    }
}
