/*
 * Routes a tap on one create-reminder row to CreateReminderAdapter.showWeeklyPicker, passing along
 * the item and adapter position captured when this listener was built.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.CreateReminderItem;

final class CreateReminderItemClickListener implements View.OnClickListener {

    private final CreateReminderAdapter adapter;
    private final CreateReminderItem item;
    /**
     * Fixed at creation, so it is the position at bind time, not a position looked up when the tap
     * arrives.
     */
    private final int position;

    private CreateReminderItemClickListener(CreateReminderAdapter adapter, CreateReminderItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public static View.OnClickListener create(CreateReminderAdapter adapter, CreateReminderItem item, int position) {
        return new CreateReminderItemClickListener(adapter, item, position);
    }

    @Override
    public void onClick(View view) {
        adapter.showWeeklyPicker(item, position, view);
    }
}
