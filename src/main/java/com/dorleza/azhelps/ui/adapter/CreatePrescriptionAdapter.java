/*
 * Backs the list for choosing a prescription: position 0 is a free-text medication row and
 * positions from 1 show the Realm medications. A radio click on a medication row runs
 * toggleSelection, while applySelection also hides the medication rows while its flag is checked;
 * both end in setSelectedPosition, which notifies selectionListener. selectedPosition,
 * selectedOption and searchText are the shared state that buildPrescription turns into a
 * Prescription. The text row's RxBinding subscription lives on its holder, and releaseHolder ends
 * it when the holder is recycled.
 */
package com.dorleza.azhelps.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.realm.RealmString;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.utils.InputFilters;
import com.dorleza.azhelps.utils.IntentUtils;
import com.dorleza.azhelps.utils.TrademarkFormatter;

public class CreatePrescriptionAdapter extends RecyclerView.Adapter<CreatePrescriptionViewHolder> {
    private final Context context;
    private final io.realm.RealmResults<Medication> medications;
    private final LayoutInflater inflater;
    /**
     * Told the new position, or -1 when cleared, after each setSelectedPosition call;
     * clearSelection does not notify it.
     */
    private OnPrescriptionSelectedListener selectionListener;

    /**
     * -1 means nothing selected, 0 the text row, and n from 1 the medication at index n - 1.
     */
    private int selectedPosition = -1;
    private RealmString selectedOption;
    private String searchText;
    /**
     * When false, getItemCount is 1 and only the text row is shown.
     */
    private Boolean headerVisible = true;

    public CreatePrescriptionAdapter(Context context, io.realm.RealmResults<Medication> medications) {
        this.context = context;
        this.medications = medications;
        medications.addChangeListener(RefillChangeListener.create(this));
        this.inflater = LayoutInflater.from(context);
    }

    static Boolean hasText(CharSequence text) {
        return text.length() > 0;
    }

    /**
     * Same row: checked keeps it, unchecked clears it to -1. Different row: it becomes selected
     * whatever checked says. Example: with 3 selected, (3, false) gives -1, while (5, false) gives
     * 5 with selectedOption null.
     */
    private void setSelectedPosition(int newPosition, boolean checked) {
        if (selectedPosition == newPosition) {
            if (!checked) {
                selectedPosition = -1;
                selectedOption = null;
            }
        } else {
            selectedPosition = newPosition;
            selectedOption = null;
        }

        if (selectionListener != null) {
            selectionListener.onSelected(selectedPosition);
        }
    }

    /**
     * Notifies only on a real change, inserting or removing medications.size() rows from position
     * 1, which matches getItemCount moving between size + 1 and 1; with 4 medications, hiding
     * removes positions 1 to 4.
     */
    private void setHeaderVisible(Boolean value) {
        boolean oldValue = headerVisible;
        headerVisible = value;
        boolean changed = oldValue != headerVisible;

        if (changed) {
            if (headerVisible) {
                notifyItemRangeInserted(1, medications.size());
            } else {
                notifyItemRangeRemoved(1, medications.size());
            }
        }
    }

    void applySelection(final int position, final Boolean checked) {
        selectAt(position, checked);
    }

    private void selectAt(final int position, final Boolean checked) {
        // Rows are shown or hidden before setSelectedPosition runs, so selectionListener is called
        // after the item count has already changed.
        setHeaderVisible(!checked);
        setSelectedPosition(position, checked);
    }

    // Position 0 is the free-text medication row, so medications start at position 1.
    private Medication medicationAt(int position) {
        return medications.get(position - 1);
    }

    @Override
    public int getItemCount() {
        return headerVisible ? medications.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position below 1, including the -1 of no selection, is type 0, the text row; all
        // others are type 1.
        return position < 1 ? 0 : 1;
    }

    @Override
    public CreatePrescriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CreatePrescriptionViewHolder createHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == 1) {
            view = inflater.inflate(R.layout.item_medication_radio_layout, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_generic_medication, parent, false);
        }

        return new CreatePrescriptionViewHolder(view);
    }

    public void setSelection(int position, RealmString name) {
        this.selectedOption = name;
        // A null name counts as unchecked, so passing null for the already selected position
        // clears the selection.
        setSelectedPosition(position, name != null);
    }

    @Override
    public void onViewRecycled(CreatePrescriptionViewHolder holder) {
        releaseHolder(holder);
    }

    @Override
    public void onBindViewHolder(CreatePrescriptionViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public Prescription buildPrescription() {
        // With no selection, -1 maps to type 0, so the result comes from searchText, which stays
        // null until setSearchText runs.
        int type = getItemViewType(selectedPosition);
        if (type == 0) {
            return Prescription.createFromUserMedication(searchText);
        } else {
            return Prescription.createFromMedication(medicationAt(selectedPosition), selectedOption);
        }
    }

    void openPrescribingInfo(Medication medication, View v) {
        IntentUtils.openUrl(context, medication.getPrescribingInformationUrl());
    }

    void setSearchText(CharSequence text) {
        this.searchText = text.toString();
    }

    public RealmString getSelectedOption() {
        return selectedOption;
    }

    void onDataChanged(io.realm.RealmResults changed) {
        notifyDataSetChanged();
    }

    public void releaseHolder(CreatePrescriptionViewHolder holder) {
        super.onViewRecycled(holder);
        // Unsubscribing stops a recycled text row's stream from still acting on this adapter with
        // its old position.
        if (holder.subscription != null) {
            holder.subscription.unsubscribe();
            holder.subscription = null;
        }
    }

    public void bindHolder(CreatePrescriptionViewHolder holder, final int position) {
        // The holder's own view type picks the branch, so the text row at position 0 never reaches
        // medicationAt.
        final int viewType = holder.getItemViewType();

        if (viewType == 1) {
            Medication medication = medicationAt(position);

            holder.medicationName.setText(TrademarkFormatter.formatTrademark(medication.getBrandName()));
            holder.medicationGenericName.setText(medication.getGenericName());
            holder.medicationPrescribingInformation.setText(medication.getPrescribingInformationLabel());
            // Listeners capture the medication and position at bind time; each rebind replaces
            // them.
            holder.medicationPrescribingInformation.setOnClickListener(CreatePrescriptionInfoClickListener.create(this, medication));

            // Checked state is recomputed on every bind because holders are reused across rows.
            holder.radioButtonLayout.setChecked(position == selectedPosition);
            holder.radioButtonLayout.setOnClickListener(CreatePrescriptionRowClickListener.create(this, holder, position));

        } else if (holder.genericMedicationInput != null) {
            InputFilters.appendInputFilter(holder.genericMedicationInput);

            // Kept on the holder so releaseHolder can end it when the row is recycled.
            // The text already in the field when bound is skipped: only typing changes the selection.
            holder.subscription = com.jakewharton.rxbinding.widget.RxTextView.textChanges(holder.genericMedicationInput)
                    .skip(1)
                    .doOnNext(FilterTextAction.create(this))
                    .map(CharSequenceMapper.getInstance())
                    .subscribe(CheckedPositionAction.create(this, position));
        }
    }

    void toggleSelection(CreatePrescriptionViewHolder holder, int position, View v) {
        holder.radioButtonLayout.toggle();
        // The radio's state after the toggle becomes the checked flag, so clicking the selected
        // row unchecks it and clears the selection.
        setSelectedPosition(position, holder.radioButtonLayout.isChecked());
    }

    public Medication getMedication(int position) {
        // Returns null for position 0 or below instead of indexing medications at -1 or less.
        return position < 1 ? null : medicationAt(position);
    }

    public void clearSelection(int position) {
        // Resets both fields without notifying selectionListener or changing header visibility,
        // and redraws only the given position.
        selectedPosition = -1;
        selectedOption = null;
        notifyItemChanged(position);
    }

    public void setBrandSelectionListener(OnPrescriptionSelectedListener listener) {
        this.selectionListener = listener;
    }

    public interface OnPrescriptionSelectedListener {
        void onSelected(int position);
    }
}
