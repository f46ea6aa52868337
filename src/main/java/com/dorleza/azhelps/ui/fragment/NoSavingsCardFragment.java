/*
 * Acts as a page inside a StackHolderFragment parent and asks that parent to show its current page
 * again when the stored user's coverage is not MEDICARE_MEDICAID, or when the prescription query
 * loads with no results. onCreateView injects dependencies, starts an async query for the first
 * User, and fetches the learn-more URL once from GeneralInfo. onResume subscribes to the user and
 * the prescriptions, adding both to the inherited resumeSubscriptions. The learn-more button opens
 * the URL in a web view, or shows an error if the URL has not arrived or is empty.
 */
package com.dorleza.azhelps.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.events.AdapterEventBus;
import com.dorleza.azhelps.model.GeneralInfo;
import com.dorleza.azhelps.model.HealthCareCoverage;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.ui.activity.WebViewActivity;
import com.dorleza.azhelps.ui.fragment.stackholder.StackHolderFragment;
import com.dorleza.azhelps.ui.fragment.stackholder.SubscriptionFragment;
import com.dorleza.azhelps.utils.AlertDialogs;

import io.realm.Realm;
import io.realm.RealmResults;
import rx.Observable;

public class NoSavingsCardFragment extends SubscriptionFragment {

    @Inject AdapterEventBus adapterEventBus;
    @Inject Realm realm;

    private User user;
    /**
     * Stays null until the GeneralInfo query delivers, so a tap before then shows the error
     * message.
     */
    private String learnMoreUrl = null;

    public static NoSavingsCardFragment newInstance() {
        NoSavingsCardFragment fragment = new NoSavingsCardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Realm emits the async results again on each change, so the filters let through every loaded,
     * empty result and showCurrentPage runs each time the prescriptions become empty while the
     * page is resumed.
     */
    private void observePrescriptions() {
        // Only react once the query has loaded and returned no prescriptions
        Observable<RealmResults<Prescription>> prescriptions = realm
                .where(Prescription.class)
                .findAllAsync()
                .asObservable()
                .filter(results -> results.isLoaded())
                .filter(results -> results.size() < 1);

        resumeSubscriptions.add(prescriptions.subscribe(this::onPrescriptionsLoaded, Throwable::printStackTrace));
    }


    /**
     * An upstream error becomes a null emission, which the filter drops, so errors end the stream
     * quietly and never reach printStackTrace. Unloaded emissions from the async user are skipped
     * as well.
     */
    private void observeUser(User user) {
        resumeSubscriptions.add(user.asObservable()
                .onErrorReturn(throwable -> null)
                .filter(userObject -> userObject != null && userObject.isLoaded())
                .cast(User.class)
                .subscribe(this::onUserUpdated, Throwable::printStackTrace));
    }

    /**
     * Any coverage other than MEDICARE_MEDICAID, such as none at all, triggers showCurrentPage.
     * The cast expects the parent fragment to be a StackHolderFragment.
     */
    void onUserUpdated(User user) {
        if (User.getHealthCareCoverage(user) != HealthCareCoverage.MEDICARE_MEDICAID) {
            ((StackHolderFragment) getParentFragment()).showCurrentPage();
        }
    }

    void onPrescriptionsLoaded(RealmResults<Prescription> prescriptions) {
        ((StackHolderFragment) getParentFragment()).showCurrentPage();
    }

    void setLearnMoreUrl(String learnMoreUrl) {
        this.learnMoreUrl = learnMoreUrl;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 111 with RESULT_OK shows the toast; every other result is ignored.
        if (111 == requestCode && Activity.RESULT_OK == resultCode) {
            Toast.makeText(getContext(), R.string.profile_user_update_complete, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_savings_card, container, false);
        ButterKnife.bind(this, view);

        ((ComponentProvider) getActivity().getApplication()).getComponent().inject(this);

        // findFirstAsync returns at once with an object that is not yet loaded; observeUser waits
        // for isLoaded before using it.
        user = realm.where(User.class).findFirstAsync();

        // first() takes the first loaded GeneralInfo, passes its URL to setLearnMoreUrl, and then
        // ends, so later changes to the URL are not picked up.
        realm.where(GeneralInfo.class).findFirstAsync()
                .asObservable()
                .filter(generalInfo -> generalInfo.isLoaded())
                .cast(GeneralInfo.class)
                .first()
                .map(generalInfo -> generalInfo.getAzHelpsLearnMoreUrl())
                .subscribe(this::setLearnMoreUrl);

        return view;
    }

    @OnClick(R.id.learnMoreButton)
    public void onLearnMoreButtonTapped() {
        // isEmpty covers both null, meaning not loaded yet, and an empty string.
        if (!TextUtils.isEmpty(learnMoreUrl)) {
            WebViewActivity.startWithUrl(getActivity(), getString(R.string.learn_more), learnMoreUrl);
        }
        else {
            AlertDialogs.showMessage(getActivity(), R.string.error_retrieving_data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // user is set in onCreateView, which runs before onResume, so observeUser always receives
        // the async query object rather than null.
        observeUser(user);
        observePrescriptions();
    }
}
