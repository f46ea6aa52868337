/*
 * Shows the stored User's profile and lets the person edit parts of it or turn a security PIN on
 * and off. onCreateView binds the views, injects dependencies and starts an async Realm query for
 * the first User. Each onResume subscribes to that object, and bindUser fills the screen whenever
 * it loads or changes. The PIN switch's listener asks for confirmation before opening the PIN
 * screen, and removes the PIN when switched off. onActivityResult unchecks the switch if the PIN
 * screen is cancelled. The edit buttons launch UpdateUserActivity through the parent fragment with
 * request code 11.
 */
package com.dorleza.azhelps.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserPart;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.ui.activity.SecurityPinActivity;
import com.dorleza.azhelps.ui.activity.TermsOfUseActivity;
import com.dorleza.azhelps.ui.activity.UpdateUserActivity;
import com.dorleza.azhelps.ui.activity.WebViewActivity;
import com.dorleza.azhelps.ui.fragment.stackholder.SubscriptionFragment;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.AppUtils;
import com.dorleza.azhelps.utils.DateUtils;

import io.realm.Realm;

import java.text.ParseException;

import javax.inject.Inject;

public class ProfileFragment extends SubscriptionFragment {

    /**
     * ButterKnife fills these in onCreateView and unbind sets them back to null in onDestroyView,
     * so they may only be touched while the view exists.
     */
    @BindView(R.id.container) NestedScrollView container;
    @BindView(R.id.userName) TextView userName;
    @BindView(R.id.userEmail) TextView userEmail;
    @BindView(R.id.addressTitle) TextView addressTitle;
    @BindView(R.id.userAddress) TextView userAddress;
    @BindView(R.id.phoneTitle) TextView phoneTitle;
    @BindView(R.id.userPhone) TextView userPhone;
    @BindView(R.id.userDateOfBirth) TextView userDateOfBirth;
    @BindView(R.id.userGender) TextView userGender;
    @BindView(R.id.userHealthCareCoverage) TextView userHealthCareCoverage;
    @BindView(R.id.userPharmacyPreference) TextView userPharmacyPreference;
    @BindView(R.id.securityPinSwitch) SwitchCompat securityPinSwitch;

    @Inject Realm realm;
    @Inject UserService userService;

    /**
     * Async query result created in onCreateView; it starts out unloaded and is reused by every
     * onResume subscription.
     */
    private User registeredUser;
    /**
     * Last user shown; it is only read inside bindUser after being assigned there.
     */
    private User loadedUser;
    private Unbinder unbinder;

    /**
     * Switching on asks for confirmation before the PIN screen opens; switching off removes the
     * stored PIN at once through userService.
     */
    private CompoundButton.OnCheckedChangeListener pinSwitchListener = new PinSwitchListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                AlertDialogs.showTitledDialog(getContext(), R.layout.create_pin_dialog_layout,
                    getString(R.string.profile_continue).toUpperCase(),
                    this::openSecurityPin,
                    getString(R.string.cancel).toUpperCase(),
                    this::resetPinSwitch,
                    false,
                    true
                );
            } else {
                // Also reached when onActivityResult unchecks the switch after a cancelled PIN
                // screen, because the listener is still attached then.
                userService.deletePin();
            }
        }

        public void resetPinSwitch(DialogInterface dialog, int which) {
            // The listener is detached while unchecking so the reset does not fall into the
            // unchecked branch and call deletePin; it is attached again afterwards.
            securityPinSwitch.setOnCheckedChangeListener(null);
            securityPinSwitch.setChecked(false);
            securityPinSwitch.setOnCheckedChangeListener(pinSwitchListener);
            dialog.dismiss();
        }

        public void openSecurityPin(DialogInterface dialog, int which) {
            // Launched through the parent fragment with request code 15, the code onActivityResult
            // matches to undo the switch on cancel.
            SecurityPinActivity.launchFromFragment(getParentFragment(), true, 15);
            dialog.dismiss();
        }
    };

    /**
     * The argument bundle is empty; it only makes getArguments non-null.
     */
    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((ComponentProvider) getActivity().getApplication()).getComponent().inject(this);
        // findFirstAsync returns at once with an object that is not loaded yet; observeUser waits
        // for loading to finish.
        registeredUser = realm.where(User.class).findFirstAsync();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes anew on every resume, into resumeSubscriptions inherited from
        // SubscriptionFragment.
        observeUser(registeredUser);
    }

    private void observeUser(User user) {
        // An error is turned into null, which the filter drops, so a failing query ends the stream
        // quietly instead of crashing. Unloaded emissions are dropped too, so bindUser only sees
        // loaded objects.
        resumeSubscriptions.add(user.asObservable()
            .onErrorReturn(throwable -> null)
            .filter(realmObject -> {
                return realmObject != null && realmObject.isLoaded();
            })
            .map(realmObject -> (User) realmObject)
            .subscribe(this::bindUser)
        );
    }

    final void bindUser(User user) {
        // A missing, deleted or not fully registered user hides the whole scroll container; a
        // valid but still unloaded user leaves the screen as it was.
        if (user != null && user.isValid() && user.isDidCompleteRegistration()) {
            if (user.isLoaded()) {
                this.loadedUser = user;

                container.setVisibility(View.VISIBLE);
                // Set before the listener is attached below, so on a fresh view, restoring the
                // switch from the stored PIN neither shows the dialog nor deletes the PIN.
                securityPinSwitch.setChecked(loadedUser.getPin() != null);

                userName.setText(loadedUser.getFirstName() + " " + loadedUser.getLastName());
                userEmail.setText(loadedUser.getEmail());
                userGender.setText(AppUtils.capitalize(loadedUser.getGender()));

                // If the stored date cannot be parsed, the exception is only printed and the date
                // field keeps its previous text.
                try {
                    String dateOfBirth = loadedUser.getDateOfBirth();
                    String convertedDate = DateUtils.convertIsoToLongDate(dateOfBirth);
                    userDateOfBirth.setText(convertedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                bindAddress(loadedUser);
                bindPhone(loadedUser);

                String[] healthCareCoverageTitles = getResources().getStringArray(R.array.healthcare_coverage_titles);
                String[] pharmacyPreferenceTitles = getResources().getStringArray(R.array.pharmacy_preference_titles);

                // The label is taken from the resource array at the enum's ordinal, so each array
                // must list its titles in enum order; for example, ordinal 2 shows the array's
                // third entry.
                userHealthCareCoverage.setText(healthCareCoverageTitles[User.getHealthCareCoverage(loadedUser).ordinal()]);
                userPharmacyPreference.setText(pharmacyPreferenceTitles[User.getPharmacyPreference(loadedUser).ordinal()]);
                securityPinSwitch.setOnCheckedChangeListener(pinSwitchListener);
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }

    private void bindAddress(User user) {
        // StringUtils.isEmpty is true for both null and "", so either one hides the address title
        // and value.
        boolean anyContentForAddress = !org.apache.commons.lang3.StringUtils.isEmpty(user.getAddress1());

        addressTitle.setVisibility(anyContentForAddress ? View.VISIBLE : View.GONE);
        userAddress.setVisibility(anyContentForAddress ? View.VISIBLE : View.GONE);

        if (anyContentForAddress) {
            StringBuilder builder = new StringBuilder(user.getAddress1());

            // Only null skips this part; an empty address2 still appends a trailing space.
            if (user.getAddress2() != null) {
                builder.append(" ").append(user.getAddress2());
            }

            // Produces two lines; for example, "1 Main St", "Apt 2", "Springfield", "IL", "62701"
            // give "1 Main St Apt 2\nSpringfield, IL 62701".
            String address = String.format("%s\n%s, %s %s",
                builder.toString(),
                user.getCity(),
                user.getState(),
                user.getZipCode()
            );

            userAddress.setText(address);
        }
    }

    private void bindPhone(User user) {
        // Same null-or-empty rule as the address: no phone hides both the title and the number.
        boolean anyContentForPhone = !org.apache.commons.lang3.StringUtils.isEmpty(user.getPhone());

        phoneTitle.setVisibility(anyContentForPhone ? View.VISIBLE : View.GONE);
        userPhone.setVisibility(anyContentForPhone ? View.VISIBLE : View.GONE);

        if (anyContentForPhone) {
            userPhone.setText(user.getPhone());
        }
    }

    @Override
    public void onDestroyView() {
        // Nulls the bound view fields before the view is destroyed; bindUser must not run on this
        // view after this.
        unbinder.unbind();

        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11 is the request code used by all four edit buttons; only a successful result shows the
        // toast.
        if (11 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                Toast.makeText(getContext(), R.string.profile_user_update_complete, Toast.LENGTH_SHORT).show();
            }
        } else if (15 == requestCode) {
            // 15 matches openSecurityPin; unchecking here goes through pinSwitchListener, which
            // calls deletePin.
            if (Activity.RESULT_CANCELED == resultCode) {
                securityPinSwitch.setChecked(false);
            }
        }
    }

    /**
     * Each edit button opens UpdateUserActivity for one UserPart from the parent fragment; its
     * result is matched to code 11 in onActivityResult.
     */
    @OnClick(R.id.myInformationEdit)
    public void onMyInformationEdit() {
        UpdateUserActivity.launchForPart(getParentFragment(), UserPart.INFORMATION, 11);
    }

    @OnClick(R.id.healthCareCoverageEdit)
    public void onHealthCareCoverageEdit() {
        UpdateUserActivity.launchForPart(getParentFragment(), UserPart.HEALTH_CARE_COVERAGE, 11);
    }

    @OnClick(R.id.pharmacyPreferenceEdit)
    public void onPharmacyPreferenceEdit() {
        UpdateUserActivity.launchForPart(getParentFragment(), UserPart.PHARMACY_PREFERENCE, 11);
    }

    @OnClick(R.id.myCommunicationsOptionsButton)
    public void onMyCommunicationsOptionsTapped() {
        UpdateUserActivity.launchForPart(getParentFragment(), UserPart.COMMUNICATION_OPTIONS, 11);
    }

    @OnClick(R.id.termsOfUseButton)
    public void onTermsOfUseTapped() {
        startActivity(new Intent(getActivity(), TermsOfUseActivity.class));
    }

    /**
     * Opens the privacy policy page in WebViewActivity, titled with the profile_privacy_policy
     * string.
     */
    @OnClick(R.id.privacyPolicyButton)
    public void onPrivacyPolicyTapped() {
        WebViewActivity.startWithUrlAndViewer(
            getContext(),
            getResources().getString(R.string.profile_privacy_policy),
            "http://www.policies.example/policy.html",
            false
        );
    }

    /**
     * The PIN switch's listener: the dialog's continue and cancel buttons call these two.
     */
    interface PinSwitchListener extends CompoundButton.OnCheckedChangeListener {
        void openSecurityPin(DialogInterface dialog, int which);

        void resetPinSwitch(DialogInterface dialog, int which);
    }
}
