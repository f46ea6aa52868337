/*
 * Converts each reminder form item with the activity's toReminderInstant. Unlike the static
 * transform steps, it keeps a reference to the activity because toReminderInstant is an instance
 * method.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.CreateReminderItem;

import rx.functions.Func1;

final class CreateReminderItemValidationFunction implements Func1 {

    private final CreateReminderActivity activity;

    private CreateReminderItemValidationFunction(CreateReminderActivity createReminderActivity) {
        activity = createReminderActivity;
    }

    /**
     * Each call returns a new instance tied to the given activity.
     */
    public static Func1 create(CreateReminderActivity createReminderActivity) {
        return new CreateReminderItemValidationFunction(createReminderActivity);
    }

    @Override
    public Object call(Object input) {
        return activity.toReminderInstant((CreateReminderItem) input);
    }
}
