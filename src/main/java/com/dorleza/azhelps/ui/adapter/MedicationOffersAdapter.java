/*
 * Shows medication savings offers as rows of an AdapterView. getView builds or reuses a row, fills
 * in the offer description and the prescribing-information label, and wires two click handlers.
 * Each click logs a Savings analytics event, then opens either the offer details in
 * WebViewActivity or the prescribing information URL.
 */
package com.dorleza.azhelps.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.ui.activity.WebViewActivity;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.IntentUtils;
import com.dorleza.azhelps.utils.TrademarkFormatter;

import java.util.List;

public class MedicationOffersAdapter extends BaseAdapter {
    private List<Medication> medications;
    private Context context;

    private AnalyticsTracker tracker;

    public MedicationOffersAdapter(Context context, List<Medication> medications, AnalyticsTracker tracker) {
        this.context = context;
        this.medications = medications;
        this.tracker = tracker;
    }

    public Medication getMedication(int position) {
        return medications.get(position);
    }

    /**
     * Logs the offer URL as the event label, then opens that URL in WebViewActivity under the
     * offer-details title string, passing false as the last argument.
     */
    void openOfferDetails(Medication medication, View sender) {
        String url = medication.getOfferDetailsUrl();

        this.tracker.trackEvent("Savings",
                "Savings",
                "Viewed Offer Details",
                url);

        WebViewActivity.startWithUrlAndViewer(
                this.context,
                this.context.getResources().getString(R.string.title_view_offer_details),
                url,
                false);
    }

    /**
     * Logs the brand name as the event label rather than a URL, then passes the prescribing
     * information URL to IntentUtils.openUrl.
     */
    void openPrescribingInformation(Medication medication, View sender) {
        this.tracker.trackEvent("Savings",
                "Savings",
                "Viewed PI",
                medication.getBrandName());

        IntentUtils.openUrl(this.context, medication.getPrescribingInformationUrl());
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means there is no row to recycle, so a row is inflated, a holder is
        // bound to it and the holder is kept in the view's tag. Otherwise the tag already holds
        // the holder made when that row was inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.medication_offer_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Medication medication = getMedication(position);
        // The format string takes the savings text, the brand name and the generic name as its
        // three arguments, in that order, and TrademarkFormatter then processes the result before
        // it is shown.
        String details = context.getString(R.string.savings_offer_description, medication.getSavingsOfferText(), medication.getBrandName(), medication.getGenericName());

        holder.medicationOffer.setText(TrademarkFormatter.formatTrademark(details));
        holder.medicationPrescriptionInformation.setText(medication.getPrescribingInformationLabel());

        // Listeners are set on every call, not only when a row is inflated, so a recycled row
        // always acts on the medication now shown at this position.
        holder.medicationPrescriptionInformation.setOnClickListener(v -> openPrescribingInformation(medication, v));
        holder.viewOfferDetailsButton.setOnClickListener(v -> openOfferDetails(medication, v));

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.button_view_offer_details)
        Button viewOfferDetailsButton;

        @BindView(R.id.label_medication_offer)
        TextView medicationOffer;

        @BindView(R.id.label_medication_prescription_information)
        TextView medicationPrescriptionInformation;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
