/*
 * Holds one RecyclerView row's medication labels and its generic-name input, all looked up by
 * ButterKnife. When the row's root view is itself a RadioButtonLinearLayout, it is kept in
 * radioButtonLayout; otherwise that field stays null.
 */
package com.dorleza.azhelps.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ui.view.RadioButtonLinearLayout;

import rx.Subscription;

public class CreatePrescriptionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public slot for an Rx Subscription tied to this row; nothing here creates it or unsubscribes
     * it.
     */
    public Subscription subscription;

    @BindView(R.id.medicationName)
    TextView medicationName;

    @BindView(R.id.medicationGenericName)
    TextView medicationGenericName;

    @BindView(R.id.prescribingInformation)
    TextView medicationPrescribingInformation;

    @BindView(R.id.genericMedicationInput)
    EditText genericMedicationInput;

    RadioButtonLinearLayout radioButtonLayout;

    public CreatePrescriptionViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        if (itemView instanceof RadioButtonLinearLayout) {
            radioButtonLayout = (RadioButtonLinearLayout) itemView;
        }
    }
}
