/*
 * Shows one medication's savings offer. newInstance puts only the brand name into the arguments,
 * and onCreateView uses it to look the Medication up in Realm, then fills in the offer text, the
 * logo through Glide, and the prescribing-information label. A tap on the label opens the
 * prescribing-information URL, and a tap on the offer-details view opens that page in a
 * WebViewActivity. The fragment has to be created through newInstance, because onCreateView reads
 * its arguments without a null check.
 */
package com.dorleza.azhelps.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.ui.activity.WebViewActivity;
import com.dorleza.azhelps.utils.IntentUtils;

import io.realm.Realm;

public class OnboardingSavingsOfferFragment extends Fragment {

    /**
     * The argument key that newInstance writes and onCreateView reads.
     */
    private static String MEDICATION_EXTRA = "medication";

    @BindView(R.id.offer) TextView offer;
    @BindView(R.id.medicationLogo) ImageView medicationLogo;
    @BindView(R.id.prescribingInformation) TextView prescribingInformation;

    @Inject Realm realm;

    private Unbinder unbinder;
    private Medication medication;

    public static OnboardingSavingsOfferFragment newInstance(Medication medication) {
        Bundle args = new Bundle();
        // The Medication object itself is not stored; onCreateView queries Realm again by brand
        // name and takes the first match.
        args.putString(MEDICATION_EXTRA, medication.getBrandName());

        OnboardingSavingsOfferFragment fragment = new OnboardingSavingsOfferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setPrescribingInformation() {
        String text = medication.getPrescribingInformationLabel();

        // Every occurrence is replaced, so "A, including B" becomes "A," and then "including B" on
        // the next line.
        text = text.replace(", including", ",\nincluding");

        prescribingInformation.setText(text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_savings_offer, container, false);
        unbinder = ButterKnife.bind(this, view);

        ((ComponentProvider) getActivity().getApplication()).getComponent().inject(this);

        String medicationName = getArguments().getString(MEDICATION_EXTRA);
        // findFirst runs synchronously on the injected Realm and returns the first medication
        // whose brandName matches, or null when none does.
        medication = realm.where(Medication.class).equalTo("brandName", medicationName).findFirst();

        offer.setText(medication.getSavingsOfferText());
        com.bumptech.glide.Glide.with(this).load(medication.getLogoUrl()).into(medicationLogo);

        setPrescribingInformation();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields and click listeners before the view hierarchy is torn down.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.prescribingInformation)
    public void onMedicationPrescriptionClicked() {
        IntentUtils.openUrl(getContext(), medication.getPrescribingInformationUrl());
    }

    @OnClick(R.id.viewOfferDetails)
    public void onViewOfferDetailsClicked() {
        WebViewActivity.startWithUrlAndViewer(
                getContext(),
                getContext().getResources().getString(R.string.title_view_offer_details),
                medication.getOfferDetailsUrl(),
                false);
    }
}
