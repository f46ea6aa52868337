/*
 * Connects the auto-refill switch in one reminder row to CreateReminderAdapter. It holds the row's
 * item and adapter position as they were at bind time, and forwards each checked-state change to
 * onAutoRefillToggled.
 */
package com.dorleza.azhelps.ui.adapter;

import android.widget.CompoundButton;

import com.dorleza.azhelps.model.CreateReminderItem;

final class AutoRefillCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final CreateReminderAdapter adapter;

    private final CreateReminderItem item;

    /**
     * The adapter position captured when the row was bound; it is passed on unchanged, so it is
     * only as current as that bind.
     */
    private final int position;

    private AutoRefillCheckedListener(CreateReminderAdapter adapter, CreateReminderItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    /**
     * bindSwitch creates a fresh instance on every bind, after clearing the old listener and
     * setting the checked state.
     */
    public static CompoundButton.OnCheckedChangeListener createAutoRefillListener(CreateReminderAdapter adapter, CreateReminderItem item, int position) {
        return new AutoRefillCheckedListener(adapter, item, position);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        adapter.onAutoRefillToggled(item, position, compoundButton, isChecked);
    }
}
