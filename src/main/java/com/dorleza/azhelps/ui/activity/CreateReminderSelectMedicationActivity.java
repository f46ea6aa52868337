/*
 * Lists prescriptions that have no reminder yet and opens reminder creation for the one tapped, or
 * sends the user to create a prescription first. Listeners built with create(this, ...) call back
 * into onMedicationClicked and openCreatePrescription. Two request codes tie the flow together.
 * Code 99 returns from CreatePrescriptionActivity with the new prescription id, which goes
 * straight into reminder creation. Code 1 returns from CreateReminderActivity and finishes this
 * screen on RESULT_OK.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.ui.adapter.CreateReminderSelectMedicationAdapter;
import com.dorleza.azhelps.ui.view.SpacingItemDecoration;
import com.dorleza.azhelps.utils.AnalyticsTracker;

import io.realm.Realm;
import io.realm.RealmResults;

public class CreateReminderSelectMedicationActivity extends AppCompatActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.selectMedicationHeader)
    TextView selectMedicationHeader;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Injected in onCreate through the application component, along with analytics.
     */
    Realm realm;
    AnalyticsTracker analytics;
    void onMedicationClicked(RealmResults<Prescription> prescriptions, int position) {
        // position indexes the same live results that the adapter displays.
        Prescription prescription = prescriptions.get(position);

        // Only AZ medications are tracked, by brand name; custom ones go on to reminder creation
        // without an event.
        if (prescription != null) {
            if (prescription.getAzMedication() != null) {
                analytics.trackEvent("Reminders Main", "Reminders", "New Medication Reminder Started", prescription.getAzMedication().getBrandName());
            }
        }
        startReminderCreation(prescription);
    }

    void openCreatePrescription() {
        Intent intent = new Intent(this, CreatePrescriptionActivity.class);
        // 99 identifies the prescription-creation result in onActivityResult.
        startActivityForResult(intent, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1 is the request code from openReminderCreation. On RESULT_OK this screen closes as
        // well; otherwise the user stays on the list.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                // This key is set by CreatePrescriptionActivity.finishWithResult.
                String prescriptionId = data.getStringExtra("prescription_created_id");
                openReminderCreation(prescriptionId);
            }
        }
    }

    @OnClick(R.id.closeButton)
    public void onCloseButtonTapped() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reminder_select_medication);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        ((ComponentProvider) getApplication()).getComponent().inject(this);


        // setLetterSpacing exists only from Lollipop on, so older devices keep the default
        // spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            selectMedicationHeader.setLetterSpacing(.1f);
        }

        // The same results go to the adapter and to the click listener, so a position means the
        // same row in both.
        RealmResults<Prescription> prescriptions = realm.where(Prescription.class).equalTo("hasReminder", false).findAll();

        CreateReminderSelectMedicationAdapter adapter = new CreateReminderSelectMedicationAdapter(this, prescriptions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.vertical_card_spacing)));

        adapter.setPositionListener(CreateReminderMedicationSelectListener.create(this, prescriptions));

        // The footer listener is the other way in, separate from the row taps.
        adapter.setFooterListener(CreateReminderRefreshListener.create(this));
    }

    private void startReminderCreation(Prescription prescription) {
        String prescriptionId = prescription.getId();
        openReminderCreation(prescriptionId);
    }

    private void openReminderCreation(String prescriptionId) {
        Intent intent = new Intent(this, CreateReminderActivity.class);
        intent.putExtra("prescription_id", prescriptionId);
        // The reminder screen is opened for result so its RESULT_OK can close this screen too.
        startActivityForResult(intent, 1);
    }
}
