/*
 * Robolectric tests of the savings onboarding screen, run after onboard has prescribed the given
 * medication codes and set up the user. Each test builds the screen with start, presses its
 * buttons with click, and then reads the activity's shadow for the intents it started. Order
 * matters: a result can be fed back with receiveResult only after getNextStartedActivity has
 * returned the intent it answers. The tests cover email sign-up leading to the savings deep link,
 * a cancelled sign-up followed by skip, and a login result that still leads to email registration.
 */
package com.dorleza.azhelps.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.Medication;
import com.dorleza.azhelps.model.registration.RegistrationType;
import com.dorleza.azhelps.ui.fragment.OnboardingSavingsOfferFragment;
import com.facebook.FacebookActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OnboardingSavingsActivityTest extends OnboardingTest {

    /**
     * The screen under test, replaced by every call to start.
     */
    private OnboardingSavingsActivity onboarding;

    /**
     * Builds the activity and takes it through create, start and resume with setup, then waits for
     * the offer carousel to get an adapter. The offers arrive after setup returns, and the
     * assertions read the adapter count.
     */
    private void start(Intent intent) {
        onboarding = Robolectric.buildActivity(OnboardingSavingsActivity.class, intent).setup().get();
        waitFor(() -> onboarding.offersCarousel.getAdapter() != null);
    }

    /**
     * Idling the main looper runs the work the click posted, such as starting the next activity,
     * before the test looks at the shadow.
     */
    private void click(int id) {
        onboarding.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsAnOfferPerMedicationAndAfterEmailSignUpOpensSavings() {
        // Two prescribed codes give two offer pages, so the page indicator must be visible; the
        // next test uses one code and expects it gone.
        onboard("CRT", "BRT");
        start(null);

        assertEquals(2, onboarding.offersCarousel.getAdapter().getCount());
        assertEquals(View.VISIBLE, onboarding.offersPageIndicator.getVisibility());
        Set<String> offers = new HashSet<>();
        for (Fragment fragment : onboarding.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OnboardingSavingsOfferFragment) {
                offers.add(((TextView) fragment.getView().findViewById(R.id.offer)).getText().toString());
            }
        }
        Set<String> expected = new HashSet<>();
        // The expected texts come from the prescribed medications in the realm. Both sides are
        // sets, so the order of the pages does not matter.
        for (Medication medication : realm().where(Medication.class).equalTo("hasPrescription", true).findAll()) {
            expected.add(medication.getSavingsOfferText());
        }
        assertEquals(expected, offers);

        click(R.id.button_sign_up_email);
        Intent registration = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(SavingsRegistrationActivity.class.getName(), registration.getComponent().getClassName());
        assertEquals(RegistrationType.EMAIL, registration.getSerializableExtra("registration_type"));
        // Delivering RESULT_OK for the registration intent makes the screen open MainActivity with
        // the /savings path and finish itself.
        shadowOf(onboarding).receiveResult(registration, Activity.RESULT_OK, null);

        Intent main = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("/savings", main.getStringExtra("deep_link_path"));
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void cancelledSignUpStaysAndSkipCarriesTheIncomingDeepLink() {
        onboard("CRT");
        // The incoming deep link path is held by the screen and handed on unchanged when the user
        // skips.
        start(new Intent().putExtra("deep_link_path", "/home/today"));
        assertEquals(View.GONE, onboarding.offersPageIndicator.getVisibility());

        click(R.id.button_sign_up_email);
        // A cancelled registration starts nothing further and leaves the onboarding screen open.
        shadowOf(onboarding).receiveResult(shadowOf(onboarding).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(onboarding).getNextStartedActivity());
        assertFalse(onboarding.isFinishing());

        click(R.id.button_skip);
        Intent main = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("/home/today", main.getStringExtra("deep_link_path"));
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void facebookLoginErrorFallsBackToEmailSignUp() {
        onboard("CRT");
        start(null);

        click(R.id.button_sign_up_facebook);
        Intent login = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());
        // The login is answered with RESULT_OK and no data intent, and the screen then opens the
        // email registration in its place.
        shadowOf(onboarding).receiveResult(login, Activity.RESULT_OK, null);

        Intent registration = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(SavingsRegistrationActivity.class.getName(), registration.getComponent().getClassName());
        assertEquals(RegistrationType.EMAIL, registration.getSerializableExtra("registration_type"));
    }
}
