/*
 * Lets the user pick a medication that has no prescription yet and saves it as a prescription,
 * returning the new id to the caller. onCreate injects dependencies and fills the list from a live
 * Realm query. Small listener and action classes, built with create(this, ...), call the
 * package-private on... methods, which forward to the private steps. A tap either asks for an
 * indication or starts savePrescription, which saves locally or, for users with a savings card, on
 * the server first. The success, finish and retry steps are deferred with runWhenResumed.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.realm.RealmString;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserActions;
import com.dorleza.azhelps.model.UserCreationResponse;
import com.dorleza.azhelps.ui.activity.base.DeferredResumeActivity;
import com.dorleza.azhelps.ui.adapter.CreatePrescriptionAdapter;
import com.dorleza.azhelps.ui.fragment.LoadingFragment;
import com.dorleza.azhelps.ui.fragment.MedicationSelectionDialog;
import com.dorleza.azhelps.ui.view.SpacingItemDecoration;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.TouchHandler;

import io.realm.Realm;
import io.realm.RealmResults;

import rx.Observable;

public class CreatePrescriptionActivity extends DeferredResumeActivity {
    @BindView(R.id.content)
    View content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Injected in onCreate by the application component, along with the other dependencies; null
     * before that.
     */
    Realm realm;
    MedicationService medicationService;
    AnalyticsTracker analytics;
    /**
     * Live results of medications without a prescription; their change listeners are removed
     * before saving.
     */
    private RealmResults<Medication> medications;
    private CreatePrescriptionAdapter medicationAdapter;

    /**
     * The position and medication go to the listener so the dialog's answer can be applied to this
     * row.
     */
    private void showMedicationSelectionDialog(int position, Medication medication) {
        MedicationSelectionDialog dialog = MedicationSelectionDialog.newInstance(medication);
        dialog.setListener(MedicationSelectedAction.create(this, position, medication));
        dialog.show(getSupportFragmentManager(), MedicationSelectionDialog.TAG);
    }

    private void setButtonVisibility(Button button, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void updateIndication(int position, Medication medication, int which) {
        // which is the chosen index; -1 or an index past the end clears the row instead of reading
        // out of range. With 2 indications, which = 1 selects the second and which = 2 clears.
        if (which != -1 && which < medication.getIndications().size()) {
            RealmString indication = medication.getIndications().get(which);
            medicationAdapter.setSelection(position, indication);
        } else {
            medicationAdapter.clearSelection(position);
        }
    }

    private void dismissSaveError(LoadingFragment loadingFragment) {
        loadingFragment.dismiss();
        AlertDialogs.showMessage(CreatePrescriptionActivity.this, R.string.error_saving_prescriptions);
    }

    /**
     * The error is printed, then CreatePrescriptionActionRunnable is queued with the same loading
     * dialog to run through runWhenResumed.
     */
    private void showSaveRetry(LoadingFragment loadingFragment, Throwable throwable) {
        throwable.printStackTrace();
        runWhenResumed(CreatePrescriptionActionRunnable.create(this, loadingFragment));
    }

    private void onPrescriptionSaved(LoadingFragment loadingFragment, Prescription prescription) {
        // A user-entered medication is tracked and recorded as custom; otherwise an AZ medication,
        // if present, is tracked by brand name. Neither branch changes the finish step below.
        if (prescription.getUserMedication() != null) {
            analytics.trackEvent("Medications", "Medications", "Added Custom Medication", prescription.getUserMedication().getName());
            new UserActions(this).userAddedCustomMedication();
        } else {
            if (prescription.getAzMedication() != null) {
                analytics.trackEvent("Medications", "Medications", "Added AZ Medication", prescription.getAzMedication().getBrandName());
            }
        }
        // The dialog dismissal and finish are queued through runWhenResumed rather than run
        // directly from the subscriber.
        runWhenResumed(CreatePrescriptionFinishAction.create(this, loadingFragment, prescription));
    }

    private void finishWithResult(LoadingFragment loadingFragment, Prescription prescription) {
        loadingFragment.dismiss();
        Intent resultIntent = new Intent();
        // CreateReminderSelectMedicationActivity reads this key on RESULT_OK to open reminder
        // creation.
        resultIntent.putExtra("prescription_created_id", prescription.getId());
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void savePrescription() {
        // With the listeners removed first, Realm changes made by the save no longer notify
        // listeners on this query.
        medications.removeChangeListeners();

        LoadingFragment loadingFragment = new LoadingFragment();
        // Not cancelable, so the user cannot dismiss it mid-save; it is dismissed only in
        // finishWithResult or dismissSaveError.
        loadingFragment.setCancelable(false);
        loadingFragment.show(getSupportFragmentManager(), "LoadingFragment");

        Prescription prescription = medicationAdapter.buildPrescription();
        // Assumes a User row exists; findFirst gives null otherwise and the next line throws.
        User user = realm.where(User.class).findFirst();

        // Users with a savings card also register the medication on the server first
        Observable<Prescription> observable;
        if (user.getSavingsCard() == null) {
            observable = medicationService.savePrescription(prescription);
        } else {
            // flatMap maps the server response through CreatePrescriptionResponseFunc to a further
            // Observable, so the follow-up runs only after the server call emits.
            observable = medicationService.addUserMedicationInServer(prescription)
                    .flatMap(CreatePrescriptionResponseFunc.create(this, prescription));
        }

        // toSingle succeeds only when exactly one Prescription is emitted; zero or several
        // emissions arrive at the error handler instead.
        observable.toSingle()
                .subscribe(CreatePrescriptionAction.create(this, loadingFragment),
                        CreatePrescriptionErrorHandler.create(this, loadingFragment));
    }

    /**
     * The server response is not used; this returns the local save of the same prescription.
     */
    Observable<Prescription> buildSaveObservable(Prescription prescription, UserCreationResponse response) {
        return medicationService.savePrescription(prescription);
    }

    void onMedicationSelected(int position) {
        Medication medication = medicationAdapter.getMedication(position);
        if (medication != null) {
            // A medication with more than one indication needs a choice before saving. If none is
            // selected yet, the dialog is shown. Otherwise, including single-indication
            // medications, saving starts at once.
            if (medication.getIndications().size() > 1 && medicationAdapter.getSelectedOption() == null) {
                showMedicationSelectionDialog(position, medication);
            } else {
                savePrescription();
            }
        } else {
            // A null medication only toggles the save button: hidden when position is -1, shown
            // for any other position.
            setButtonVisibility(saveButton, position != -1);
        }
    }

    void onIndicationSelected(int position, Medication medication, int which) {
        updateIndication(position, medication, which);
    }

    /**
     * These package-private hooks are what the listener and action classes call; each one only
     * forwards to its private step.
     */
    void onSaveError(LoadingFragment loadingFragment) {
        dismissSaveError(loadingFragment);
    }

    void onSaveException(LoadingFragment loadingFragment, Throwable throwable) {
        showSaveRetry(loadingFragment, throwable);
    }

    void onPrescriptionFinished(LoadingFragment loadingFragment, Prescription prescription) {
        finishWithResult(loadingFragment, prescription);
    }

    void onPrescriptionSuccess(LoadingFragment loadingFragment, Prescription prescription) {
        onPrescriptionSaved(loadingFragment, prescription);
    }

    @OnClick(R.id.closeButton)
    public void onCloseButtonTapped() {
        // RESULT_CANCELED makes the caller's onActivityResult skip reminder creation.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_prescription);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        ((ComponentProvider) getApplication()).getComponent().inject(this);

        // Hidden until onMedicationSelected reports a position other than -1.
        setButtonVisibility(saveButton, false);

        medications = realm.where(Medication.class).equalTo("hasPrescription", false).findAll();
        medicationAdapter = new CreatePrescriptionAdapter(this, medications);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(medicationAdapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.vertical_card_spacing)));
        // Row taps come back through this listener into onMedicationSelected.
        medicationAdapter.setBrandSelectionListener(PrescriptionItemListener.create(this));

        TouchHandler.install(this, content);
    }

    @OnClick(R.id.saveButton)
    public void onSaveButtonTapped() {
        savePrescription();
    }
}
