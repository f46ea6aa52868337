/*
 * Opens the time picker for a reminder row when the row is tapped, forwarding the item and
 * bind-time position to CreateReminderAdapter.showTimePicker.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.CreateReminderItem;

final class TimePickerClickListener implements View.OnClickListener {

    private final CreateReminderAdapter adapter;

    private final CreateReminderItem item;

    /**
     * Captured at bind time; showTimePicker passes it on to TimePickerSetListener and uses it as
     * the dialog tag.
     */
    private final int position;

    private TimePickerClickListener(CreateReminderAdapter adapter, CreateReminderItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    /**
     * bindTimePickerClick creates a new instance for every bind of a time-picker row.
     */
    public static View.OnClickListener createTimePickerClickListener(CreateReminderAdapter adapter, CreateReminderItem item, int position) {
        return new TimePickerClickListener(adapter, item, position);
    }

    @Override
    public void onClick(View v) {
        adapter.showTimePicker(item, position, v);
    }

}
