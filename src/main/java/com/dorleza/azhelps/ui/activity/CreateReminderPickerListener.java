/*
 * Relays picker period changes from the reminder adapter to CreateReminderActivity.addTimeItems,
 * together with the item list captured at creation, so the activity works on that list.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.CreateReminderItem;
import com.dorleza.azhelps.ui.adapter.CreateReminderAdapter;

import java.util.List;

final class CreateReminderPickerListener implements
        CreateReminderAdapter.PeriodChangeListener {

    private final CreateReminderActivity activity;
    private final List items;

    private CreateReminderPickerListener(CreateReminderActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    public static CreateReminderAdapter.PeriodChangeListener create(CreateReminderActivity activity, List items) {
        return new CreateReminderPickerListener(activity, items);
    }

    @Override
    public void onPeriodChanged(int selection, CreateReminderItem.PickerType type, int position) {
        // The selected value, the picker type and the adapter position that raised the change are
        // passed through unchanged, in that order.
        activity.addTimeItems(items, selection, type, position);
    }
}
