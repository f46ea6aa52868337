/*
 * Placeholder profile page shown before registration is done. It watches Realm for a User with
 * didCompleteRegistration set and, once one appears, asks the parent StackHolderFragment to show
 * its current page. Each of its three buttons logs an analytics event first. The buttons then open
 * the privacy policy, open the terms of use, or post the SAVINGS tab to the event bus.
 */
package com.dorleza.azhelps.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.events.AdapterEventBus;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.ui.activity.TermsOfUseActivity;
import com.dorleza.azhelps.ui.activity.WebViewActivity;
import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;
import com.dorleza.azhelps.ui.fragment.stackholder.StackHolderFragment;
import com.dorleza.azhelps.ui.fragment.stackholder.SubscriptionFragment;
import com.dorleza.azhelps.utils.AnalyticsTracker;

import io.realm.Realm;
import io.realm.RealmObject;

import javax.inject.Inject;

public class ProfileFragmentNotSetSavings extends SubscriptionFragment {

    @Inject AnalyticsTracker analytics;
    /**
     * Used only to post NavigationTab.SAVINGS when sign-up is tapped.
     */
    @Inject AdapterEventBus savingsNavigator;
    @Inject Realm realm;

    public static ProfileFragmentNotSetSavings newInstance() {
        return new ProfileFragmentNotSetSavings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ComponentProvider) getActivity().getApplication()).getComponent().inject(this);
        View root = inflater.inflate(R.layout.fragment_profile_fragment_not_set_savings, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        observeRegistration();
    }

    private void observeRegistration() {
        // The async query matches only finished registrations. If none exists, the loaded result
        // is invalid and is filtered out, so nothing reaches onRegistrationChanged until a
        // matching User is written. Errors become null and are dropped as well.
        resumeSubscriptions.add(realm.where(User.class).equalTo("didCompleteRegistration", Boolean.valueOf(true))
            .findFirstAsync().asObservable()
            .onErrorReturn(throwable -> null)
            .filter(realmObject -> realmObject != null && realmObject.isLoaded() && realmObject.isValid())
            .subscribe(this::onRegistrationChanged)
        );
    }

    /**
     * The emitted object is ignored; the parent must be a StackHolderFragment, or the cast throws
     * ClassCastException.
     */
    void onRegistrationChanged(RealmObject success) {
        ((StackHolderFragment) getParentFragment()).showCurrentPage();
    }


    @OnClick(R.id.privacyPolicyRelativeLayout)
    public void onPrivacyPolicyClicked() {
        analytics.trackEvent("Profile","Profile","Privacy Policy", "Empty State Profile Privacy Policy");
        WebViewActivity.startWithUrlAndViewer(
            getContext(),
            getResources().getString(R.string.profile_privacy_policy),
            "http://www.policies.example/policy.html",
            false
        );
    }

    @OnClick(R.id.termsOfUseRelativeLayout)
    public void onTermsOfUseClicked() {
        analytics.trackEvent("Profile","Profile","Terms Of Use", "Empty State Profile Terms Of Use");
        startActivity(new Intent(getContext(), TermsOfUseActivity.class));
    }

    @OnClick(R.id.btnSignUp)
    public void btnSignUpClicked() {
        analytics.trackEvent("Profile","Profile","Register", "Empty State Profile Sign Up");
        // Switches to the savings tab through the bus instead of opening a screen here.
        savingsNavigator.post(NavigationTab.SAVINGS);
    }
}
