/*
 * Forwards a tap on the footer's add-medication button to
 * CreateReminderSelectMedicationAdapter.notifyFooterClicked, which calls the footer listener only
 * if one has been set.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

final class AddMedicationClickListener implements View.OnClickListener {

    private final CreateReminderSelectMedicationAdapter adapter;

    private AddMedicationClickListener(CreateReminderSelectMedicationAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(CreateReminderSelectMedicationAdapter adapter) {
        return new AddMedicationClickListener(adapter);
    }

    @Override
    public void onClick(View view) {
        adapter.notifyFooterClicked(view);
    }
}
