/*
 * Runs a mail-order reimbursement claim as a sequence of fragments swapped in one container: a
 * welcome or photo-quality screen, photo capture and verification, address entry when the stored
 * user lacks one, verification and submit, and finally success. Each fragment reports back through
 * a listener interface this activity implements. Each callback picks the next fragment from the
 * shared fields hasAddress, editingAddress, inVerifyPhotoStep, photoPath and middlewareUser, which
 * are saved and restored across recreation. Nothing is shown until the stored User has loaded.
 * Back and Up both go through onFragmentBack, which replaces the fragment back stack with explicit
 * step rules.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.TagService;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.model.middleware.MiddlewareUser;
import com.dorleza.azhelps.ui.fragment.InformationFragment;
import com.dorleza.azhelps.ui.fragment.MailOrderReimbursementPhotoQualityFragment;
import com.dorleza.azhelps.ui.fragment.MailOrderReimbursementSuccessFragment;
import com.dorleza.azhelps.ui.fragment.ReimbursementVerifyFragment;
import com.dorleza.azhelps.ui.fragment.VerifyPhotoFragment;
import com.dorleza.azhelps.ui.fragment.WelcomeMailOrderReimbursementFragment;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.AnalyticsTracker;

import io.realm.Realm;

import javax.inject.Inject;

public class MailOrderReimbursementActivity extends AppCompatActivity
        implements InformationFragment.InformationListener,
                   MailOrderReimbursementPhotoQualityFragment.PhotoQualityListener,
                   MailOrderReimbursementSuccessFragment.OnMailOrderReimbursementSuccessInteractionListener,
                   ReimbursementVerifyFragment.ReimbursementVerifyListener,
                   VerifyPhotoFragment.VerifyPhotoListener,
                   WelcomeMailOrderReimbursementFragment.WelcomeListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.actionBarHeader) TextView actionBarHeader;
    @Inject Realm realm;
    @Inject UserService userService;
    @Inject AnalyticsTracker analytics;
    /**
     * Path of the captured receipt photo; null until a photo is confirmed, and reset to null when
     * another claim is started.
     */
    String photoPath;
    /**
     * Set when the user chooses to edit from the verify step, so that back from the address form
     * returns to verify instead of to photo capture.
     */
    boolean editingAddress;
    /**
     * True only when address1, city, state and phone are all non-empty; it decides whether the
     * address form is skipped after the photo step.
     */
    boolean hasAddress;
    User user;
    /**
     * Holds the details entered in the address form and is handed to the address and verify
     * fragments; null until that form is submitted.
     */
    private MiddlewareUser middlewareUser;
    /**
     * True while photo capture is showing, so that a recreated activity reopens capture once the
     * user loads.
     */
    private boolean inVerifyPhotoStep = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_order_reimbursement);
        ButterKnife.bind(this);
        ((ComponentProvider) getApplication()).getComponent().inject(this);
        setSupportActionBar(toolbar);
        // The user can load right away, so the capture step flag and photo path are read back first.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("reimbursementPhotoPath");
            inVerifyPhotoStep = savedInstanceState.getBoolean("is_in_verify_photo_step");
        }
        // findFirst takes the first stored User and observeUser calls it directly, so a User row
        // must already exist.
        user = realm.where(User.class).findFirst();
        observeUser(user);
    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // hasAddress restored here is recomputed from the User by onUserLoaded, and the other
        // fields are kept for the steps that follow.
        photoPath = savedInstanceState.getString("reimbursementPhotoPath");
        hasAddress = savedInstanceState.getBoolean("user_has_address");
        middlewareUser = savedInstanceState.getParcelable("middleware_user");
        editingAddress = savedInstanceState.getBoolean("edit_address_navigation_exception");
        inVerifyPhotoStep = savedInstanceState.getBoolean("is_in_verify_photo_step");
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate and onRestoreInstanceState.
        outState.putString("reimbursementPhotoPath", photoPath);
        outState.putBoolean("user_has_address", hasAddress);
        outState.putParcelable("middleware_user", middlewareUser);
        outState.putBoolean("edit_address_navigation_exception", editingAddress);
        outState.putBoolean("is_in_verify_photo_step", inVerifyPhotoStep);
    }

    private void observeUser(User user) {
        // Errors are turned into null and dropped by the filter, and first() takes only the first
        // loaded emission, so each observeUser call drives onUserLoaded at most once.
        user.asObservable()
            .onErrorReturn(throwable -> null)
            .filter(realmObject -> realmObject != null && realmObject.isLoaded())
            .cast(User.class)
            .first()
            .subscribe(this::onUserLoaded);
    }

    void onUserLoaded(User user) {
        // For example, with address1, city and state filled but an empty phone, hasAddress is
        // false, so after the photo is confirmed the address form is shown instead of verify.
        hasAddress = !TextUtils.isEmpty(user.getAddress1()) && !TextUtils.isEmpty(user.getCity()) && !TextUtils.isEmpty(
            user.getState()) && !TextUtils.isEmpty(user.getPhone());
        setToolbarTitle(null);

        // A recreation during capture goes straight back to capture; otherwise a user who has
        // visited before gets the photo-quality screen and a first-time user gets the welcome
        // screen.
        if (inVerifyPhotoStep) {
            startPhotoCapture();
        } else {
            Fragment fragment = user.isDidVisitMailOrderReimbursement() ? MailOrderReimbursementPhotoQualityFragment.newInstance() : WelcomeMailOrderReimbursementFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        switch (id) {
            case R.id.action_exit:
                // On the verify, address and photo steps, exiting asks for confirmation because
                // entered data would be lost; the other screens close at once.
                if (current instanceof ReimbursementVerifyFragment || current instanceof InformationFragment || current instanceof VerifyPhotoFragment) {
                    AlertDialogs.showStringButtonDialog(this, R.string.cancel_reimbursement_process_title,
                            R.string.cancel_reimbursement_process_message,
                            this::onCancelSubmissionConfirmed,
                            this::onCancelGoBack,
                            getString(R.string.yes_i_am_sure),
                            getString(R.string.go_back), false, true);

                } else {
                    finish();
                }
                break;
            case android.R.id.home:
                onFragmentBack(current);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The transactions here do not use addToBackStack, so the default back behaviour would close
     * the activity; onFragmentBack chooses the previous step instead.
     */
    @Override public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        onFragmentBack(current);
    }

    //Handles Up and back navigation depending on the current step
    private void onFragmentBack(Fragment current) {
        // From verify, back goes to photo capture when the address was already complete, because
        // the address form was skipped; otherwise it goes to the address form that came before
        // verify.
        if (current instanceof ReimbursementVerifyFragment) {
            if (hasAddress) {
                startPhotoCapture();
            } else {
                showAddressStep();
            }

        } else if (current instanceof InformationFragment) {
            // An address form opened by editing from verify returns to verify and clears the flag;
            // one reached straight after the photo returns to capture.
            if (editingAddress) {
                editingAddress = false;
                showVerifyStep();
            } else {
                startPhotoCapture();
            }
        } else {
            // Any other step, including photo verification, welcome, photo quality and success,
            // closes the activity.
            finish();
        }
    }


    private void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(title);
    }

    private void enableHomeUp() {
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void startPhotoCapture() {
        if (hasCamera()) {
            showCaptureHeader();
        } else {
            // Without a camera the flow cannot go on; tapping OK on this dialog finishes the
            // activity.
            AlertDialogs.showOkDialog(this, android.R.string.dialog_alert_title, R.string.this_device_has_no_camera, this::onCancelConfirmed);
        }
    }

    private void showCaptureHeader() {
        // The flag is set before the fragment swap so that a recreation from here on comes back to
        // capture.
        inVerifyPhotoStep = true;
        enableHomeUp();
        setToolbarTitle(getString(R.string.verify_photo));
        showVerifyPhotoStep();
        // commitAllowingStateLoss avoids the exception a plain commit throws once state has been
        // saved; the fragment receives the current photoPath, which is null before any photo is
        // confirmed.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, VerifyPhotoFragment.newInstance(photoPath)).commitAllowingStateLoss();

    }

    private boolean hasCamera() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    private void showVerifyPhotoStep() {
        actionBarHeader.setVisibility(View.VISIBLE);
        String part1 = getString(R.string.please_verify_you_have_captured) + " ";
        String part2 = getString(R.string.all_details) + " ";
        String part3 = getString(R.string.of_the_mail_order_pharmacy_receipt);

        // For example, if part1 has 10 characters and part2 has 12, the accent span covers indices
        // 10 to 22, which is part2 including its trailing space.
        int start = part1.length();
        int end = start + part2.length();

        SpannableStringBuilder string = new SpannableStringBuilder();
        string.append(part1);
        string.append(part2);
        string.append(part3);
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        actionBarHeader.setText(string);
    }

    private void showAddressStep() {
        setToolbarTitle(getString(R.string.add_address));
        actionBarHeader.setVisibility(View.VISIBLE);
        actionBarHeader.setText(R.string.add_address_header);
        // The form receives the current middlewareUser, which is null the first time the address
        // step is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, InformationFragment.newInstance(true, middlewareUser, true)).commit();
    }

    private void showVerifyStep() {
        setToolbarTitle(getString(R.string.verify_and_submit));
        actionBarHeader.setVisibility(View.GONE);
        // When the address step was skipped because hasAddress was true, middlewareUser is still
        // null here.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, ReimbursementVerifyFragment.newInstance(photoPath, middlewareUser)).commit();
    }

    @OnClick(R.id.actionBarHeader)
    public void onActionBarHeaderTapped() {
        // Tapping the header text opens the photo quality requirements in a separate dialog
        // activity.
        CloseableDialogActivity.startWithLayout(this, R.layout.photo_quality_requirements_layout);
    }

    @Override public void onPhotoConfirmed(String photoPath) {
        // Confirming the photo ends the capture step, so a later recreation does not reopen the
        // camera.
        inVerifyPhotoStep = false;
        this.photoPath = photoPath;
        if (hasAddress) {
            showVerifyStep();
        } else {
            showAddressStep();
        }
    }

    @Override
    public void onPhotoQualityAction(int id) {

        // The continue button starts capture; any other action id shows the photo-quality screen
        // again.
        if (id == R.id.buttonContinuePhotoQuality) {
           startPhotoCapture();
       } else {
            setToolbarTitle(null);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, MailOrderReimbursementPhotoQualityFragment.newInstance()).commit();
        }
    }

    @Override public void onUserInformationEntered(String firstName, String lastName, String email, String zip, String address1, String address2, String city,
                                             String state, String phone, String dateOfBirth, String gender, String phoneType) {
        // A new object replaces any earlier entry each time the form is submitted, so editing from
        // verify overwrites the previous details.
        middlewareUser = new MiddlewareUser();
        middlewareUser.setFirstName(firstName);
        middlewareUser.setLastName(lastName);
        middlewareUser.setEmail(email);
        middlewareUser.setZipCode(zip);
        middlewareUser.setAddress1(address1);
        middlewareUser.setAddress2(address2);
        middlewareUser.setState(state);
        middlewareUser.setCity(city);
        middlewareUser.setPhone(phone);
        middlewareUser.setDateOfBirth(dateOfBirth);
        middlewareUser.setGender(gender);
        middlewareUser.setPhoneType(phoneType);

        showVerifyStep();
    }

    @Override public void setContinueButtonEnabled(boolean active) {

    }

    @Override public void onEditInformationRequested() {
        analytics.trackEvent("Verify & Submit", "Mail Order", "Submitted Mail Order", "Edit Information");
        // Setting the flag before showing the form is what routes back navigation from the form to
        // verify.
        editingAddress = true;
        showAddressStep();
    }

    void onCancelConfirmed(DialogInterface dialog, int id) {
        finish();
    }

    void onCancelGoBack(DialogInterface dialog, int id) {
        analytics.trackEvent("Mail Order - Add Address", "Mail Order", "Canceled Submission", "Go Back");
    }

    void onCancelSubmissionConfirmed(DialogInterface dialog, int id) {
        analytics.trackEvent("Mail Order - Add Address", "Mail Order", "Canceled Submission", "Yes, I'm Sure");
        finish();
    }

    @Override public void onSubmitSucceeded() {
        TagService.onReimbursementSubmitted();
        showSuccess();
    }

    @Override public void onDone() {
        finish();
    }

    @Override public void onReimbursementHistory() {
        startActivity(new Intent(this, SavingsHistoryActivity.class));
        finish();
    }

    @Override public void onSubmitAnotherClaim() {
        resetAndReloadUser();
    }

    private void showSuccess() {
        // Up is turned off on the success screen, so only back (which finishes) or the success
        // actions leave it.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setToolbarTitle(getString(R.string.success_reimbursement_title));
        actionBarHeader.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new MailOrderReimbursementSuccessFragment()).commit();
        // subscribe() with no handlers only starts the call; its result and any error are not used
        // here.
        userService.markUserDidVisitVisitMailOrderReimbursement().subscribe();
    }


    private void resetAndReloadUser() {
        // Clearing photoPath and middlewareUser starts the next claim from a blank state; the
        // hasAddress value set here is recomputed when observeUser reloads the user.
        // inVerifyPhotoStep was already cleared when the photo was confirmed, so onUserLoaded
        // shows the welcome or photo-quality screen.
        photoPath = null;
        hasAddress = true;
        middlewareUser = null;
        observeUser(user);
    }


}
