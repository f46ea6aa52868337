/*
 * Backs a RecyclerView that lists prescriptions followed by one footer row holding an
 * add-medication button. The live RealmResults drives the list: a change listener registered in
 * the constructor calls onDataChanged, which redraws every row. Small listener objects created in
 * onBindViewHolder call back into the package-private methods here, which forward row taps to the
 * OnPositionSelectedListener, footer taps to the AddButtonListener and info-label taps to a URL
 * opener. Both outside listeners are optional and are checked for null before use.
 */
package com.dorleza.azhelps.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.utils.IntentUtils;
import com.dorleza.azhelps.utils.TrademarkFormatter;

import io.realm.RealmResults;

public class CreateReminderSelectMedicationAdapter extends RecyclerView.Adapter<CreateReminderSelectMedicationViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private final RealmResults<Prescription> prescriptions;
    private OnPositionSelectedListener positionListener;
    private int selectedPosition = ListView.INVALID_POSITION;
    private AddButtonListener footerListener;

    public CreateReminderSelectMedicationAdapter(Context context, RealmResults<Prescription> prescriptions) {
        this.context = context;
        this.prescriptions = prescriptions;
        // Registering here keeps the list in step with the database without the caller notifying;
        // each change triggers a full notifyDataSetChanged.
        this.prescriptions.addChangeListener(PrescriptionsChangeListener.create(this));
        inflater = LayoutInflater.from(context);

        setHasStableIds(true);
    }

    void onItemClicked(int position, View view) {
        notifyPositionClicked(position);
    }

    /**
     * Reached only from rows whose getAzMedication() is non-null, because the info listener is
     * attached only in that branch of onBindViewHolder.
     */
    void openPrescribingInformation(Prescription prescription, View view) {
        IntentUtils.openUrl(context, prescription.getAzMedication().getPrescribingInformationUrl());
    }

    void onDataChanged(RealmResults results) {
        notifyDataSetChanged();
    }

    void notifyFooterClicked(View view) {
        if (footerListener != null) {
            footerListener.onAddMedication();
        }
    }

    private void notifyPositionClicked(int position) {
        if (positionListener != null) {
            positionListener.onSelected(position);
        }
    }

    private Prescription getPrescription(int position) {
        // Gives null past the last prescription; with 3 prescriptions, position 3 is the footer
        // and yields null, so getItemId falls back to 0.
        return position < prescriptions.size() ? prescriptions.get(position) : null;
    }

    // Prescription rows use view type 1, the trailing footer row uses 0
    @Override
    public int getItemViewType(int i) {
        return i >= prescriptions.size() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty result still shows the add button with a
        // count of 1.
        return prescriptions.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        Prescription prescription = getPrescription(position);
        return prescription != null ? prescription.getId().hashCode() : 0;
    }

    @Override
    public CreateReminderSelectMedicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = inflater.inflate(R.layout.item_medication_reminder, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_footer_add_medication_button, parent, false);
        }
        return new CreateReminderSelectMedicationViewHolder(view);
    }

    @Override
    public void onViewRecycled(CreateReminderSelectMedicationViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(final CreateReminderSelectMedicationViewHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            // Direct indexing works here because view type 1 is only returned for positions below
            // size().
            final Prescription prescription = prescriptions.get(position);

            if (prescription.getAzMedication() != null) {
                Medication azMedication = prescription.getAzMedication();
                holder.medicationName.setText(TrademarkFormatter.formatTrademark(azMedication.getBrandName()));
                holder.medicationGenericName.setText(azMedication.getGenericName());
                holder.medicationGenericName.setVisibility(View.VISIBLE);
                holder.prescribingInformation.setText(prescription.getAzMedication().getPrescribingInformationLabel());
                holder.prescribingInformation.setVisibility(View.VISIBLE);
                holder.prescribingInformation.setOnClickListener(SelectMedicationInfoClickListener.create(this, prescription));

            } else {
                holder.medicationName.setText(prescription.getUserMedication().getName());
                holder.medicationGenericName.setVisibility(View.GONE);
                // Clearing the listener matters because a recycled holder may still carry one from
                // an earlier branded row.
                holder.prescribingInformation.setOnClickListener(null);
                holder.prescribingInformation.setVisibility(View.GONE);
            }

            // The position is captured at bind time; notifyDataSetChanged after a data change
            // rebinds every row and refreshes it.
            holder.itemView.setOnClickListener(RowClickListener.create(this, position));

        } else if (holder.addNewMedicationButton != null) {
            holder.addNewMedicationButton.setOnClickListener(AddMedicationClickListener.create(this));
        }
    }

    public void setPositionListener(OnPositionSelectedListener positionListener) {
        this.positionListener = positionListener;
    }

    public void setFooterListener(AddButtonListener footerListener) {
        this.footerListener = footerListener;
    }

    public interface AddButtonListener {
        void onAddMedication();
    }
}
