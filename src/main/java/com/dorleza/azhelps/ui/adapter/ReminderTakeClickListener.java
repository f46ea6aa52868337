/*
 * Forwards a tap on a reminder row's take section to ReminderAdapter.notifyTakeReminderSelected,
 * which hands the prescription to the take-reminder listener if one is set.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.Prescription;

final class ReminderTakeClickListener implements View.OnClickListener {

    private final ReminderAdapter adapter;
    private final Prescription prescription;

    private ReminderTakeClickListener(ReminderAdapter adapter, Prescription p) {
        this.adapter = adapter;
        this.prescription = p;
    }

    public static View.OnClickListener create(ReminderAdapter adapter, Prescription p) {
        return new ReminderTakeClickListener(adapter, p);
    }

    @Override
    public void onClick(View v) {
        adapter.notifyTakeReminderSelected(prescription, v);
    }
}
