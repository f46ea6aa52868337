/*
 * Adapts a caller-supplied list of Medication objects to an AdapterView, with one
 * R.layout.item_medication row each. getView reuses a recycled row's tagged ViewHolder when one is
 * passed and inflates a new row otherwise. It then shows the brand name through
 * TrademarkFormatter, the generic name and the prescribing-information label. Tapping that label
 * opens the medication's prescribing-information URL via IntentUtils.
 */
package com.dorleza.azhelps.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.utils.IntentUtils;
import com.dorleza.azhelps.utils.TrademarkFormatter;

import java.util.List;

public class MedicationAdapter extends BaseAdapter {
    private final Context context;
    private final List<Medication> medications;

    public MedicationAdapter(Context context, List<Medication> medications) {
        this.context = context;
        this.medications = medications;
    }

    public Medication getMedication(int position) {
        return medications.get(position);
    }

    void openPrescribingInformation(Medication medication, View view) {
        IntentUtils.openUrl(context, medication.getPrescribingInformationUrl());
    }

    @Override
    public int getCount() {
        return medications.size();
    }

    @Override
    public Object getItem(int position) {
        return getMedication(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means there is no row to recycle; the new row carries its holder in
        // its tag, so later reuse skips the view lookups.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_medication, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Medication medication = getMedication(position);
        holder.name.setText(TrademarkFormatter.formatTrademark(medication.getBrandName()));
        holder.genericName.setText(medication.getGenericName());

        holder.indications.setText(medication.getPrescribingInformationLabel());
        // The listener is replaced on every call, so a recycled row opens the URL of the
        // medication it now shows, not the one it first held.
        holder.indications.setOnClickListener(v -> openPrescribingInformation(medication, v));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.lbl_medication_name) TextView name;
        @BindView(R.id.lbl_medication_generic_name) TextView genericName;
        @BindView(R.id.lbl_medication_prescription_information) TextView indications;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
