/*
 * Sets the nine view fields of a CreateReminderViewHolder from a row view, then resets them to
 * null on unbind. Every lookup is optional, so one holder class can back layouts that carry only
 * some of these views. For example, a row with just a title and a spinner gets those two fields
 * set, and the other seven stay null. unbind may run once per binding.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class CreateReminderViewHolder_ViewBinding<T extends CreateReminderViewHolder> implements Unbinder {
    protected T target;

    public CreateReminderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted string names the field in the error ButterKnife raises if the view found has
        // the wrong type.
        target.titleView = Utils.findOptionalViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.spinner = Utils.findOptionalViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.secondSpinner = Utils.findOptionalViewAsType(source, R.id.secondSpinner, "field 'secondSpinner'", Spinner.class);
        target.medicationName = Utils.findOptionalViewAsType(source, R.id.medicationName, "field 'medicationName'", TextView.class);
        target.medicationGenericName = Utils.findOptionalViewAsType(source, R.id.medicationGenericName, "field 'medicationGenericName'", TextView.class);
        target.prescribingInformation = Utils.findOptionalViewAsType(source, R.id.prescribingInformation, "field 'prescribingInformation'", TextView.class);
        target.pickerContent = Utils.findOptionalViewAsType(source, R.id.pickerContent, "field 'pickerContent'", TextView.class);
        target.createReminderItemButton = Utils.findOptionalViewAsType(source, R.id.createReminderItemButton, "field 'createReminderItemButton'", Button.class);
        target.switchAutoRefill = Utils.findOptionalViewAsType(source, R.id.switchAutoRefill, "field 'switchAutoRefill'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind again after it has succeeded throws IllegalStateException, because target
        // is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleView = null;
        target.spinner = null;
        target.secondSpinner = null;
        target.medicationName = null;
        target.medicationGenericName = null;
        target.prescribingInformation = null;
        target.pickerContent = null;
        target.createReminderItemButton = null;
        target.switchAutoRefill = null;

        // Clearing target is what makes that second call detectable.
        this.target = null;
    }
}
