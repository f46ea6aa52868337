/*
 * Rx subscriber action that hands each emitted Prescription to
 * EditUserMedicationActivity.setEditedPrescription in turn; values of any other type throw
 * ClassCastException.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.Prescription;

final class EditUserMedicationPrescriptionConsumer implements rx.functions.Action1 {

    private final EditUserMedicationActivity activity;

    private EditUserMedicationPrescriptionConsumer(EditUserMedicationActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(EditUserMedicationActivity activity) {
        return new EditUserMedicationPrescriptionConsumer(activity);
    }

    @Override
    public void call(Object prescription) {
        activity.setEditedPrescription((Prescription) prescription);
    }
}
