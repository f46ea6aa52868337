/*
 * Runs the onboarding step that offers savings sign-up by email or Facebook, or skipping, with
 * back presses swallowed. On each resume it runs an async Realm query for prescriptions that have
 * a medication, maps them to medications and shows one carousel page each, auto-advancing every
 * three seconds until the user touches it. Sign-up runs through RegistrationService with request
 * code 1 and a helper fragment whose results are forwarded here; other request codes go to the
 * Facebook CallbackManager. A completed sign-up opens MainActivity at /savings, while skip opens
 * it with this intent's deep link.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.common.Listenable;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.registration.RegistrationService;
import com.dorleza.azhelps.model.registration.RegistrationType;
import com.dorleza.azhelps.ui.activity.base.SubscriptionActivity;
import com.dorleza.azhelps.ui.adapter.FactoryPagerAdapter;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.DeepLinkIntents;
import com.dorleza.azhelps.utils.ViewPagerAutoScroller;
import com.facebook.CallbackManager;
import com.viewpagerindicator.CirclePageIndicator;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class OnboardingSavingsActivity extends SubscriptionActivity {
    /**
     * Created with the activity and attached in onCreate; startSignUp is given this fragment, and
     * its onActivityResult hands results back to the activity.
     */
    private final Fragment registrationFragment = new SavingsRegistrationFragment();
    @Inject
    Realm realm;
    @Inject
    RegistrationService registrationService;
    @Inject
    CallbackManager callbackManager;
    @Inject
    AnalyticsTracker analytics;

    @SuppressWarnings({"WeakerAccess", "unused"}) @BindView(R.id.savings_view_pager)
    ViewPager offersCarousel;
    @SuppressWarnings({"WeakerAccess", "unused"}) @BindView(R.id.pager_indicator)
    CirclePageIndicator offersPageIndicator;

    private PagerAdapter offersAdapter;
    /**
     * Null until some onResume finds two or more medications; onPause checks for null before
     * stopping it.
     */
    private ViewPagerAutoScroller carouselScroller;

    /**
     * Prescriptions without a medication are skipped, so the result can be shorter than the input;
     * order is kept.
     */
    List<Medication> toMedications(List<Prescription> prescriptions) {
        List<Medication> medications = new ArrayList<>(prescriptions.size());
        for (Prescription prescription : prescriptions) {
            if (prescription.getAzMedication() != null) {
                medications.add(prescription.getAzMedication());
            }
        }
        return medications;
    }

    void showOffers(List<Medication> medications) {
        offersAdapter = new FactoryPagerAdapter<>(getSupportFragmentManager(), OnboardingSavingsFragmentFactory.getInstance(), medications);
        offersCarousel.setAdapter(offersAdapter);

        // Example: one medication gives a single page with the indicator hidden and no timer;
        // three medications give a visible indicator and a page change every 3 seconds.
        if (medications.size() < 2) {
            offersPageIndicator.setVisibility(View.GONE);
        } else {
            carouselScroller = new ViewPagerAutoScroller(offersCarousel);
            offersPageIndicator.setVisibility(View.VISIBLE);
            offersPageIndicator.setViewPager(offersCarousel);
            // observeOn moves ticks to the main thread because interval emits on a background
            // scheduler and advanceCarousel touches the pager.
            Subscription subscription = Observable.interval(3L, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(OnboardingSavingsActivity.this::advanceCarousel);
            resumeSubscriptions.add(subscription);
            // The listener captures this subscription so the first touch cancels exactly this
            // timer.
            offersCarousel.setOnTouchListener((view, motionEvent) -> onCarouselTouch(subscription, view, motionEvent));
        }
    }

    private void goToMain() {
        startActivity(DeepLinkIntents.createDeepLinkIntent(OnboardingSavingsActivity.this, MainActivity.class, "/savings"));
        finish();
    }

    @SuppressWarnings("WeakerAccess")
    void advanceCarousel(Long aLong) {
        // The emitted tick count is unused; each tick moves one page.
        carouselScroller.scrollToNext();
    }

    @SuppressWarnings("WeakerAccess")
    boolean onCarouselTouch(Subscription subscription, View view, MotionEvent motionEvent) {
        // Timer, touch listener and scroller all stop on the first touch, so auto-advance only
        // returns when a later resume rebuilds the carousel. Returning false leaves the touch to
        // the pager, so the swipe itself still works.
        subscription.unsubscribe();
        offersCarousel.setOnTouchListener(null);
        carouselScroller.stop();
        return false;
    }

    // Disallow back press
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ComponentProvider) getApplication()).getComponent().inject(this);
        setContentView(R.layout.activity_onboarding_savings);
        ButterKnife.bind(this);

        // The registration fragment goes into the workaround_fragment container so it is attached
        // when sign-up is started from it.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.workaround_fragment, registrationFragment)
                .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Request code 1 is the one passed to startSignUp; anything else is given to the Facebook
        // callback manager and not handled further here.
        if (requestCode != 1) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // finishSignUp runs for any result, cancelled or not; only a non-cancelled result moves on
        // to MainActivity.
        registrationService.finishSignUp();

        if (resultCode != RESULT_CANCELED) {
            goToMain();
        }
    }

    @Override
    protected void onPause() {
        // carouselScroller is null when fewer than two medications were shown.
        if (carouselScroller != null) {
            carouselScroller.stop();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The async query emits until loaded; filter drops unloaded results and first takes the
        // loaded one, so showOffers runs once per resume. A query error becomes a null emission.
        final Observable<? extends List<Prescription>> prescriptionObservable = realm
                .where(Prescription.class)
                .isNotNull("azMedication")
                .findAllAsync()
                .asObservable()
                .filter(results -> results.isLoaded())
                .onErrorReturn(throwable -> null)
                .first();

        final Observable<List<Medication>> medicationObservable = prescriptionObservable
                .map(this::toMedications);

        resumeSubscriptions
                .add(medicationObservable.subscribe(this::showOffers));
    }

    @SuppressWarnings("WeakerAccess")
    @OnClick(R.id.button_sign_up_email)
    public void signUpViaEmail() {
        analytics.trackEvent("Onboarding Register For Savings", "Onboarding", "Sign Up", "Email");
        // Request code 1 ties the result back to the sign-up branch of onActivityResult.
        registrationService.startSignUp(registrationFragment, 1, RegistrationType.EMAIL);
    }

    @SuppressWarnings("WeakerAccess")
    @OnClick(R.id.button_sign_up_facebook)
    public void signUpViaFacebook() {
        analytics.trackEvent("Onboarding Register For Savings", "Onboarding", "Sign Up", "Facebook");
        registrationService.startSignUp(registrationFragment, 1, RegistrationType.FACEBOOK);
    }

    @SuppressWarnings("WeakerAccess")
    @OnClick(R.id.button_skip)
    public void skipRegister() {
        analytics.trackEvent("Onboarding Register For Savings", "Onboarding", "Skip");
        // Unlike goToMain, this passes on the deep link carried by this activity's own intent.
        startActivity(DeepLinkIntents.createIntentWithDeepLink(this, MainActivity.class, getIntent()));
        finish();
    }

    /**
     * Forwards results to the activity, so startSignUp can start from a fragment while the
     * activity handles the outcome.
     */
    public static class SavingsRegistrationFragment extends Fragment implements Listenable {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            ((OnboardingSavingsActivity) getActivity()).onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void addListener(rx.functions.Action0 action) {
            // The action runs at once rather than being stored.
            action.call();
        }
    }
}
