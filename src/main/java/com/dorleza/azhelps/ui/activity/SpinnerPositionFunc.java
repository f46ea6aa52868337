/*
 * Stateless Rx mapping from a CreateReminderItem to its getSpinnerSelectedPosition value, served
 * by one shared instance; non-item inputs throw ClassCastException.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.CreateReminderItem;

final class SpinnerPositionFunc implements rx.functions.Func1 {
    private static final SpinnerPositionFunc INSTANCE = new SpinnerPositionFunc();

    private SpinnerPositionFunc() {
        // Intentionally empty
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object createReminderItem) {
        return ((CreateReminderItem) createReminderItem).getSpinnerSelectedPosition();
    }
}
