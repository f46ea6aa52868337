/*
 * Shared mapping step that passes each reminder form item through the activity's static
 * transformAltItem, the counterpart of the plain transform step.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.CreateReminderItem;

import rx.functions.Func1;

final class CreateReminderItemAltTransformFunction implements Func1 {

    /**
     * One stateless instance serves every caller, since call keeps nothing between invocations.
     */
    private static final CreateReminderItemAltTransformFunction INSTANCE
            = new CreateReminderItemAltTransformFunction();

    private CreateReminderItemAltTransformFunction() {
        // Instance creation blocked
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        return CreateReminderActivity.transformAltItem((CreateReminderItem) input);
    }
}
