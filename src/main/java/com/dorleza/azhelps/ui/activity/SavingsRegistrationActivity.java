/*
 * Runs a four-step savings registration wizard in which each step is a fragment swapped into one
 * container. Each fragment's listener callback stores its answer on the shared Registration and
 * advances to the next step. The step order is USER_INFORMATION, HEALTH_CARE_COVERAGE,
 * PHARMACY_PREFERENCE, COMMUNICATION_OPTIONS; back and up move one step back, and leaving the
 * first step cancels. After the last step the registration is saved through UserService and then
 * the user is registered. The activity finishes with RESULT_OK, or with RESULT_FIRST_USER when
 * either call fails or the returned user is not a success.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.common.BundleProvider;
import com.dorleza.azhelps.model.HealthCareCoverage;
import com.dorleza.azhelps.model.PharmacyPreference;
import com.dorleza.azhelps.model.Question;
import com.dorleza.azhelps.model.Registration;
import com.dorleza.azhelps.model.RegistrationQuestion;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.model.registration.RegistrationType;
import com.dorleza.azhelps.ui.activity.base.SubscriptionActivity;
import com.dorleza.azhelps.ui.fragment.CommunicationOptionFragment;
import com.dorleza.azhelps.ui.fragment.HealthcareCoverageFragment;
import com.dorleza.azhelps.ui.fragment.PharmacyPreferenceFragment;
import com.dorleza.azhelps.ui.fragment.ProgressFragment;
import com.dorleza.azhelps.ui.fragment.UserInformationFormFragment;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.AppPreferences;
import com.dorleza.azhelps.utils.TuneRegistrationTracker;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SavingsRegistrationActivity extends SubscriptionActivity implements
    CommunicationOptionFragment.CommunicationOptionListener,
    HealthcareCoverageFragment.OnHealthcareCoverageFragmentInteractionListener,
    PharmacyPreferenceFragment.PharmacyPreferenceListener,
    UserInformationFormFragment.UserInformationListener {

  /**
   * Step number passed to the fragments; it changes by one each time currentStep changes. It
   * starts one higher for FACEBOOK than for EMAIL.
   */
  private int stepNumber;
  private RegistrationStep currentStep;
  private RegistrationType registrationType;
  private Registration registration;
  /**
   * Questions reported by the user information form, kept unconverted for the update call in
   * onOptionsSelected.
   */
  private List<Question> questions;
  /**
   * Fragment state keyed by step number, filled when the user goes back; only the communication
   * options step is rebuilt from it.
   */
  private SparseArray<Bundle> savedStepBundles;


  @BindView(R.id.toolbar) Toolbar toolbar;

  @Inject UserService userService;
  @Inject AnalyticsTracker analyticsTracker;

  /**
   * When the source fragment is nested, its parent fragment starts the activity and so receives
   * onActivityResult; otherwise the hosting activity does.
   */
  public static void launchForResult(Fragment source, RegistrationType registrationType,
                                     int requestCode) {
    Intent intent = new Intent(source.getContext(), SavingsRegistrationActivity.class);
    intent.putExtra("registration_type", registrationType);
    if (source.getParentFragment() != null) {
      source.getParentFragment().startActivityForResult(intent, requestCode);
    } else {
      source.getActivity().startActivityForResult(intent, requestCode);
    }
  }

  /**
   * Same as launchForResult, but also passes a Registration that onCreate uses in place of a new
   * empty one.
   */
  public static void launchForResultWithRegistration(Fragment source, RegistrationType registrationType,
                                                     int requestCode, Registration registrationModel) {
    Intent intent = new Intent(source.getContext(), SavingsRegistrationActivity.class);
    intent.putExtra("registration_type", registrationType);
    intent.putExtra("registration_model", registrationModel);
    if (source.getParentFragment() != null) {
      source.getParentFragment().startActivityForResult(intent, requestCode);
    } else {
      source.getActivity().startActivityForResult(intent, requestCode);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_savings_registration);
    ButterKnife.bind(this);
    ((ComponentProvider) getApplication()).getComponent().inject(this);

    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    savedStepBundles = new SparseArray<>(1);

    // The switch below requires this extra, which both launch methods put on the intent.
    registrationType = (RegistrationType) getIntent().getSerializableExtra("registration_type");
    if (getIntent().hasExtra("registration_model")) {
      registration = getIntent().getParcelableExtra("registration_model");
    } else {
      registration = new Registration();
    }
    // A recreated activity keeps the step that onRestoreInstanceState and its fragment restore.
    if (savedInstanceState != null) {
      return;
    }
    // Example: EMAIL starts at 0 and goToUserInformation raises it to 1; FACEBOOK starts at 1 and
    // shows user information as step 2.
    switch (registrationType) {
      case FACEBOOK:
        stepNumber = 1;
        goToUserInformation();
        break;
      case EMAIL:
        stepNumber = 0;
        goToUserInformation();
        break;
    }

  }

  /**
   * Builds the fragment for the given step and replaces the container's content with it, using the
   * given animations. User information is built from the shared registration; only
   * COMMUNICATION_OPTIONS reuses a bundle stored by saveCurrentFragmentState, and the other two
   * steps start fresh each time.
   */
  private void showStep(RegistrationStep registrationStep, int stepNumber, int numberOfSteps,
                        int enterAnim, int exitAnim) {
    Fragment fragment = null;
    switch (registrationStep) {
      case USER_INFORMATION:
        fragment = UserInformationFormFragment.newInstance(numberOfSteps, registrationStep, stepNumber, registration);
        break;

      case HEALTH_CARE_COVERAGE:
        fragment = HealthcareCoverageFragment.newInstance(numberOfSteps, registrationStep, stepNumber);
        break;

      case PHARMACY_PREFERENCE:
        fragment = PharmacyPreferenceFragment.newInstance(numberOfSteps, registrationStep, stepNumber);
        break;

      case COMMUNICATION_OPTIONS:
        Bundle stepBundle = savedStepBundles.get(stepNumber);
        if (stepBundle == null) {
          fragment = CommunicationOptionFragment.newInstance(numberOfSteps, registrationStep, stepNumber);
        } else {
          //Reload saved information
          fragment = CommunicationOptionFragment.newInstanceFromBundle(stepBundle);
        }
        break;
    }
    // fragment stays null for any step without a case above, so each new RegistrationStep value
    // needs a case here.
    getSupportFragmentManager().beginTransaction()
        .setCustomAnimations(enterAnim, exitAnim)
        .replace(R.id.fragment_container, fragment).commit();
  }

  /**
   * Copies the submitted form fields onto registration and moves forward to the coverage step.
   */
  private void saveUserInfoAndAdvance(String firstName, String lastName, String email, String gender,
                                      String zipCode, Date birthdayDate) {
    saveUserInfo(firstName, lastName, email, gender, zipCode, birthdayDate);
    currentStep = RegistrationStep.HEALTH_CARE_COVERAGE;
    stepNumber++;
    showStep(currentStep, stepNumber, registrationType.getNumberOfSteps(),
        R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left);
  }

  private void saveUserInfo(String firstName, String lastName, String email, String gender,
                            String zipCode, Date birthdayDate) {
    registration.setFirstName(firstName);
    registration.setLastName(lastName);
    registration.setEmail(email);
    registration.setGender(gender);
    registration.setZipCode(zipCode);
    registration.setDateOfBirth(birthdayDate);
  }

  /**
   * Back and up both come here. On the first step (ordinal 0) the wizard finishes as cancelled and
   * navigates to the parent activity. Otherwise the current fragment's state is stored under the
   * current stepNumber before both counters drop by one, so that moving forward to that step again
   * can restore it.
   */
  private void goToPreviousStep() {
    if (currentStep.ordinal() == 0) {
      setResult(RESULT_CANCELED);
      android.support.v4.app.NavUtils.navigateUpFromSameTask(this);
    } else {
      saveCurrentFragmentState();
      //We update current step
      stepNumber--;
      // Relies on the enum's declaration order matching the wizard's order; reordering
      // RegistrationStep changes where back leads.
      currentStep = RegistrationStep.values()[currentStep.ordinal() - 1];
      showStep(currentStep, stepNumber, registrationType.getNumberOfSteps(),
          R.anim.slide_in_left_to_right, R.anim.slide_out_left_to_right);
    }
  }

  /**
   * Stores a bundle only when the visible fragment implements BundleProvider and returns non-null;
   * any earlier bundle for the same step is replaced.
   */
  private void saveCurrentFragmentState() {
    Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    if (currentFragment instanceof BundleProvider) {
      Bundle fragmentBundle = ((BundleProvider) currentFragment).getBundle();
      if (fragmentBundle != null) {
        //We save data in bundle
        savedStepBundles.put(stepNumber, fragmentBundle);
      }
    }
  }

  /**
   * An enter animation of 0 means the first step appears without an enter animation.
   */
  private void goToUserInformation() {
    stepNumber++;
    currentStep = RegistrationStep.USER_INFORMATION;
    showStep(currentStep, stepNumber, registrationType.getNumberOfSteps(), 0,
        R.anim.slide_in_right_to_left);
  }

  /**
   * Shows a progress dialog and then registers the user; both outcome handlers dismiss the dialog
   * and finish the activity.
   */
  private void registerUser() {
    DialogFragment progressFragment = ProgressFragment
        .newInstance(getString(R.string.registering_user),
            getString(R.string.please_wait_user_registration_in_progress));
    progressFragment.show(getSupportFragmentManager(), "ProgressFragment");

    createSubscriptions.add(userService.registerNewUser().subscribe(
        user -> onUserRegistered(progressFragment, user),
        throwable -> onRegistrationFailed(progressFragment, throwable)
    ));
  }

  /**
   * A returned user that User.isRegistrationASuccess rejects yields RESULT_FIRST_USER, the same
   * code a thrown error gives, so callers cannot tell the two apart by result code.
   */
  void onUserRegistered(DialogFragment progressFragment, User user) {
    if (User.isRegistrationASuccess(user)) {
      TuneRegistrationTracker.trackRegistration(user,
          AppPreferences.getInstance(getApplication()).getClientId());
      setResult(RESULT_OK);
    } else {
      setResult(RESULT_FIRST_USER);
    }
    progressFragment.dismiss();
    finish();
  }

  /**
   * Reports the failure to analytics with the exception message before finishing with
   * RESULT_FIRST_USER.
   */
  void onRegistrationFailed(DialogFragment progressFragment, Throwable throwable) {
    throwable.printStackTrace();
    analyticsTracker.trackEvent("Savings Setup", "Savings Setup", "Unable to Setup Savings Card",
        throwable.getMessage());
    setResult(RESULT_FIRST_USER);
    progressFragment.dismiss();
    finish();
  }

  /**
   * Stores the chosen coverage and advances to the pharmacy step.
   */
  @Override
  public void onCoverageSelected(HealthCareCoverage selectedOption) {
    registration.setHealthCoverage(selectedOption);
    stepNumber++;
    currentStep = RegistrationStep.PHARMACY_PREFERENCE;
    showStep(currentStep, stepNumber, registrationType.getNumberOfSteps(),
        R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left);
  }

  @Override
  public void onPharmacyPreferenceSelected(PharmacyPreference pharmacyPreference) {
    registration.setPharmacyPreference(pharmacyPreference);
    stepNumber++;
    currentStep = RegistrationStep.COMMUNICATION_OPTIONS;
    showStep(currentStep, stepNumber, registrationType.getNumberOfSteps(),
        R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left);
  }

  /**
   * Reached after the registration update emits; the user argument is not used, and the
   * registration call starts here.
   */
  void onUserLoaded(User user) {
    registerUser();
  }

  /**
   * errorQuestions are kept twice: unconverted in questions for the later update call, and
   * converted onto the registration.
   */
  @Override
  public void onUserInformationSubmitted(String firstName, String lastName, String email,
                                         String gender, String zipCode, Date birthdayDate,
                                         List<Question> errorQuestions) {
    this.questions = errorQuestions;
    this.registration.setQuestions(RegistrationQuestion.toRegistrationQuestionList(errorQuestions));
    saveUserInfoAndAdvance(firstName, lastName, email, gender, zipCode, birthdayDate);
  }

  /**
   * Handles a failed update from onOptionsSelected: shows an error message and finishes with
   * RESULT_FIRST_USER without attempting registration.
   */
  void onSaveError(Throwable throwable) {
    throwable.printStackTrace();
    Log.e("SavingsRegistration", String.valueOf(throwable.getMessage()));
    AlertDialogs.showMessage(this, R.string.error_saving_user);
    setResult(RESULT_FIRST_USER);
    finish();
  }

  /**
   * Marketing opt-in is true only when the chosen options include the exact localized text of
   * user_information_all_az_products, so the match depends on the options coming from that same
   * resource. first() keeps only the first emission, so registerUser runs at most once for this
   * subscription.
   */
  @Override
  public void onOptionsSelected(List<String> communicationOptions) {
    registration.setCommunicationOptions(communicationOptions);
    boolean optedInForMarketing = communicationOptions.contains(getString(R.string.user_information_all_az_products));
    resumeSubscriptions.add(userService.updateUserRegistration(registration, questions, optedInForMarketing)
        .first().subscribe(user -> onUserLoaded(user),
            throwable -> onSaveError(throwable)));
  }

  @Override
  public void onBackPressed() {
    goToPreviousStep();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    switch (item.getItemId()) {
      case android.R.id.home:
        goToPreviousStep();
        handled = true;
        break;
      default:
        handled = super.onOptionsItemSelected(item);
        break;
    }
    return handled;
  }

  /**
   * Replaces the intent-derived registration and type set in onCreate with the saved ones, and
   * restores the step that onCreate's early return leaves unset.
   */
  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    registration = savedInstanceState.getParcelable("registration_model");
    currentStep = (RegistrationStep) savedInstanceState.getSerializable("current_step");
    stepNumber = savedInstanceState.getInt("current_step_number");
    registrationType = (RegistrationType) savedInstanceState.getSerializable("registration_type");
  }

  /**
   * These keys must match those read in onRestoreInstanceState.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("registration_model", registration);
    outState.putSerializable("current_step", currentStep);
    outState.putSerializable("current_step_number", stepNumber);
    outState.putSerializable("registration_type", registrationType);
  }

  /**
   * The wizard's steps, declared in order; goToPreviousStep walks back through this declaration
   * order.
   */
  public enum RegistrationStep {
    USER_INFORMATION(R.string.user_information_your_information),
    HEALTH_CARE_COVERAGE(R.string.user_information_healthcare_coverage,
        R.string.user_information_healthcare_coverage_description),
    PHARMACY_PREFERENCE(R.string.user_information_pharmacy_preference,
        R.string.user_information_pharmacy_preference_description),
    COMMUNICATION_OPTIONS(R.string.user_information_communication_options,
        R.string.user_information_communication_options_description);

    private final int labelRes;
    /**
     * Boxed so that USER_INFORMATION, which has no description, can hold null; callers of
     * getDescriptionRes must handle null.
     */
    private final Integer descriptionRes;

    RegistrationStep(int labelRes) {
      this.labelRes = labelRes;
      this.descriptionRes = null;
    }

    RegistrationStep(int labelRes, int descriptionRes) {
      this.labelRes = labelRes;
      this.descriptionRes = descriptionRes;
    }

    public int getLabelRes() {
      return labelRes;
    }

    public Integer getDescriptionRes() {
      return descriptionRes;
    }
  }
}
