/*
 * Forwards a switch change to ReminderAdapter.onReminderSwitchChanged, which saves the new state
 * in Realm and rebinds the row. bindReminder attaches this listener only after it has set the
 * switch state, so rebinding never fires it.
 */
package com.dorleza.azhelps.ui.adapter;

import android.widget.CompoundButton;

import com.dorleza.azhelps.model.Prescription;

final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final ReminderAdapter adapter;
    private final Prescription prescription;
    /**
     * The adapter passes this position to notifyItemChanged after the write.
     */
    private final int position;

    private ReminderSwitchListener(ReminderAdapter adapter, Prescription p, int position) {
        this.adapter = adapter;
        this.prescription = p;
        this.position = position;
    }

    public static CompoundButton.OnCheckedChangeListener create(ReminderAdapter adapter, Prescription p, int position) {
        return new ReminderSwitchListener(adapter, p, position);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.onReminderSwitchChanged(prescription, position, buttonView, isChecked);
    }
}
