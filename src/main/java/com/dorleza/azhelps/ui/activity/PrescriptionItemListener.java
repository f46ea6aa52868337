/*
 * Adapts the prescription adapter's selection callback to the activity. create wraps a
 * CreatePrescriptionActivity, and each onSelected(index) is passed unchanged to that activity's
 * onMedicationSelected.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.ui.adapter.CreatePrescriptionAdapter.OnPrescriptionSelectedListener;

final class PrescriptionItemListener implements OnPrescriptionSelectedListener {
    private final CreatePrescriptionActivity activity;

    private PrescriptionItemListener(CreatePrescriptionActivity activity) {
        this.activity = activity;
    }

    public static OnPrescriptionSelectedListener create(CreatePrescriptionActivity activity) {
        return new PrescriptionItemListener(activity);
    }

    @Override
    public void onSelected(int index) {
        activity.onMedicationSelected(index);
    }
}
