/*
 * Routes each emitted Prescription to the activity's onEligibilityLoaded handler.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.Prescription;

import rx.functions.Action1;

final class CreateReminderPrescriptionConsumer implements Action1 {

    private final CreateReminderActivity activity;

    private CreateReminderPrescriptionConsumer(CreateReminderActivity createReminderActivity) {
        activity = createReminderActivity;
    }

    public static Action1 create(CreateReminderActivity createReminderActivity) {
        return new CreateReminderPrescriptionConsumer(createReminderActivity);
    }

    @Override
    public void call(Object input) {
        // This looks like the save-success action but calls a different activity method. Swapping
        // the two classes would silently send results to the wrong handler.
        activity.onEligibilityLoaded((Prescription) input);
    }
}
