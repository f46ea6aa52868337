/*
 * Renames a user-defined medication. start passes the prescription key and its current name.
 * onCreate prefills the name field, disables save and starts an asynchronous Realm lookup by id.
 * Each onResume subscribes to that lookup, storing the object once it has loaded, and to
 * validation of the name field, which turns save on or off. Save only acts once the loaded
 * prescription has arrived. It then logs an analytics event and finishes, or shows an error
 * dialog.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.ui.activity.base.SubscriptionActivity;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.Validator;

import javax.inject.Inject;

import io.realm.Realm;

public class EditUserMedicationActivity extends SubscriptionActivity {
  @Inject Realm realm;
  @Inject MedicationService medicationService;
  @Inject AnalyticsTracker analyticsTracker;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.saveButton) Button saveButton;
  @BindView(R.id.userMedicationNewName) EditText userMedicationNewName;

  private String prescriptionKey;
  /**
   * Result of the async query; it may not be loaded yet, so it is observed rather than used
   * directly.
   */
  private Prescription prescription;
  /**
   * Set only once the query has loaded; null until then, and the only object that save renames.
   */
  private Prescription editedPrescription;

  public static void start(Context context, String prescriptionKey, String prescriptionName) {
    Intent intent = new Intent(context, EditUserMedicationActivity.class);
    intent.putExtra("prescription_key", prescriptionKey);
    intent.putExtra("user_medicine_name", prescriptionName);
    context.startActivity(intent);
  }

  private void setNameText(String text) {
    userMedicationNewName.setText(text);
    // Moves the cursor to the end of the prefilled name.
    userMedicationNewName.setSelection(userMedicationNewName.length());
  }

  @OnClick(R.id.closeButton)
  public void onCloseButtonTapped() {
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_user_medication);
    ButterKnife.bind(this);

    ((ComponentProvider) getApplication()).getComponent().inject(this);
    setSupportActionBar(toolbar);

    prescriptionKey = getIntent().getStringExtra("prescription_key");
    setNameText(getIntent().getStringExtra("user_medicine_name"));
    // Save starts off and is turned on only by the validation started in onResume.
    saveButton.setEnabled(false);

    // findFirstAsync returns at once with an object that becomes usable later, which is why
    // observePrescription filters on isLoaded.
    prescription = realm.where(Prescription.class).equalTo("id", prescriptionKey).findFirstAsync();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    observePrescription();
    validateName();
  }

  private void observePrescription() {
    // Collected in the inherited resumeSubscriptions, and subscribed again on every resume.
    resumeSubscriptions.add(
        prescription.asObservable()
            .filter(realmObject -> realmObject.isLoaded())
            .cast(Prescription.class)
            .subscribe(this::setEditedPrescription)
    );
  }

  private void validateName() {
    // A minimum length of 1 makes an empty field fail validation, which disables save; the message
    // is handed to the validator.
    Validator validator = new Validator()
        .setMinLength(1,
                getString(R.string.please_add_medication_name_or_cancel));

    Validator.validateTextView(this, userMedicationNewName, validator).subscribe(
        this::setSaveEnabledOnUi);
  }

  void setEditedPrescription(Prescription editedPrescription) {
    this.editedPrescription = editedPrescription;
  }

  void setSaveEnabledOnUi(Boolean enabled) {
    // Posts the change to the main thread; runOnUiThread runs it at once if the caller is already
    // on that thread.
    runOnUiThread(() -> setSaveEnabled(enabled));
  }

  void setSaveEnabled(Boolean enabled) {
    saveButton.setEnabled(enabled);
  }

  @OnClick(R.id.saveButton)
  public void onSaveButtonTapped() {
    // A tap that comes before the lookup has loaded does nothing.
    if (editedPrescription != null) {
      String newName = userMedicationNewName.getText().toString();
      medicationService.updateUserMedicationName(editedPrescription, newName)
          .subscribe(
              renamedPrescription -> onRenameSucceeded(newName, renamedPrescription),
              this::onRenameFailed
          );
    }
  }

  void onRenameSucceeded(String newName, Prescription prescription) {
    // The event is logged with the new name and the screen closes; the renamed prescription that
    // is passed in is not used.
    analyticsTracker.trackEvent("Medications", "Medications", "Edited Customer Medication", newName);
    finish();
  }

  void onRenameFailed(Throwable e) {
    // String.valueOf turns a null exception message into the text "null" for the log line.
    Log.e("EditUserMedicationActivity", String.valueOf(e.getMessage()));
    e.printStackTrace();
    AlertDialogs.showMessage(this, R.string.error_renaming_medication);
  }
}
