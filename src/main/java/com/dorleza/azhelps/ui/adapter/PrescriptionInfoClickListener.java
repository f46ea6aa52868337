/*
 * Forwards a tap on the prescribing-information label to
 * PrescriptionAdapter.openPrescribingInformation, which opens the medication's
 * prescribing-information URL.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.Prescription;

final class PrescriptionInfoClickListener implements View.OnClickListener {

    private final PrescriptionAdapter adapter;
    /**
     * The listener is attached only to rows whose AZ medication is non-null, which
     * openPrescribingInformation relies on.
     */
    private final Prescription prescription;

    private PrescriptionInfoClickListener(PrescriptionAdapter adapter, Prescription p) {
        this.adapter = adapter;
        this.prescription = p;
    }

    public static View.OnClickListener create(PrescriptionAdapter adapter, Prescription p) {
        return new PrescriptionInfoClickListener(adapter, p);
    }

    @Override
    public void onClick(View v) {
        adapter.openPrescribingInformation(prescription, v);
    }
}
