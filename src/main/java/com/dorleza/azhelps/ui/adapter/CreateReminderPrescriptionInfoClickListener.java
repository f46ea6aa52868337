/*
 * Forwards a click on the prescription info view to CreateReminderAdapter. It passes the
 * prescription bound when the listener was made, together with the clicked view.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.Prescription;

/**
 * Attached only when getAzMedication() is non-null, which onPrescriptionInfoClick relies on to
 * read the prescribing information URL.
 */
final class CreateReminderPrescriptionInfoClickListener implements View.OnClickListener {

    private final CreateReminderAdapter adapter;

    private final Prescription prescription;

    /**
     * Built only through createPrescriptionListener. Both references are kept for use at click
     * time.
     */
    private CreateReminderPrescriptionInfoClickListener(CreateReminderAdapter adapter, Prescription prescription) {
        this.adapter = adapter;
        this.prescription = prescription;
    }

    public static View.OnClickListener createPrescriptionListener(CreateReminderAdapter adapter, Prescription prescription) {
        return new CreateReminderPrescriptionInfoClickListener(adapter, prescription);
    }

    @Override
    public void onClick(View view) {
        adapter.onPrescriptionInfoClick(prescription, view);
    }
}
