/*
 * Holds the views of one prescription row for a RecyclerView: medication names, prescribing
 * information, reminder text, an edit label, a checkbox with its container, and a chevron image.
 * ButterKnife sets all of them in the constructor.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;

public class PrescriptionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.medicationName)
    TextView medicationName;

    @BindView(R.id.medicationGenericName)
    TextView medicationGenericName;

    @BindView(R.id.prescribingInformation)
    TextView prescribingInformation;

    @BindView(R.id.reminder)
    TextView reminder;

    @BindView(R.id.editPrescriptionMedicationName)
    TextView editPrescriptionMedicationName;

    /**
     * The field name differs from the checkbox id it is bound to.
     */
    @BindView(R.id.checkbox)
    CheckBox prescriptionCheckBox;

    @BindView(R.id.chevron)
    ImageView chevron;

    @BindView(R.id.checkableContainer)
    View checkableContainer;

    public PrescriptionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
