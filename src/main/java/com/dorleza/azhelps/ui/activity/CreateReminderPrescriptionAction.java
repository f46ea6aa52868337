/*
 * Success callback for saving a prescription that hands each emitted Prescription to the
 * activity's onSaveSuccess.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.Prescription;

import rx.functions.Action1;

final class CreateReminderPrescriptionAction implements Action1 {

    private final CreateReminderActivity activity;

    private CreateReminderPrescriptionAction(CreateReminderActivity createReminderActivity) {
        activity = createReminderActivity;
    }

    public static Action1 create(CreateReminderActivity createReminderActivity) {
        return new CreateReminderPrescriptionAction(createReminderActivity);
    }

    @Override
    public void call(Object input) {
        // This has the same shape as the eligibility consumer; only the activity method called
        // differs. Pick the class by the stream it subscribes to.
        activity.onSaveSuccess((Prescription) input);
    }
}
