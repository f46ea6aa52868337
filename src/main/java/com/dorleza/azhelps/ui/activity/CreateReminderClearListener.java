/*
 * Adapter selection-change callback that runs CreateReminderActivity.clearSelections on the item
 * list captured at creation each time the selection changes; it keeps no activity reference.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.ui.adapter.CreateReminderAdapter;

import java.util.List;

final class CreateReminderClearListener implements CreateReminderAdapter.SelectionChangeListener {

    /**
     * Only the reference is stored, so changes made to this list elsewhere are seen by the next
     * callback.
     */
    private final List items;

    private CreateReminderClearListener(List items) {
        this.items = items;
    }

    public static CreateReminderAdapter.SelectionChangeListener create(List items) {
        return new CreateReminderClearListener(items);
    }

    @Override
    public void onSelectionChanged() {
        CreateReminderActivity.clearSelections(items);
    }
}
