package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.Prescription;

/**
 * Click handler that ties one prescription to its adapter row and passes each tap, with the tapped
 * view, to the adapter's refill callback.
 */
final class PrescriptionPrimaryClickListener implements View.OnClickListener {
    private final ReminderAdapter owner;
    private final Prescription prescription;

    private PrescriptionPrimaryClickListener(ReminderAdapter owner, Prescription prescription) {
        this.owner = owner;
        this.prescription = prescription;
    }

    public static View.OnClickListener create(ReminderAdapter owner, Prescription prescription) {
        return new PrescriptionPrimaryClickListener(owner, prescription);
    }

    @Override
    public void onClick(View v) {
        owner.notifyRefillSelected(prescription, v);
    }
}
