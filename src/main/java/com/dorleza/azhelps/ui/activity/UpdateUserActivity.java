/*
 * Edits one part of the stored user, chosen by the UserPart extra, inside a single fragment and
 * reports RESULT_OK or RESULT_CANCELED to the caller. onCreate reads the part and the first Realm
 * User, shows the matching fragment and sets the Save button's starting state. Fragment listener
 * callbacks store selections or toggle Save. Saving checks the network, then either calls reset on
 * a Resettable fragment or sends the stored coverage or pharmacy choice to the server. Each server
 * call is chained with flatMap into a further step and run through subscribeWithLoading, which
 * shows a loading dialog and finishes on success.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.common.Resettable;
import com.dorleza.azhelps.realm.RealmString;
import com.dorleza.azhelps.model.HealthCareCoverage;
import com.dorleza.azhelps.model.PharmacyPreference;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserCreationResponse;
import com.dorleza.azhelps.model.UserPart;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.model.middleware.MiddlewareUser;
import com.dorleza.azhelps.ui.activity.base.SubscriptionActivity;
import com.dorleza.azhelps.ui.fragment.CommunicationOptionFragment;
import com.dorleza.azhelps.ui.fragment.HealthcareCoverageFragment;
import com.dorleza.azhelps.ui.fragment.InformationFragment;
import com.dorleza.azhelps.ui.fragment.LoadingFragment;
import com.dorleza.azhelps.ui.fragment.PharmacyPreferenceFragment;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.NetworkUtils;
import com.dorleza.azhelps.utils.RealmListConverter;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class UpdateUserActivity extends SubscriptionActivity
    implements CommunicationOptionFragment.CommunicationOptionListener,
    HealthcareCoverageFragment.OnHealthcareCoverageFragmentInteractionListener,
    InformationFragment.InformationListener,
    PharmacyPreferenceFragment.PharmacyPreferenceListener {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.saveButton) Button saveButton;

  @Inject UserService userService;
  @Inject Realm realm;
  @Inject AnalyticsTracker analytics;

  /**
   * Both selections are null until the matching fragment reports a choice, and they are saved
   * across recreation in the instance state.
   */
  PharmacyPreference pharmacyPreference;
  HealthCareCoverage healthCareCoverage;
  /**
   * Read from the "user_part" extra in onCreate and switched on when Save is tapped.
   */
  private UserPart part;

  /**
   * ***************
   * <p>
   * VIEW
   * <p>
   * ****************
   */
  public static void launchForPart(Fragment fragment, UserPart part, int requestCode) {
    // The "user_part" key must match the one onCreate reads; the result returns to the launching
    // fragment under requestCode.
    Intent intent = new Intent(fragment.getContext(), UpdateUserActivity.class);
    intent.putExtra("user_part", part);
    fragment.startActivityForResult(intent, requestCode);
  }

  Observable updateCommunicationOptionsRequest(RealmList<RealmString> realmOptions, boolean azHelpsAllProducts,
      UserCreationResponse response) {
    return userService.updateUserCommunicationOptions(realmOptions, azHelpsAllProducts);
  }

  Observable updatePharmacyPreferenceRequest(UserCreationResponse response) {
    // Reads the pharmacyPreference field, so a selection must already be stored.
    return userService.updatePharmacyPreference(pharmacyPreference);
  }

  Observable updateSavingsCardRequest(UserCreationResponse response) {
    // Passes the server response, the currently stored coverage and false to the user service.
    return userService.updateUserSavingsCardAndServerId(response, healthCareCoverage, false);
  }

  Observable updateUserInformationRequest(String firstName, String lastName, String email, String zipCode, String address1,
      String address2, String city, String state, String phone, String dob, String gender, String phoneType,
      UserCreationResponse response) {
    return userService.updateUserInformation(firstName, lastName, email, zipCode, address1, address2, city, state, phone, dob, gender, phoneType);
  }

  @Override public void onPharmacyPreferenceSelected(PharmacyPreference preference) {
    // Save starts disabled for this part and is enabled once a choice arrives.
    this.pharmacyPreference = preference;
    saveButton.setEnabled(true);
  }

  @Override public void onCoverageSelected(HealthCareCoverage coverage) {
    this.healthCareCoverage = coverage;
    saveButton.setEnabled(true);
  }

  @Override
  public void onOptionsSelected(List<String> selectedOptions) {
    RealmList<RealmString> realmOptions = RealmListConverter.stringsToRealmList(selectedOptions);
    // The check compares against the localized option text, so only an exact string match sets the
    // all-products flag.
    boolean azAllProductsSelected = selectedOptions.contains(getString(R.string.user_information_all_az_products));
    // The server update runs first; its result is flatMapped through UpdateUserRealmFunc, which
    // receives the converted options and the flag.
    subscribeWithLoading(userService.updateUserCommunicationOptionsInServer(selectedOptions, azAllProductsSelected)
    .flatMap(UpdateUserRealmFunc.create(this, realmOptions, azAllProductsSelected)));
  }

  private void showPartFragment(UserPart part, User user) {
    Fragment fragment = null;
    switch (part) {
      case COMMUNICATION_OPTIONS:
        fragment = CommunicationOptionFragment.newUpdateInstance(
            R.string.user_information_communication_options_description,
            user.getCommunicationOptions());
        break;
      case HEALTH_CARE_COVERAGE:
        fragment = HealthcareCoverageFragment.newUpdateInstance(R.string.user_information_healthcare_coverage_description,
            user.getHealthCoverage());
        break;
      case PHARMACY_PREFERENCE:
        fragment = PharmacyPreferenceFragment.newUpdateInstance(R.string.user_information_pharmacy_preference_description,
            user.getPharmacyPreference());
        break;
      case INFORMATION:
        // The information form is created without passing the stored user.
        fragment = InformationFragment.newInstance(false, null, false);
        break;
    }
    // commitAllowingStateLoss avoids an IllegalStateException if the transaction happens after
    // state was saved.
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.fragmentContainer, fragment)
        .commitAllowingStateLoss();
  }

  private void subscribeWithLoading(Observable<User> observable) {
    // The dialog is shown before subscribing and is dismissed on both success and error.
    LoadingFragment loadingFragment = new LoadingFragment();
    loadingFragment.show(getSupportFragmentManager(), "LoadingFragment");

    // first() takes the first User and ends the subscription. A stream that completes empty
    // reaches the error action with NoSuchElementException.
    Subscription subscription =
        observable.first().subscribe(UpdateUserFragmentCallback.create(this, loadingFragment),
            UpdateUserErrorAction.create(this, loadingFragment));
    // The subscription is handed to resumeSubscriptions, inherited from SubscriptionActivity.
    resumeSubscriptions.add(subscription);
  }

  void onUserUpdated(LoadingFragment loadingFragment, User user) {
    loadingFragment.dismiss();
    // The result must be set before finish for the caller to receive RESULT_OK.
    setResultOk();
    finish();
  }

  void onUpdateError(LoadingFragment loadingFragment, Throwable throwable) {
    loadingFragment.dismiss();
    Log.e("UpdateUserActvity", "There was an error while updating the User on completedUpdate",
        throwable);
    // The activity stays open after an error, so closing it afterwards leaves the caller with
    // RESULT_CANCELED.
    AlertDialogs.showMessage(UpdateUserActivity.this, R.string.error_saving_user);
    setResultCancelled();
  }

  private void setResultCancelled() {
    setResult(RESULT_CANCELED, new Intent());
  }

  private void setResultOk() {
    setResult(RESULT_OK, new Intent());
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_update_user);
    ButterKnife.bind(this);

    ((ComponentProvider) getApplication()).getComponent().inject(this);
    this.setSupportActionBar(toolbar);

    // The extra must be present, because part.getTitle() is called on it when an action bar
    // exists.
    part = (UserPart) getIntent().getSerializableExtra("user_part");
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(part.getTitle());
    }

    //By default the Save button should be disabled, except for communication options
    boolean buttonEnabled = (part == UserPart.COMMUNICATION_OPTIONS);
    saveButton.setEnabled(buttonEnabled);

    // Loads the first User from the injected Realm to prefill the fragment.
    User user = realm.where(User.class).findFirst();
    showPartFragment(part, user);
  }

  @OnClick(R.id.saveButton) public void onSaveButtonTapped() {
    // When offline, only a dialog is shown and nothing is sent.
    if (NetworkUtils.isNetworkAvailable(this)) {
      switch (part) {
        case COMMUNICATION_OPTIONS:
          // The fragment in the container must implement Resettable, or this cast throws a
          // ClassCastException.
          Resettable currentFragment = (Resettable) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
          currentFragment.reset();
          break;
        case HEALTH_CARE_COVERAGE:
          // Tapping Save with no coverage chosen does nothing.
          if (healthCareCoverage != null) {
            analytics.trackEvent("Profile", "Profile", "Edited Profile Data",
                    healthCareCoverage.getStringRepresentation());
            subscribeWithLoading(
                    userService.updateUserInsuranceInServer(healthCareCoverage).flatMap(UpdateUserBindFunc.create(this))
            );
          }
          break;
        case PHARMACY_PREFERENCE:
          if (pharmacyPreference != null) {
            analytics.trackEvent("Profile", "Profile", "Edited Profile Data",
                    pharmacyPreference.getStringRepresentation());
            subscribeWithLoading(userService.updateUserPharmacyPreferenceInServer(pharmacyPreference)
                .flatMap(UpdateUserResponseFunc.create(this))
            );
          }
          break;
        case INFORMATION:
          Resettable resettableUserInfoFragment = (Resettable) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
          resettableUserInfoFragment.reset();
          break;
      }
    } else {
      AlertDialogs.showMessageDialog(this, R.string.we_are_sorry, R.string.check_internet_connection, false, true);
    }
  }

  @OnClick(R.id.closeButton) public void onCloseButtonTapped() {
    finish();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Both values are stored as Serializable; onRestoreInstanceState reads them back under the
    // same keys.
    outState.putSerializable("pharmacy_selected", pharmacyPreference);
    outState.putSerializable("insurance_selected", healthCareCoverage);
  }

  @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    pharmacyPreference = (PharmacyPreference) savedInstanceState.getSerializable("pharmacy_selected");
    healthCareCoverage = (HealthCareCoverage) savedInstanceState.getSerializable("insurance_selected");
  }

  @Override
  public void setContinueButtonEnabled(boolean continueButtonEnabled) {
    // Fragments call this to enable or disable Save as their input changes.
    saveButton.setEnabled(continueButtonEnabled);
  }

  @Override
  public void onUserInformationEntered(String firstName, String lastName, String email, String zipCode, String address1,
                String address2, String city, String state, String phone, String dob, String gender, String phoneType) {
    MiddlewareUser middlewareUser = new MiddlewareUser();
    middlewareUser.setFirstName(firstName);
    middlewareUser.setLastName(lastName);
    middlewareUser.setEmail(email);
    middlewareUser.setZipCode(zipCode);
    middlewareUser.setAddress1(address1);
    middlewareUser.setAddress2(address2);
    // The country is always set to "USA", whatever was entered.
    middlewareUser.setCountry("USA");
    middlewareUser.setState(state);
    middlewareUser.setCity(city);
    middlewareUser.setPhone(phone);
    middlewareUser.setDateOfBirth(dob);
    middlewareUser.setGender(gender);
    middlewareUser.setPhoneType(phoneType);

    // The server update runs first, then UpdateUserInformationFunc receives the same raw field
    // values.
    subscribeWithLoading(userService.updateUserInformationInServer(middlewareUser).flatMap(UpdateUserInformationFunc.create(this, firstName,
        lastName, email, zipCode, address1, address2, city, state, phone, dob, gender, phoneType)));
  }
}
