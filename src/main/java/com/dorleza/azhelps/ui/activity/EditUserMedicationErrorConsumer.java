/*
 * Rx error action that passes the failure to EditUserMedicationActivity.onRenameFailed; the cast
 * requires the emitted object to be a Throwable, as an Rx error callback receives.
 */
package com.dorleza.azhelps.ui.activity;

final class EditUserMedicationErrorConsumer implements rx.functions.Action1 {
    private final EditUserMedicationActivity activity;

    private EditUserMedicationErrorConsumer(EditUserMedicationActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(EditUserMedicationActivity activity) {
        return new EditUserMedicationErrorConsumer(activity);
    }

    @Override
    public void call(Object e) {
        activity.onRenameFailed((Throwable) e);
    }
}
