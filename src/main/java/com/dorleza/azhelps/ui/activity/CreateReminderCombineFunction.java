/*
 * Two-argument RxJava combiner that pairs a take reminder with a refill reminder and returns
 * whatever the activity's savePrescription builds from them.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.RefillReminder;
import com.dorleza.azhelps.model.TakeReminder;

import rx.functions.Func2;

final class CreateReminderCombineFunction implements Func2 {

    private final CreateReminderActivity activity;

    private CreateReminderCombineFunction(CreateReminderActivity createReminderActivity) {
        activity = createReminderActivity;
    }

    public static Func2 create(CreateReminderActivity createReminderActivity) {
        return new CreateReminderCombineFunction(createReminderActivity);
    }

    @Override
    public Object call(Object takeReminder, Object refillReminder) {
        // The first value must be the take reminder and the second the refill reminder; otherwise
        // the casts throw ClassCastException.
        return activity.savePrescription((TakeReminder) takeReminder, (RefillReminder) refillReminder);
    }
}
