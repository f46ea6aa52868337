/*
 * Holds the views of one medication-selection row in a RecyclerView: three medication text labels
 * and an add-new-medication button, looked up by ButterKnife when the holder is built.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;

public class CreateReminderSelectMedicationViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.medicationName) TextView medicationName;
    @BindView(R.id.medicationGenericName) TextView medicationGenericName;
    @BindView(R.id.prescribingInformation) TextView prescribingInformation;
    @BindView(R.id.addNewMedicationButton) Button addNewMedicationButton;

    public CreateReminderSelectMedicationViewHolder(View itemView) {
        super(itemView);
        // Binding happens once here, so recycling the holder reuses these references.
        ButterKnife.bind(this, itemView);
    }
}
