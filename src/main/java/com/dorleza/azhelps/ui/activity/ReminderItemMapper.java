/*
 * Rx mapping that asks CreateReminderActivity.isSectionItem about each CreateReminderItem and
 * emits the activity's answer in place of the item; non-item inputs throw ClassCastException.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.CreateReminderItem;

final class ReminderItemMapper implements rx.functions.Func1 {

    private final CreateReminderActivity activity;

    private ReminderItemMapper(CreateReminderActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Func1 create(CreateReminderActivity activity) {
        return new ReminderItemMapper(activity);
    }

    @Override
    public Object call(Object createReminderItem) {
        return activity.isSectionItem((CreateReminderItem) createReminderItem);
    }
}
