/*
 * Opens a prescription's prescribing-information link when its label is tapped, by handing the
 * prescription captured at bind time to
 * CreateReminderSelectMedicationAdapter.openPrescribingInformation.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.Prescription;

/**
 * Holds the prescription bound to the row, so the link opened is the one for that row's medication
 * at tap time.
 */
final class SelectMedicationInfoClickListener implements View.OnClickListener {

    private final CreateReminderSelectMedicationAdapter adapter;
    private final Prescription prescription;

    private SelectMedicationInfoClickListener(CreateReminderSelectMedicationAdapter adapter, Prescription prescription) {
        this.adapter = adapter;
        this.prescription = prescription;
    }

    public static View.OnClickListener create(CreateReminderSelectMedicationAdapter adapter, Prescription prescription) {
        return new SelectMedicationInfoClickListener(adapter, prescription);
    }

    @Override
    public void onClick(View view) {
        adapter.openPrescribingInformation(prescription, view);
    }
}
