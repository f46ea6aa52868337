/*
 * Turns a row position chosen in the adapter into a call to
 * CreateReminderSelectMedicationActivity.onMedicationClicked. The call also passes the
 * RealmResults captured at creation, so the activity can resolve the position against them.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.ui.adapter.OnPositionSelectedListener;

final class CreateReminderMedicationSelectListener implements OnPositionSelectedListener {

    private final CreateReminderSelectMedicationActivity activity;
    /**
     * Passed on exactly as stored; this listener does no bounds check, so matching the position to
     * these results is left to the activity.
     */
    private final io.realm.RealmResults medications;

    private CreateReminderMedicationSelectListener(CreateReminderSelectMedicationActivity activity,
                                                   io.realm.RealmResults medications) {
        this.activity = activity;
        this.medications = medications;
    }

    public static OnPositionSelectedListener create(CreateReminderSelectMedicationActivity activity,
                                                    io.realm.RealmResults medications) {
        return new CreateReminderMedicationSelectListener(activity, medications);
    }

    @Override
    public void onSelected(int position) {
        activity.onMedicationClicked(medications, position);
    }
}
