/*
 * Error page shown when registration could not be completed, offering a retry and a way to call a
 * phone number. onCreateView reads the first User synchronously to decide whether the retry button
 * shows, and starts an async load of GeneralInfo for the phone number. A retry launches
 * HelperToUpdateValuesActivity from the parent fragment with request code 311. A successful result
 * makes the parent StackHolderFragment show its current page.
 */
package com.dorleza.azhelps.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.GeneralInfo;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.ui.activity.HelperToUpdateValuesActivity;
import com.dorleza.azhelps.ui.fragment.stackholder.StackHolderFragment;
import com.dorleza.azhelps.utils.AlertDialogs;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.IntentUtils;
import com.dorleza.azhelps.utils.NetworkUtils;

import io.realm.Realm;

import javax.inject.Inject;

public class RegistrationErrorFragment extends Fragment {

    @Inject Realm realm;
    @Inject AnalyticsTracker analytics;

    @BindView(R.id.tryAgainButton) Button tryAgainButton;

    /**
     * Async result; it may still be unloaded when the contact button is tapped.
     */
    private GeneralInfo generalInfo;
    private Unbinder unbinder;

    public static RegistrationErrorFragment newInstance() {
        RegistrationErrorFragment fragment = new RegistrationErrorFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration_error, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((ComponentProvider) getActivity().getApplication()).getComponent().inject(this);
        // Synchronous query, so it returns null when no User is stored.
        User result = realm.where(User.class).findFirst();

        // Retry shows whenever registration did not succeed; otherwise it shows only while there
        // is no network connection.
        if (!User.isRegistrationASuccess(result)) {
            tryAgainButton.setVisibility(View.VISIBLE);
        } else {
            tryAgainButton.setVisibility(NetworkUtils.isConnected(getContext())
                ? View.GONE
                : View.VISIBLE
            );
        }
        // Loaded in the background; the contact handler checks isValid and isLoaded before reading
        // it.
        generalInfo = realm.where(GeneralInfo.class).findFirstAsync();

        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();

        super.onDestroyView();
    }

    @OnClick(R.id.tryAgainButton)
    public void onTryAgainTapped() {
        HelperToUpdateValuesActivity.start(
            getParentFragment(),
            HelperToUpdateValuesActivity.UpdateTask.REGISTER_USER,
            311
        );
    }

    @OnClick(R.id.contactAstraZeneca)
    public void onContactAstraZenecaTapped() {
        analytics.trackEvent("Savings Setup","Savings Setup","Unable to Setup, Contacted Example Pharma", "Contacted Example Pharma");
        // If GeneralInfo is not loaded yet or none is stored, the handler shows an error dialog
        // instead of placing a call.
        if (generalInfo.isValid() && generalInfo.isLoaded()) {
            IntentUtils.callNumber(getActivity(), generalInfo.getAzicPhoneNumber());
        } else {
            AlertDialogs.showTextDialog(getActivity(), R.string.error, getString(R.string.error_calling_astra_zeneca));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 311 matches the retry launch; other codes and results do nothing beyond the super call.
        if (requestCode == 311 && resultCode == Activity.RESULT_OK) {
            ((StackHolderFragment) getParentFragment()).showCurrentPage();
        }
    }
}
