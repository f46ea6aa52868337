/*
 * Forwards a tap on an editable prescription row to PrescriptionAdapter.openMedicationDetail,
 * which acts only for rows that have an AZ medication.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.Prescription;

final class PrescriptionClickListener implements View.OnClickListener {

    private final PrescriptionAdapter adapter;
    /**
     * The prescription is captured at bind time, and a rebind attaches a fresh listener.
     */
    private final Prescription prescription;

    private PrescriptionClickListener(PrescriptionAdapter adapter, Prescription p) {
        this.adapter = adapter;
        this.prescription = p;
    }

    public static View.OnClickListener create(PrescriptionAdapter adapter, Prescription p) {
        return new PrescriptionClickListener(adapter, p);
    }

    @Override
    public void onClick(View v) {
        adapter.openMedicationDetail(prescription, v);
    }
}
