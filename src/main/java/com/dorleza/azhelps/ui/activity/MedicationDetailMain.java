/*
 * Shows the brands of one stored prescription's medication in a list and lets the user delete that
 * prescription. onCreate injects Realm and MedicationService, then loadPrescription picks the
 * record and initViews builds the adapter around it, so the prescription must be chosen before
 * initViews runs. Each onResume refills the shared brands list through populateBrands, which
 * closes the screen when no usable prescription was found. Contact details load asynchronously
 * into the adapter, and a delete that returns a result also closes the screen.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.BrandInfo;
import com.dorleza.azhelps.model.GeneralInfo;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.ui.adapter.MedicationDetailAdapter;
import com.dorleza.azhelps.ui.view.SpacingItemDecoration;
import com.dorleza.azhelps.utils.AlertDialogs;

import io.realm.Realm;

import java.util.ArrayList;

import javax.inject.Inject;

public class MedicationDetailMain extends AppCompatActivity {
    @Inject
    Realm realm;
    @Inject
    MedicationService medicationService;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private MedicationDetailAdapter adapter;
    /**
     * Same list object the adapter receives in initViews; populateBrands clears and refills it in
     * place instead of replacing it.
     */
    private ArrayList<BrandInfo> brands;
    /**
     * Stays null unless loadPrescription finds a match that has a medication; populateBrands
     * treats null as a reason to finish.
     */
    private Prescription prescription;

    /**
     * Only the prescription id is put in the extras, so screens opened this way are looked up by
     * id rather than by the epsilon code branch.
     */
    public static void start(Context context, Prescription prescription) {
        Intent intent = new Intent(context, MedicationDetailMain.class);
        intent.putExtra("prescription_id", prescription.getId());
        context.startActivity(intent);
    }

    private void loadPrescription() {
        String prescriptionId = this.getIntent().getStringExtra("prescription_id");
        String epsilonCode =  this.getIntent().getStringExtra("epsilon_code");
        Prescription candidate;

        // An epsilon_code extra wins over prescription_id when both are present; the query follows
        // the azMedication link to match on its epsilonCode.
        if(epsilonCode != null) {
            candidate = realm.where(Prescription.class).equalTo("azMedication.epsilonCode", epsilonCode).findFirst();
        } else {
            candidate = realm.where(Prescription.class).equalTo("id", prescriptionId).findFirst();
        }


        // A match without a medication is ignored, leaving prescription null so the screen closes
        // in onResume.
        if (candidate != null && candidate.getAzMedication() != null) {
            prescription = candidate;
        }
    }

    private void populateBrands() {
        brands.clear();

        if (prescription != null && prescription.getAzMedication() != null) {
            Medication medication = prescription.getAzMedication();
            // With more than one indication, a brand is kept when it has no indication or its
            // indication equals the prescription's; e.g. brands with indications null, X and Y for
            // a prescription with X keep the first two. With one indication or none, every brand
            // is shown.
            if (medication.getIndications().size() > 1) {
                for (BrandInfo brandInfo : medication.getBrands()) {
                    if (brandInfo.getIndication() == null || brandInfo.getIndication().equals(prescription.getIndication())) {
                        brands.add(brandInfo);
                    }
                }
            } else {
                brands.addAll(medication.getBrands());
            }

            adapter.notifyDataSetChanged();
        } else {
            // This runs from onResume, so a failed lookup closes the screen right after it first
            // appears.
            finish();
        }
    }

    /**
     * Waits for the async Realm query to finish loading, takes only the first loaded value and
     * hands it to applyContactInfo; errors are only printed.
     */
    private void loadGeneralInfo() {
        ((GeneralInfo) realm.where(GeneralInfo.class).findFirstAsync()).asObservable().filter(info -> info.isLoaded()).first().cast(GeneralInfo.class).subscribe(this::applyContactInfo, Throwable::printStackTrace);
    }

    @SuppressWarnings("WeakerAccess")
    final void deletePrescription() {
        // deletePrescriptions takes a list, so the single prescription is wrapped in a one-item
        // list.
        ArrayList<Prescription> prescriptionArrayList = new ArrayList<>();
        prescriptionArrayList.add(prescription);
        medicationService
                .deletePrescriptions(prescriptionArrayList)
                .subscribe(this::onPrescriptionDeleted, this::onDeleteError);
    }

    @SuppressWarnings("WeakerAccess")
    void openBrandDetail(BrandInfo brandInfo) {
        MedicationBrandInfoActivity.launch(this, prescription, brandInfo);
    }

    @SuppressWarnings("WeakerAccess")
    void applyContactInfo(GeneralInfo generalInfo) {
        adapter.setShareTitle(generalInfo.getAzicPhoneNumber());
        adapter.setShareUrl(generalInfo.getAzhelpsTwitterHandle());
    }

    @SuppressWarnings("WeakerAccess")
    void onPrescriptionDeleted(Boolean removed) {
        // Only null is ignored; any non-null result, true or false, closes the screen.
        if (removed != null) {
            // Prescription deleted, so finish the activity.
            finish();
        }
    }

    @SuppressWarnings("WeakerAccess")
    void onDeleteError(Throwable throwable) {
        // On failure the screen stays open and only a message is shown.
        AlertDialogs.showMessage(this, R.string.error_deleting_prescriptions);
    }

    protected void initViews() {
        brands = new ArrayList<>();

        // The adapter gets brands while it is still empty; rows appear once onResume calls
        // populateBrands.
        adapter = new MedicationDetailAdapter(this, brands, prescription);
        // Brand taps open the brand detail screen, and the adapter's delete action runs
        // deletePrescription.
        adapter.setBrandClickListener(this::openBrandDetail);
        adapter.setDeleteListener(this::deletePrescription);

        loadGeneralInfo();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(
                new SpacingItemDecoration(getResources()
                        .getDimensionPixelSize(R.dimen.vertical_card_spacing)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_medication_detail_main);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ((ComponentProvider) getApplication()).getComponent().inject(this);

        // Injection must come before this because loadPrescription queries the injected Realm.
        loadPrescription();

        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, home included, is treated as a back press and reported as handled.
        super.onOptionsItemSelected(item);
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a brand detail screen rebuilds the list from
        // current Realm data.
        populateBrands();
    }
}
