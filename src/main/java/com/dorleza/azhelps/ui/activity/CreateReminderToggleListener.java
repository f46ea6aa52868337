/*
 * Relays auto-refill switch changes from the reminder adapter to
 * CreateReminderActivity.refreshItems, along with the captured item list, so the activity updates
 * that list for the toggled row.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.ui.adapter.CreateReminderAdapter;

import java.util.List;

final class CreateReminderToggleListener implements CreateReminderAdapter.AutoRefillListener {

    private final CreateReminderActivity activity;
    private final List items;

    private CreateReminderToggleListener(CreateReminderActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    public static CreateReminderAdapter.AutoRefillListener create(CreateReminderActivity activity, List items) {
        return new CreateReminderToggleListener(activity, items);
    }

    @Override
    public void onAutoRefillChanged(boolean isChecked, int position, int supplyRemaining) {
        // The new checked state, the row position and the remaining supply count are forwarded
        // unchanged, in that order.
        activity.refreshItems(items, isChecked, position, supplyRemaining);
    }
}
