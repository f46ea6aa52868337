/*
 * Placeholder shown while the user has no prescriptions. A button opens
 * CreatePrescriptionActivity, and each resume starts an async Realm query over all prescriptions.
 * When a load finishes with at least one row, the parent StackHolderFragment is told to show its
 * current page. It uses the same query as SavingsFragment's empty check, but keeps the opposite
 * case.
 */
package com.dorleza.azhelps.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.events.AdapterEventBus;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.ui.activity.CreatePrescriptionActivity;
import com.dorleza.azhelps.ui.fragment.stackholder.StackHolderFragment;
import com.dorleza.azhelps.ui.fragment.stackholder.SubscriptionFragment;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

import rx.Observable;

public class SavingsNoMedicationsFragment extends SubscriptionFragment {

    @Inject Realm realm;
    @Inject AdapterEventBus prescriptionStore;
    @BindView(R.id.buttonAddMedication) Button buttonAddMedication;

    private Unbinder unbinder;

    public static SavingsNoMedicationsFragment newInstance() {
        return new SavingsNoMedicationsFragment();
    }

    /**
     * Without first(), every reload that has one or more rows while subscribed notifies the parent
     * again, for example after a prescription is added.
     */
    private void loadPrescriptions() {
        final Observable<RealmResults<Prescription>> observable = realm
                .where(Prescription.class)
                .findAllAsync()
                .asObservable()
                .filter(RealmResults::isLoaded)
                .filter(results -> results.size() > 0);
        resumeSubscriptions.add(
                observable.subscribe(
                        this::onPrescriptionsLoaded,
                        Throwable::printStackTrace
                )
        );
    }

    /**
     * Attached in onCreateView as a plain click listener; the view argument is unused.
     */
    void onAddMedicationClicked(@SuppressWarnings("UnusedParameters") View ignored) {
        Intent intent = new Intent(getActivity(), CreatePrescriptionActivity.class);
        startActivity(intent);
    }

    /**
     * The loaded results are ignored; having at least one row is the whole signal.
     */
    void onPrescriptionsLoaded(RealmResults loadedPrescriptions) {
        ((StackHolderFragment) getParentFragment()).showCurrentPage();
    }

    // ********************
    // * Fragment Methods *
    // ********************

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_savings_no_medications, container, false);
        unbinder = ButterKnife.bind(this, view);

        ((ComponentProvider) getActivity().getApplication()).getComponent().inject(this);

        buttonAddMedication.setOnClickListener(this::onAddMedicationClicked);
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }


    /**
     * Calling loadPrescriptions after super.onResume re-arms the query on every resume.
     */
    @Override public void onResume() {
        super.onResume();
        loadPrescriptions();
    }
}
