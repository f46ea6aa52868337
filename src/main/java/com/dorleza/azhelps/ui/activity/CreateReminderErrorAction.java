/*
 * Error callback for the reminder save flow that forwards the emitted throwable to the activity's
 * onSaveError.
 */
package com.dorleza.azhelps.ui.activity;

import rx.functions.Action1;

final class CreateReminderErrorAction implements Action1 {

    private final CreateReminderActivity activity;

    private CreateReminderErrorAction(CreateReminderActivity createReminderActivity) {
        activity = createReminderActivity;
    }

    public static Action1 create(CreateReminderActivity createReminderActivity) {
        return new CreateReminderErrorAction(createReminderActivity);
    }

    @Override
    public void call(Object input) {
        // The input is cast to Throwable, so this works only as an error consumer.
        activity.onSaveError((Throwable) input);
    }
}
