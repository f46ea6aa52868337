/*
 * Click listener bound to one Medication that forwards each click, with the clicked view, to
 * MedicationOffersAdapter.openOfferDetails.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.Medication;

final class MedicationClickListener implements View.OnClickListener {
    private final MedicationOffersAdapter adapter;
    private final Medication medication;

    private MedicationClickListener(MedicationOffersAdapter adapter, Medication medication) {
        this.adapter = adapter;
        this.medication = medication;
    }

    /**
     * The medication is fixed at creation; pointing a row at a different medication needs a new
     * listener.
     */
    public static View.OnClickListener create(MedicationOffersAdapter medicationOffersAdapter, Medication medication) {
        return new MedicationClickListener(medicationOffersAdapter, medication);
    }

    @Override
    public void onClick(View v) {
        adapter.openOfferDetails(medication, v);
    }
}
