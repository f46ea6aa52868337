/*
 * Click listener bound to one Medication: a click calls
 * MedicationOffersAdapter.openPrescribingInformation with that medication and the clicked view.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.Medication;

final class MedicationBindClickListener implements View.OnClickListener {
    private final MedicationOffersAdapter adapter;
    private final Medication medication;

    private MedicationBindClickListener(MedicationOffersAdapter adapter, Medication medication) {
        this.adapter = adapter;
        this.medication = medication;
    }

    /**
     * Captures the medication at creation, so a click always refers to the medication the row
     * showed when the listener was made.
     */
    public static View.OnClickListener create(MedicationOffersAdapter medicationOffersAdapter, Medication medication) {
        return new MedicationBindClickListener(medicationOffersAdapter, medication);
    }

    @Override
    public void onClick(View v) {
        adapter.openPrescribingInformation(medication, v);
    }
}
