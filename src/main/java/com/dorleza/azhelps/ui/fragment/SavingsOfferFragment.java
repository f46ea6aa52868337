/*
 * Renders one carousel page describing a medication's savings offer. Only the brand name travels
 * in the arguments. onCreate looks up the first Medication with that brand in Realm, and
 * onCreateView fills the trademark-formatted offer text and the prescribing-information label from
 * it. Tapping the label opens the prescribing-information URL, and the button opens the offer
 * details in WebViewActivity.
 */
package com.dorleza.azhelps.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.ui.activity.WebViewActivity;
import com.dorleza.azhelps.utils.IntentUtils;
import com.dorleza.azhelps.utils.TrademarkFormatter;

import io.realm.Realm;

import javax.inject.Inject;

public class SavingsOfferFragment extends Fragment {

    @Inject Realm realm;
    private Unbinder unbinder;
    private Medication medication;
    @BindView(R.id.label_medication_offer) TextView medicationOffer;
    @BindView(R.id.label_medication_prescription_information) TextView medicationPrescriptionInformation;
    @BindView(R.id.button_view_offer_details) Button viewOfferDetailsButton;

    /**
     * Only the brand name is stored, so two medications sharing a brand name both resolve to the
     * first matching record.
     */
    public static SavingsOfferFragment newInstance(Medication medication) {
        SavingsOfferFragment fragment = new SavingsOfferFragment();
        Bundle args = new Bundle();
        args.putString("medication", medication.getBrandName());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ComponentProvider)getActivity().getApplication()).getComponent().inject(this);

        // medication stays null without arguments, or when no record matches, since Realm's
        // findFirst then returns null; onCreateView and both click handlers dereference it.
        if (getArguments() != null) {
            String medicationBrand = getArguments().getString("medication");
            medication = realm
                    .where(Medication.class)
                    .equalTo("brandName", medicationBrand)
                    .findFirst();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_savings_offer, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The format string takes three values in order: offer text, brand name and generic name;
        // TrademarkFormatter turns the result into a Spannable.
        Spannable medicationOfferDescription =
                TrademarkFormatter.formatTrademark(getString(
                        R.string.savings_offer_description,
                        medication.getSavingsOfferText(),
                        medication.getBrandName(),
                        medication.getGenericName()));

        medicationOffer.setText(medicationOfferDescription);
        medicationPrescriptionInformation.setText(medication.getPrescribingInformationLabel());
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.label_medication_prescription_information)
    public void onMedicationPrescriptionClicked() {
        // Hands the stored URL to IntentUtils with the current context.
        IntentUtils.openUrl(getContext(), medication.getPrescribingInformationUrl());
    }

    @OnClick(R.id.button_view_offer_details)
    public void onViewOfferDetailsClicked() {
        // The last argument is passed as false to WebViewActivity along with the title and
        // offer-details URL.
        WebViewActivity.startWithUrlAndViewer(getContext(),
                getContext().getResources().getString(R.string.title_view_offer_details),
                medication.getOfferDetailsUrl(), false);
    }
}
