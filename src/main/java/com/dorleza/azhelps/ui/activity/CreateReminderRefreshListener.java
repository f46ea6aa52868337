/*
 * Adapter add-button callback that calls openCreatePrescription on the
 * CreateReminderSelectMedicationActivity captured at creation; it carries no data from the
 * adapter, only the activity reference.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.ui.adapter.CreateReminderSelectMedicationAdapter;

final class CreateReminderRefreshListener implements CreateReminderSelectMedicationAdapter.AddButtonListener {
    private final CreateReminderSelectMedicationActivity activity;

    private CreateReminderRefreshListener(CreateReminderSelectMedicationActivity activity) {
        this.activity = activity;
    }

    public static CreateReminderSelectMedicationAdapter.AddButtonListener create(CreateReminderSelectMedicationActivity activity) {
        return new CreateReminderRefreshListener(activity);
    }

    @Override
    public void onAddMedication() {
        activity.openCreatePrescription();
    }
}
