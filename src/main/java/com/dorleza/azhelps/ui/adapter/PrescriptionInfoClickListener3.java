package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.Prescription;

/**
 * Opens the prescribing-information URL of the prescription captured at bind time. It is attached
 * only to rows that have a catalogue medication.
 */
final class PrescriptionInfoClickListener3 implements View.OnClickListener {

    private final PrescriptionAdapter2 adapter;
    private final Prescription prescription;

    private PrescriptionInfoClickListener3(PrescriptionAdapter2 adapter, Prescription prescription) {
        this.adapter = adapter;
        this.prescription = prescription;
    }

    public static View.OnClickListener create(PrescriptionAdapter2 adapter, Prescription prescription) {
        return new PrescriptionInfoClickListener3(adapter, prescription);
    }

    @Override
    public void onClick(View view) {
        adapter.openPrescribingInformation(prescription, view);
    }
}
