/*
 * Shows the medications to choose from at sign-up and saves the chosen ones as prescriptions.
 * onCreate injects dependencies, binds the views and starts the fetch. The list fills when
 * updateMedications delivers, and a failed fetch shows a dialog whose retry fetches again. Taps in
 * the multi-choice list toggle checks, and a newly checked medication with more than one
 * indication opens a dialog whose chosen index is stored in selectedIndications. The complete
 * button's enabled state is recomputed from the checked count after each change, and pressing the
 * button passes the checked items and the map to createPrescriptions.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.realm.RealmString;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.ui.adapter.MedicationAdapter;
import com.dorleza.azhelps.ui.fragment.MedicationSelectionDialog;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.ListViewUtils;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignUpActivity extends android.support.v7.app.AppCompatActivity {
    Realm realm;

    /**
     * This must be set by the time setupList runs, because fetchMedications calls it directly from
     * onCreate.
     */
    MedicationService medicationService;

    AnalyticsTracker analytics;

    @BindView(android.R.id.list)
    ListView listView;

    @BindView(R.id.btn_complete_setup)
    Button completeSetupButton;

    @BindView(R.id.progress_view)
    View progressView;

    /**
     * This is set when the fetch succeeds. updateSelection reads it by list position, so it must
     * be the same list that was given to the adapter.
     */
    private List<Medication> medications;

    /**
     * Entries are added only for medications picked through the indication dialog. A later choice
     * for the same medication replaces the earlier one.
     */
    private final Map<Medication, RealmString> selectedIndications = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ComponentProvider) getApplication())
                .getComponent()
                .inject(this);

        // The layout must be set before ButterKnife.bind, which looks views up in it.
        setContentView(R.layout.activity_sign_up);

        ButterKnife.bind(this);

        // This runs after binding because it uses listView and completeSetupButton.
        setupList();
    }

    @OnItemClick(android.R.id.list)
    public void onMedicationItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // In multiple-choice mode the list has already toggled the row's checked state when this
        // fires, so isItemChecked reports the state after the tap.
        Medication medication = (Medication) listView.getItemAtPosition(position);

        List<RealmString> indications = medication.getIndications();
        // Only more than one indication counts here: a medication with exactly one is checked
        // directly and gets no entry in selectedIndications.
        boolean hasIndications = indications != null && indications.size() > 1;

        boolean isSelection = listView.isItemChecked(position);
        // Unchecking a row, or checking a medication with zero or one indication, only updates the
        // button. For example, a medication with two indications that becomes checked goes to the
        // dialog instead.
        if (!hasIndications || !isSelection) {
            if (isSelection) {
                analytics.trackEvent("Terms of Use (Select Medication)",
                        "Onboarding", "AZ Medication Added", medication.getBrandName());
            }
            completeSetupButton.setEnabled(listView.getCheckedItemCount() > 0);
        } else {
            // Medications with several indications ask which one applies
            showIndicationDialog(medication, position);
        }
    }

    /**
     * This is the dialog callback: which is the chosen index, or -1, which updateSelection treats
     * as a cancel that unchecks the row.
     */
    void onIndicationSelected(int position, int which) {
        updateSelection(position, which);
    }

    private void showIndicationDialog(Medication medication, int position) {
        MedicationSelectionDialog dialog = MedicationSelectionDialog.newInstance(medication);
        // The lambda captures position, so the answer is applied to the row that was tapped.
        dialog.setListener(which -> onIndicationSelected(position, which));
        dialog.show(getSupportFragmentManager(), MedicationSelectionDialog.TAG);
    }

    private void updateSelection(int position, int which) {
        // -1 leaves the row unchecked; any other value keeps it checked.
        boolean checked = which != -1;
        listView.setItemChecked(position, checked);
        if (checked) {
            Medication medication = medications.get(position);
            analytics.trackEvent("Terms of Use (Select Medication)",
                    "Onboarding", "AZ Medication Added", medication.getBrandName());
            // This guards the index. For example, which = 2 with two indications records nothing,
            // but the row stays checked.
            if (which < medication.getIndications().size()) {
                selectedIndications.put(medication, medication.getIndications().get(which));
            }
        }
        completeSetupButton.setEnabled(listView.getCheckedItemCount() > 0);
    }

    @OnClick(R.id.btn_complete_setup)
    public void onCompleteSetup() {
        analytics.trackEvent("Select Indication", "Onboarding", "Registration Completed (Medication Selection)", "Onboarding Registration Complete (Selected Medication)");
        // The checked medications are read from the list when the button is pressed rather than
        // tracked separately.
        List<Medication> selectedMedications = ListViewUtils.getCheckedItems(listView);
        // Success ends the activity with RESULT_OK. An error only shows a message, so the
        // selection stays intact for another try.
        medicationService.createPrescriptions(selectedMedications, selectedIndications)
                .subscribe(this::onPrescriptionsSaved, this::onSaveError);
    }

    void onPrescriptionsSaved(List list) {
        setResult(RESULT_OK);
        finish();
    }

    void onSaveError(Throwable e) {
        AlertDialogs.showMessage(this, R.string.error_saving_prescriptions);
    }

    private void setupList() {
        // Multiple choice lets the list itself track which rows are checked. The button starts
        // disabled because nothing is checked yet.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        completeSetupButton.setEnabled(false);

        fetchMedications();
    }

    private void fetchMedications() {
        progressView.setVisibility(View.VISIBLE);
        medicationService.updateMedications()
                .subscribe(this::showMedications,
                        this::onUpdateError);
    }

    /**
     * This is the retry action from the error dialog: it shows the progress view again and repeats
     * the fetch.
     */
    void onRetryClicked(DialogInterface dialog, int which) {
        fetchMedications();
    }

    void onUpdateError(Throwable e) {
        progressView.setVisibility(View.GONE);
        AlertDialogs.showMessageDialog(this, R.string.we_are_sorry, R.string.check_internet_connection, false, true,
                this::onRetryClicked);
    }

    void showMedications(List<Medication> medications) {
        this.medications = medications;

        progressView.setVisibility(View.GONE);

        listView.setAdapter(new MedicationAdapter(this, this.medications));

        // Sets the list's height from the item count and from the item and divider height
        // resources.
        ListViewUtils.setListHeightFromResources(this, listView, this.medications,
                R.dimen.sign_up_item_height, R.dimen.sign_up_item_divider_height);
    }
}
