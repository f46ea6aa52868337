/*
 * Assigns the four view fields of a CreateReminderSelectMedicationViewHolder from a row view and
 * clears them on unbind. All four lookups are optional, so a row layout with only some of these
 * ids binds without error and leaves the rest null.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class CreateReminderSelectMedicationViewHolder_ViewBinding<T extends CreateReminderSelectMedicationViewHolder> implements Unbinder {
    protected T target;

    public CreateReminderSelectMedicationViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Any of these fields may be null afterwards, so callers must check before using them.
        target.medicationName = Utils.findOptionalViewAsType(source, R.id.medicationName, "field 'medicationName'", TextView.class);
        target.medicationGenericName = Utils.findOptionalViewAsType(source, R.id.medicationGenericName, "field 'medicationGenericName'", TextView.class);
        target.prescribingInformation = Utils.findOptionalViewAsType(source, R.id.prescribingInformation, "field 'prescribingInformation'", TextView.class);
        target.addNewMedicationButton = Utils.findOptionalViewAsType(source, R.id.addNewMedicationButton, "field 'addNewMedicationButton'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.medicationName = null;
        target.medicationGenericName = null;
        target.prescribingInformation = null;
        target.addNewMedicationButton = null;

        this.target = null;
    }
}
