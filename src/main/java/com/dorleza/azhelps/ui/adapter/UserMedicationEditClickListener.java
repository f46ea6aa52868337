/*
 * Forwards a tap on a user-medication row's edit button to PrescriptionAdapter.notifySelected,
 * which hands the prescription to the select listener if one is set. The button is shown only in
 * readOnly mode.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.Prescription;

final class UserMedicationEditClickListener implements View.OnClickListener {

    private final PrescriptionAdapter adapter;
    private final Prescription prescription;

    private UserMedicationEditClickListener(PrescriptionAdapter adapter, Prescription p) {
        this.adapter = adapter;
        this.prescription = p;
    }

    public static View.OnClickListener create(PrescriptionAdapter adapter, Prescription p) {
        return new UserMedicationEditClickListener(adapter, p);
    }

    @Override
    public void onClick(View v) {
        adapter.notifySelected(prescription, v);
    }
}
