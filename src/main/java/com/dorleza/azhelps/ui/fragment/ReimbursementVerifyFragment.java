/*
 * Shows a preview of the receipt photo and the user's name, address and contact details, then lets
 * the user edit them or submit the mail-order reimbursement. Submitting needs a connection and
 * opens a loading dialog that cannot be cancelled. If a MiddlewareUser was passed in, the chain
 * first updates that user on the server, then updates the local user, then submits. Otherwise it
 * submits at once. The submission's Single comes back through a callback and is subscribed in
 * subscribeWithLoading. Success tells the host activity through ReimbursementVerifyListener, and
 * every failure dismisses the dialog and shows an alert.
 */
package com.dorleza.azhelps.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.MedicationService;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserCreationResponse;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.model.middleware.MiddlewareResponse;
import com.dorleza.azhelps.model.middleware.MiddlewareUser;
import com.dorleza.azhelps.ui.fragment.stackholder.SubscriptionFragment;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.DateUtils;
import com.dorleza.azhelps.utils.NetworkUtils;

import io.realm.Realm;
import rx.Single;

import java.text.ParseException;
import java.util.Date;

import javax.inject.Inject;

public class ReimbursementVerifyFragment extends SubscriptionFragment {

    @BindView(R.id.receiptImage) ImageView receiptImage;
    @BindView(R.id.userName) TextView userName;
    @BindView(R.id.userAddress) TextView userAddress;

    @Inject Realm realm;
    @Inject MedicationService medicationService;
    @Inject AnalyticsTracker analytics;
    @Inject UserService userService;

    /**
     * Set in onAttach from the host context and cleared in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    private ReimbursementVerifyListener listener;

    /**
     * Read from the arguments in onCreate and used both for the Glide preview and as the file
     * handed to submitReimbursementToMiddleware.
     */
    private String reimbursementPhotoPath;
    /**
     * When null, the details come from the local Realm User and no server profile update is made
     * before submitting.
     */
    private MiddlewareUser middlewareUser;
    /**
     * Result of an async query, so it may still be unloaded when onResume runs; observeUser waits
     * for isLoaded before rendering.
     */
    private User currentUser;
    private Unbinder unbinder;

    public interface ReimbursementVerifyListener {
        void onSubmitSucceeded();
        void onEditInformationRequested();
    }

    public ReimbursementVerifyFragment() {
        // Required empty public constructor
    }

    /**
     * The argument keys "reimbursementPhotoPath" and "user" must match the keys read back in
     * onCreate.
     */
    public static ReimbursementVerifyFragment newInstance(String reimbursementPhotoPath, MiddlewareUser middlewareUser) {
        ReimbursementVerifyFragment fragment = new ReimbursementVerifyFragment();
        Bundle args = new Bundle();
        args.putString("reimbursementPhotoPath", reimbursementPhotoPath);
        args.putParcelable("user", middlewareUser);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            reimbursementPhotoPath = getArguments().getString("reimbursementPhotoPath");
            middlewareUser = getArguments().getParcelable(
                "user");
        }
        // Without this call onCreateOptionsMenu would not be invoked, and the mail-order menu
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_mail_order_reimbursement, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reimbursement_verify, container, false);
        // Binding fills the view fields, and injection must come before the realm query on the
        // next lines.
        unbinder = ButterKnife.bind(ReimbursementVerifyFragment.this, view);
        ((ComponentProvider) getActivity().getApplication()).getComponent().inject(ReimbursementVerifyFragment.this);
        // Returns at once with an unloaded object, and the fields are filled in later through the
        // observable subscribed in onResume.
        currentUser = realm.where(User.class).findFirstAsync();

        // load the receipt photo into the preview
        com.bumptech.glide.Glide.with(getActivity()).load(reimbursementPhotoPath).into(receiptImage);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields and click listeners, so no view field may be touched after
        // this point.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.editInformationButton) public void onEditInformationTapped() {
        // Both the analytics event and the navigation are skipped when no listener is attached.
        if (listener != null) {
            analytics.trackEvent("Verify & Submit",
                "Mail Order",
                "Tapped on Edit Information",
                "Edit Information");
            listener.onEditInformationRequested();
        }
    }

    @OnClick(R.id.submitButton) public void onSubmitTapped() {
        // The offline case shows only an alert; no loading dialog is shown and no request starts.
        if (NetworkUtils.isConnected(getActivity())) {
            submitInformation();
        } else {
            AlertDialogs.showOkDialog(getActivity(), R.string.we_are_sorry, R.string.check_internet_connection,
                false);
        }
    }

    private void submitInformation() {
        LoadingFragment loadingFragment = new LoadingFragment();
        // Not cancellable, so the user cannot dismiss it mid-request; the success path and both
        // error paths dismiss it.
        loadingFragment.setCancelable(false);
        loadingFragment.show(getChildFragmentManager(), "LoadingFragment");
        if (middlewareUser == null) {
            submitReimbursement(loadingFragment);
        } else {
            // The server update emits a UserCreationResponse, which flatMap turns into the local
            // update Observable. first() takes only its first item, so the reimbursement is
            // submitted once. An error at either step goes to onUpdateError, and nothing is
            // submitted. The casts are needed because both Observables are raw.
            detachSubscriptions.add(userService.updateUserInformationInServer(middlewareUser)
                .flatMap(this::updateUserInformationAfterCreation)
                .first()
                .subscribe(user -> onUserInformationUpdated(loadingFragment, (User) user),
                    throwable -> onUpdateError(loadingFragment, (Throwable) throwable)));
        }
    }

    /**
     * Runs only when middlewareUser is non-null and copies every field of it into the local user
     * update. The response is only the trigger for this step.
     */
    rx.Observable updateUserInformationAfterCreation(UserCreationResponse userCreationResponse) {
        return userService.updateUserInformation(
            middlewareUser.getFirstName(),
            middlewareUser.getLastName(),
            middlewareUser.getEmail(),
            middlewareUser.getZipCode(),
            middlewareUser.getAddress1(),
            middlewareUser.getAddress2(),
            middlewareUser.getCity(),
            middlewareUser.getState(),
            middlewareUser.getPhone(),
            middlewareUser.getDateOfBirth(),
            middlewareUser.getGender(),
            middlewareUser.getPhoneType());
    }

    void onUserInformationUpdated(LoadingFragment loadingFragment, User user) {
        submitReimbursement(loadingFragment);
    }

    /**
     * Stamps the claim with the current time; the service hands back a Single through the
     * callback, and subscribeWithLoading ties its outcome to the loading dialog.
     */
    private void submitReimbursement(LoadingFragment loadingFragment) {
        medicationService.submitReimbursementToMiddleware(getContext(),
            reimbursementPhotoPath, new Date(),
            single -> subscribeWithLoading(loadingFragment, single));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host activity does not implement ReimbursementVerifyListener,
        // because the submit and edit paths report back through it.
        if (context instanceof ReimbursementVerifyListener) {
            listener = (ReimbursementVerifyListener) context;
        } else {
            throw new RuntimeException(context.toString()
                + " must implement OnReimbursementVerifyFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subscribes again on every resume; each subscription ends after the first loaded emission
        // because of first().
        observeUser(currentUser);
    }

    private void observeUser(User user) {
        // onErrorReturn maps an error to null, and the filter then drops it, so an error never
        // reaches the subscriber. The filter also skips emissions until the async query has
        // loaded.
        user.asObservable()
            .onErrorReturn(throwable -> null)
            .filter(realmObject -> realmObject != null && realmObject.isLoaded())
            .cast(User.class)
            .first()
            .subscribe(result -> onUserLoaded(result));
    }

    void onUserLoaded(User result) {
        showUserDetails(result, middlewareUser);
    }

    private void showUserDetails(User user, MiddlewareUser middlewareUser) {
        String firstName;
        String lastName;
        String address1;
        String address2;
        String city;
        String state;
        String zipCode;
        String email;
        String phone;
        String dateOfBirth;

        // A passed-in MiddlewareUser takes priority over the stored user, so unsaved edits are
        // what the user verifies.
        boolean readFromRealm = middlewareUser == null;

        if (readFromRealm) {
            firstName = user.getFirstName();
            lastName = user.getLastName();
            address1 = user.getAddress1();
            address2 = user.getAddress2();
            city = user.getCity();
            state = user.getState();
            zipCode = user.getZipCode();
            email = user.getEmail();
            phone = user.getPhone();
            dateOfBirth = user.getDateOfBirth();
        } else {
            firstName = middlewareUser.getFirstName();
            lastName = middlewareUser.getLastName();
            address1 = middlewareUser.getAddress1();
            address2 = middlewareUser.getAddress2();
            city = middlewareUser.getCity();
            state = middlewareUser.getState();
            zipCode = middlewareUser.getZipCode();
            email = middlewareUser.getEmail();
            phone = middlewareUser.getPhone();
            dateOfBirth = middlewareUser.getDateOfBirth();
        }

        // String concatenation turns a null part into the text null, for example a missing last
        // name gives "Ann null".
        userName.setText(firstName + " " + lastName);
        String addressLine1 = address1 + " " + address2;
        String addressLine2 = getString(R.string.city_state_zip_format, city, state, zipCode);
        // If the birth date fails to parse, the whole address text is left unset, not just the
        // date part.
        try {
            userAddress.setText(
                getString(R.string.address_format, addressLine1, addressLine2, email, phone,
                    DateUtils.formatSlashDate(DateUtils.parseIsoDate(dateOfBirth))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only after the middleware accepts the reimbursement and logs the success event before
     * closing the dialog and telling the host.
     */
    void onSubmitSuccess(LoadingFragment loadingFragment, MiddlewareResponse middlewareResponse) {
        analytics.trackEvent("Verify & Submit",
            "Mail Order",
            "Submitted Mail Order",
            "success");
        loadingFragment.dismiss();
        listener.onSubmitSucceeded();
    }

    /**
     * Handles a failure of the profile update step; unlike onSubmitError it sends no analytics
     * event.
     */
    void onUpdateError(LoadingFragment loadingFragment, Throwable throwable) {
        throwable.printStackTrace();
        loadingFragment.dismiss();
        AlertDialogs.showOkDialog(
            getActivity(),
            R.string.we_are_sorry,
            R.string.check_internet_connection,
            false);
    }

    /**
     * The error message becomes the event label, so a failed submission is told apart from the
     * "success" label in onSubmitSuccess.
     */
    void onSubmitError(LoadingFragment loadingFragment, Throwable throwable) {
        analytics.trackEvent("Verify & Submit",
            "Mail Order",
            "Submitted Mail Order",
            throwable.getMessage()
        );
        throwable.printStackTrace();
        loadingFragment.dismiss();
        AlertDialogs.showOkDialog(
            getActivity(),
            R.string.we_are_sorry,
            R.string.check_internet_connection,
            false);
    }

    /**
     * Held in detachSubscriptions, the same set as the profile update chain.
     */
    void subscribeWithLoading(LoadingFragment loadingFragment, Single<MiddlewareResponse> middlewareResponseSingle) {
        detachSubscriptions.add(middlewareResponseSingle.subscribe(response -> onSubmitSuccess(loadingFragment, response),
            throwable -> onSubmitError(loadingFragment, throwable)));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
