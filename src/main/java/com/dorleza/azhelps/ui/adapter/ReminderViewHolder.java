/*
 * Holds the views of one reminder row for a RecyclerView: medication names and prescribing
 * information, a switch, frequency and time texts for take reminders, a refill frequency, their
 * two layouts, and a checkbox with its container. ButterKnife sets all of them in the constructor.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;

public class ReminderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.medicationName)
    TextView medicationName;

    @BindView(R.id.medicationGenericName)
    TextView medicationGenericName;

    @BindView(R.id.prescribingInformation)
    TextView prescribingInformation;

    /**
     * The field is named reminderSwitch though the view id is reminderEnabledSwitch; the binding
     * maps one to the other.
     */
    @BindView(R.id.reminderEnabledSwitch)
    SwitchCompat reminderSwitch;

    @BindView(R.id.reminderFrequency)
    TextView reminderFrequency;

    @BindView(R.id.reminderTimes)
    TextView reminderTimes;

    @BindView(R.id.takeReminderLayout)
    View takeReminderLayout;

    @BindView(R.id.refillReminderFrequency)
    TextView refillReminderFrequency;

    @BindView(R.id.refillReminderLayout)
    View refillReminderLayout;

    @BindView(R.id.checkbox)
    CheckBox reminderCheckbox;

    @BindView(R.id.checkableContainer)
    LinearLayout checkableContainer;

    public ReminderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
