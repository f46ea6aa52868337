/*
 * Shared mapping step that passes each reminder form item through the activity's static
 * transformItem.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.CreateReminderItem;

import rx.functions.Func1;

final class CreateReminderItemTransformFunction implements Func1 {

    private static final CreateReminderItemTransformFunction INSTANCE = new CreateReminderItemTransformFunction();

    private CreateReminderItemTransformFunction() {
        // Instance creation blocked
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        // Only CreateReminderItem inputs are accepted; anything else throws ClassCastException
        // before transformItem runs.
        return CreateReminderActivity.transformItem((CreateReminderItem) input);
    }
}
