/*
 * Opens the date picker for one reminder row when the row is tapped, passing the item and the
 * position captured at bind time to CreateReminderAdapter.showDatePicker.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.CreateReminderItem;

final class DatePickerClickListener implements View.OnClickListener {

    private final CreateReminderAdapter adapter;

    private final CreateReminderItem item;

    /**
     * The position from bind time; showDatePicker uses it as the dialog's fragment tag.
     */
    private final int position;

    private DatePickerClickListener(CreateReminderAdapter adapter, CreateReminderItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    /**
     * bindDatePickerClick installs a new instance on the row view at every bind.
     */
    public static View.OnClickListener createDatePickerClickListener(CreateReminderAdapter adapter, CreateReminderItem item, int position) {
        return new DatePickerClickListener(adapter, item, position);
    }

    @Override
    public void onClick(View v) {
        adapter.showDatePicker(item, position, v);
    }
}
