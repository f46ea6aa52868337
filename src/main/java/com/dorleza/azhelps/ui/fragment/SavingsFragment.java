/*
 * Shows a sign-up screen with a carousel of savings offers, one page per medication linked from
 * the user's stored prescriptions. It also hands control back to the parent StackHolderFragment
 * when there is nothing to show or sign-up has finished. On each resume it runs async Realm
 * queries: bindPrescriptions turns the first loaded result into pages through
 * onPrescriptionsChanged and showMedications, while loadPrescriptions watches for the prescription
 * table being empty. With two or more medications, an Rx interval pages the carousel every three
 * seconds until the user touches it or the fragment pauses. Both sign-up buttons start
 * registration with request code 1, and onActivityResult stores the outcome so the next onResume
 * can skip the carousel.
 */
package com.dorleza.azhelps.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.events.AdapterEventBus;
import com.dorleza.azhelps.common.Listenable;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.UserService;
import com.dorleza.azhelps.model.registration.RegistrationService;
import com.dorleza.azhelps.model.registration.RegistrationType;
import com.dorleza.azhelps.ui.adapter.SavingsOfferPagerAdapter;
import com.dorleza.azhelps.ui.fragment.stackholder.StackHolderFragment;
import com.dorleza.azhelps.ui.fragment.stackholder.SubscriptionFragment;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.ViewPagerAutoScroller;
import com.viewpagerindicator.CirclePageIndicator;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class SavingsFragment extends SubscriptionFragment implements Listenable {

    @Inject UserService userService;
    @Inject RegistrationService registrationService;
    @Inject Realm realm;
    @Inject AdapterEventBus prescriptionStore;
    @Inject AnalyticsTracker analytics;

    @BindView(R.id.savings_view_pager) ViewPager viewPager;
    @BindView(R.id.pager_indicator) CirclePageIndicator pagerIndicator;
    private Unbinder unbinder;

    /**
     * Starts as an empty subscription so onPause and onCarouselTouch can unsubscribe even when no
     * timer was started, as happens with fewer than two medications.
     */
    private Subscription subscription = rx.subscriptions.Subscriptions.empty();
    private ViewPagerAutoScroller carouselScroller;
    /**
     * Set in onActivityResult and read in onResume; it is true for every result code except
     * RESULT_CANCELED.
     */
    private boolean signUpSucceeded;
    /**
     * Stored by addListener and run once at the end of the next onResume, then cleared; a second
     * addListener before that replaces the first action.
     */
    private rx.functions.Action0 pendingAction;

    public SavingsFragment() {
    }

    public static SavingsFragment newInstance() {
        SavingsFragment fragment = new SavingsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Builds a new adapter on every call. With 0 or 1 medication the indicator is hidden and no
     * timer starts; with 2 or more both the auto-scroll timer and the indicator are set up.
     */
    private void showMedications(List<Medication> ups) {
        SavingsOfferPagerAdapter pagerAdapter = new SavingsOfferPagerAdapter(getChildFragmentManager(), ups);
        viewPager.setAdapter(pagerAdapter);
        if (ups.size() < 2) {
            pagerIndicator.setVisibility(View.GONE);
        } else {
            // Created before the interval starts so advancePage always finds a scroller on the
            // first tick.
            carouselScroller = new ViewPagerAutoScroller(viewPager);
            // Advance the carousel every three seconds until the user touches it
            subscription = Observable.interval(3L, TimeUnit.SECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::advancePage);

            // Returning false from onCarouselTouch leaves the pager to handle the swipe itself.
            viewPager.setOnTouchListener(this::onCarouselTouch);
            pagerIndicator.setVisibility(View.VISIBLE);
            pagerIndicator.setViewPager(viewPager);
        }
    }

    /**
     * There is no first() here, so every time the async results finish loading with zero rows the
     * parent is asked to show its current page again.
     */
    private void loadPrescriptions() {
        final Observable<RealmResults<Prescription>> observable = realm
                .where(Prescription.class)
                .findAllAsync()
                .asObservable()
                .filter(RealmResults::isLoaded)
                .filter(results -> results.size() < 1);
        resumeSubscriptions.add(
                observable.subscribe(
                        this::onNoPrescriptions,
                        Throwable::printStackTrace
                        )
        );
    }

    /**
     * first() takes only the first loaded result, so later changes to prescriptions do not rebuild
     * the carousel while this subscription lives.
     */
    private void bindPrescriptions(RealmResults<Prescription> results) {
        final Observable<RealmResults<Prescription>> managedResults = results
                .asObservable()
                .filter(RealmResults::isLoaded);
        resumeSubscriptions.add(
                managedResults
                .first()
                .subscribe(
                        this::onPrescriptionsChanged,
                        e -> Log.e("SavingsFragment", "loadOffers: ", e)
                )
        );
    }

    /**
     * The results argument is unused; only the empty-table signal matters.
     */
    void onNoPrescriptions(RealmResults results) {
        ((StackHolderFragment) getParentFragment()).showCurrentPage();
    }

    /**
     * The tick count is ignored; each tick moves the pager one page.
     */
    void advancePage(Long next) {
        carouselScroller.scrollToNext();
    }

    @Override
    public void addListener(rx.functions.Action0 fn) {
        pendingAction = fn;
    }

    /**
     * Cancels the auto-scroll timer and removes this listener so it runs only once per carousel;
     * the next showMedications call, for example after a resume, starts auto-scroll again.
     */
    boolean onCarouselTouch(View view, MotionEvent motionEvent) {
        subscription.unsubscribe();
        viewPager.setOnTouchListener(null);
        if (carouselScroller != null) {
            carouselScroller.stop();
        }
        return false;
    }

    /**
     * Example: 3 prescriptions where one has no medication give 2 pages, so the carousel
     * auto-scrolls; 0 prescriptions skip the pager and return to the parent.
     */
    void onPrescriptionsChanged(RealmResults results) {
        if (results.isEmpty())
            ((StackHolderFragment) getParentFragment()).showCurrentPage();
        else {
            List<Medication> ups = new ArrayList<>(results.size());
            for (Prescription p : (RealmResults<Prescription>) results) {
                if (p.getAzMedication() != null) {
                    ups.add(p.getAzMedication());
                }
            }

            showMedications(new ArrayList(ups));
        }
    }

    // ********************
    // * Fragment Methods *
    // ********************

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1 is the request code passed by both sign-up click handlers.
        if (requestCode == 1) {

            // finishSignUp runs for every result, including a cancelled one.
            registrationService.finishSignUp();
            signUpSucceeded = resultCode != Activity.RESULT_CANCELED;

            // The parent switches pages here only when the fragment is resumed; otherwise onResume
            // acts on signUpSucceeded later.
            if ((resultCode == Activity.RESULT_OK) && isResumed()) {
                ((StackHolderFragment) getParentFragment()).showCurrentPage();
            }
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_savings, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((ComponentProvider) getActivity().getApplication()).getComponent().inject(this);
        analytics.trackScreen("Register 1st Page");
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Stops and drops the scroller and cancels the timer so no page advance fires while paused;
     * onResume rebuilds both through bindPrescriptions.
     */
    @Override public void onPause() {
        if (carouselScroller != null) {
            carouselScroller.stop();
            carouselScroller = null;
        }

        subscription.unsubscribe();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a successful sign-up the carousel is not bound at all.
        if (signUpSucceeded) {
            ((StackHolderFragment) getParentFragment()).showCurrentPage();
        } else {
            bindPrescriptions(realm
                    .where(Prescription.class)
                    .isNotNull("azMedication")
                    .findAllAsync());
        }

        // Runs in both branches, so the empty-table check is active on every resume.
        loadPrescriptions();
        if (pendingAction != null) {
            pendingAction.call();
            pendingAction = null;
        }
    }

    @OnClick(R.id.button_sign_up_email)
    public void onSignUpByEmailClicked() {
        analytics.trackEvent("Savings", "Savings", "Started Registration", "Started Savings Registration via Email");
        registrationService.startSignUp(this, 1, RegistrationType.EMAIL);
    }

    @OnClick(R.id.button_sign_up_facebook)
    public void onSignUpByFacebookClicked() {
        analytics.trackEvent("Savings", "Savings", "Started Registration", "Started Savings Registration via Facebook");
        registrationService.startSignUp(this, 1, RegistrationType.FACEBOOK);
    }
}
