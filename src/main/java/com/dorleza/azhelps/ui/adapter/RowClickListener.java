/*
 * Sends a tap on a prescription row to CreateReminderSelectMedicationAdapter.onItemClicked, which
 * passes the stored position on to the position listener if one is set.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

final class RowClickListener implements View.OnClickListener {

    private final CreateReminderSelectMedicationAdapter adapter;
    private final int position;

    private RowClickListener(CreateReminderSelectMedicationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(CreateReminderSelectMedicationAdapter adapter, int position) {
        return new RowClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClicked(position, view);
    }
}
