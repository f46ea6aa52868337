/*
 * Forwards a tap on a reminder row's checkable area to ReminderAdapter.toggleChecked, along with
 * the holder and the position captured at bind.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

final class ReminderCheckboxClickListener implements View.OnClickListener {

    private final ReminderAdapter adapter;
    private final ReminderViewHolder holder;
    /**
     * This value is fixed at creation. Each bindReminder call attaches a new listener that holds
     * the current position.
     */
    private final int position;

    private ReminderCheckboxClickListener(ReminderAdapter adapter, ReminderViewHolder p, int position) {
        this.adapter = adapter;
        this.holder = p;
        this.position = position;
    }

    public static View.OnClickListener create(ReminderAdapter adapter, ReminderViewHolder p, int position) {
        return new ReminderCheckboxClickListener(adapter, p, position);
    }

    @Override
    public void onClick(View v) {
        adapter.toggleChecked(holder, position, v);
    }
}
