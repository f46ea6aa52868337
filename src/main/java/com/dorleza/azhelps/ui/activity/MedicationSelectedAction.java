/*
 * Connects the medication selection dialog back to the prescription activity. It captures the list
 * position and medication the dialog was opened for, so the indication chosen later is reported
 * together with them.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.ui.fragment.MedicationSelectionDialog;

final class MedicationSelectedAction implements MedicationSelectionDialog.OnMedicationIndicationSelectedListener {

    private final CreatePrescriptionActivity activity;
    /**
     * Position and medication are fixed at creation, so each item the dialog is shown for needs a
     * new listener.
     */
    private final int position;
    private final Medication medication;

    private MedicationSelectedAction(CreatePrescriptionActivity createPrescriptionActivity, int selectedPosition,
                                     Medication selectedItem) {
        activity = createPrescriptionActivity;
        position = selectedPosition;
        medication = selectedItem;
    }

    public static MedicationSelectionDialog.OnMedicationIndicationSelectedListener create(
            CreatePrescriptionActivity createPrescriptionActivity,
            int selectedPosition,
            Medication selectedItem) {
        return new MedicationSelectedAction(createPrescriptionActivity, selectedPosition, selectedItem);
    }

    @Override
    public void onIndicationSelected(int which) {
        // which is the dialog's indication index; it is passed on unchanged after the stored
        // position and medication.
        activity.onIndicationSelected(position, medication, which);
    }
}
