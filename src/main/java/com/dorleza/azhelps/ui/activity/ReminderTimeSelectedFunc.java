/*
 * Stateless Rx mapping from a CreateReminderItem to the value of its getTimeSelected; a single
 * shared instance is reused, and other input types throw ClassCastException.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.CreateReminderItem;

final class ReminderTimeSelectedFunc implements rx.functions.Func1 {
    private static final ReminderTimeSelectedFunc INSTANCE = new ReminderTimeSelectedFunc();

    private ReminderTimeSelectedFunc() {
        // Intentionally empty
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object createReminderItem) {
        return ((CreateReminderItem) createReminderItem).getTimeSelected();
    }
}
