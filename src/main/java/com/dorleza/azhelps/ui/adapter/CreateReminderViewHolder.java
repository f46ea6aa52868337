/*
 * Holds the views a create-reminder row may show: a title, two spinners, three medication labels,
 * a picker text, an item button and an auto-refill switch. ButterKnife looks them all up at
 * construction.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;

public class CreateReminderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title) TextView titleView;
    @BindView(R.id.spinner) Spinner spinner;
    @BindView(R.id.secondSpinner) Spinner secondSpinner;
    @BindView(R.id.medicationName) TextView medicationName;
    @BindView(R.id.medicationGenericName) TextView medicationGenericName;
    @BindView(R.id.prescribingInformation) TextView prescribingInformation;
    @BindView(R.id.pickerContent) TextView pickerContent;
    @BindView(R.id.createReminderItemButton) Button createReminderItemButton;
    @BindView(R.id.switchAutoRefill) SwitchCompat switchAutoRefill;

    public CreateReminderViewHolder(View itemView) {
        super(itemView);
        // A layout may contain only some of these ids; the matching binding looks each one up as
        // optional and leaves absent views null.
        ButterKnife.bind(this, itemView);
    }
}
