/*
 * Robolectric tests of the four-step savings registration started by email, after onboard has
 * prescribed CRT. registerWithCoverage fills in the personal information form, picks a coverage
 * row and the first pharmacy row, waits for two communication options and completes; other tests
 * call the activity's step callbacks directly to jump ahead. step idles the main looper and
 * returns the fragment in the container, so it reflects the page after the last transaction. The
 * failure test stops the shared server so registration fails, restarts it, and retries from the
 * error page inside MainActivity.
 */
package com.dorleza.azhelps.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.HealthCareCoverage;
import com.dorleza.azhelps.model.PharmacyPreference;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.registration.RegistrationType;
import com.dorleza.azhelps.ui.fragment.RegistrationErrorFragment;
import com.dorleza.azhelps.ui.fragment.SavingsCardFragment;
import com.dorleza.azhelps.ui.view.QuestionView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.AppServer;

public class SavingsRegistrationActivityTest extends OnboardingTest {

    /**
     * The activity under test, set by startByEmail and read by step and by the result checks.
     */
    private SavingsRegistrationActivity registration;

    /**
     * MainActivity holds its pages in the child fragment managers of its top-level fragments, so
     * the search goes two levels deep. It returns the first page of the given type, or null while
     * none is attached, which callers poll with waitFor.
     */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment holder : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : holder.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return type.cast(page);
                }
            }
        }
        return null;
    }

    private View step() {
        // Idling first commits the fragment transaction from the last action, so the lookup
        // returns the new step and not the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = registration.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return fragment.getView();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickRow(View step, int row) {
        // The click is made on the ListView shadow without idling; the next call to step does the
        // idling.
        shadowOf((ListView) step.findViewById(android.R.id.list)).performItemClick(row);
    }

    /**
     * The EMAIL extra selects the email flow, which begins with the personal information form.
     */
    private void startByEmail() {
        registration = Robolectric.buildActivity(SavingsRegistrationActivity.class,
                new Intent(app, SavingsRegistrationActivity.class)
                        .putExtra("registration_type", RegistrationType.EMAIL)).setup().get();
    }

    /** Goes through the four steps by email with the given coverage row, and waits for the end. */
    private User registerWithCoverage(int coverageRow) {
        startByEmail();
        View form = step();
        ViewGroup questions = form.findViewById(R.id.questions_container);
        // The two question views are added asynchronously, so the wait makes sure the answer loop
        // below finds both of them.
        waitFor(() -> questions.getChildCount() == 2);
        ((EditText) form.findViewById(R.id.first_name)).setText("Ann");
        ((EditText) form.findViewById(R.id.last_name)).setText("Lee");
        ((EditText) form.findViewById(R.id.email)).setText("ann@example.com");
        ((EditText) form.findViewById(R.id.zip_code)).setText("19801");
        ((RadioButton) ((RadioGroup) form.findViewById(R.id.radio_group_gender)).getChildAt(1)).setChecked(true);
        // The first answer of each question is checked.
        for (int i = 0; i < questions.getChildCount(); i++) {
            ((RadioButton) ((QuestionView) questions.getChildAt(i)).getAnswers().getChildAt(0)).setChecked(true);
        }
        // Clicking the field opens the DatePickerDialog under that tag in the framework fragment
        // manager. The month is zero-based, so 1980, 0, 15 becomes the 1980-01-15 asserted later,
        // and autoDismiss closes the picker after the pick.
        click(form.findViewById(R.id.date_of_birth));
        DatePickerDialog picker = (DatePickerDialog) registration.getFragmentManager().findFragmentByTag("DatePickerDialog");
        picker.autoDismiss(true);
        picker.onDayOfMonthSelected(1980, 0, 15);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.findViewById(R.id.button_continue).isEnabled());
        click(form.findViewById(R.id.button_continue));

        // The coverage row decides the branch: row 0 stores commercial and row 1 stores
        // medicare-medicaid, as the tests below assert.
        pickRow(step(), coverageRow);
        pickRow(step(), 0);
        View options = step();
        // The communication options load asynchronously; completing before both rows are present
        // would be premature.
        waitFor(() -> ((ListView) options.findViewById(android.R.id.list)).getCount() == 2);
        click(options.findViewById(R.id.button_complete_registration));
        // Finishing marks the end of registration, after which the stored user is read from the
        // realm.
        waitFor(registration::isFinishing);
        return realm().where(User.class).findFirst();
    }

    @Test
    public void fourStepsRegisterTheUserWithTheCardTheServerIssued() {
        onboard("CRT");
        User user = registerWithCoverage(0);

        assertEquals(Activity.RESULT_OK, shadowOf(registration).getResultCode());
        assertEquals("Ann", user.getFirstName());
        assertEquals("female", user.getGender());
        assertEquals("1980-01-15", user.getDateOfBirth());
        assertEquals("commercial", user.getHealthCoverage());
        assertTrue(user.isPatient());
        assertTrue(user.isDidCompleteRegistration());
        // The server id, the BIN and an 11-digit member id show that the card came from the
        // server's response.
        assertEquals("user-1", user.getServerId());
        assertEquals("600000", user.getSavingsCard().getBin());
        assertTrue(user.getSavingsCard().getMemberId().matches("\\d{11}"));
    }

    @Test
    public void medicareOrMedicaidRegistersWithoutACard() {
        onboard("CRT");
        User user = registerWithCoverage(1);

        assertEquals(Activity.RESULT_OK, shadowOf(registration).getResultCode());
        assertEquals("medicare-medicaid", user.getHealthCoverage());
        assertTrue(user.isDidCompleteRegistration());
        // This coverage completes registration without any savings card on the user.
        assertNull(user.getSavingsCard());
    }

    @Test
    public void failedRegistrationShowsTheErrorPageWhoseRetryRegisters() throws Exception {
        onboard("CRT");
        // With the server stopped, the registration request fails. The activity still finishes,
        // but with RESULT_FIRST_USER, and it flags the user so that the error page is shown.
        server.stop(0);
        User user = registerWithCoverage(0);
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(registration).getResultCode());
        assertTrue(user.isShowRegistrationErrorPage());

        // The server is restarted on the default port and put back into the shared field.
        server = AppServer.start(AppServer.DEFAULT_PORT);
        // Opening MainActivity on the /savings path shows the error page because of the flag set
        // above.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("deep_link_path", "/savings")).setup().get();
        waitFor(() -> page(main, RegistrationErrorFragment.class) != null);
        click(page(main, RegistrationErrorFragment.class).getView().findViewById(R.id.tryAgainButton));
        // The try-again button starts the helper activity. The test runs it itself from that
        // intent, waits until it finishes with OK, then hands the OK result to MainActivity, which
        // swaps in the savings card page.
        Intent retry = shadowOf(main).getNextStartedActivity();
        HelperToUpdateValuesActivity helper =
                Robolectric.buildActivity(HelperToUpdateValuesActivity.class, retry).setup().get();
        waitFor(helper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(helper).getResultCode());
        shadowOf(main).receiveResult(retry, Activity.RESULT_OK, new Intent());
        waitFor(() -> page(main, SavingsCardFragment.class) != null);

        user = realm().where(User.class).findFirst();
        assertTrue(user.isDidCompleteRegistration());
        assertEquals("600000", user.getSavingsCard().getBin());
    }

    @Test
    public void backReturnsStepByStepAndNavigatesUpFromTheFirst() {
        onboard("CRT");
        startByEmail();
        // Calling the first step's callback directly, with today's date and no answers, moves
        // straight to step 2.
        registration.onUserInformationSubmitted("Ann", "Lee", "ann@example.com", "female", "19801", new Date(),
                new ArrayList<>());
        assertEquals("Step 2 of 4", ((TextView) step().findViewById(R.id.savings_step_number)).getText().toString());

        // Back from step 2 shows step 1 again. Back from step 1 cancels the registration, and its
        // parent is MainActivity.
        registration.onBackPressed();
        assertEquals("Step 1 of 4", ((TextView) step().findViewById(R.id.savings_step_number)).getText().toString());
        registration.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(registration).getResultCode());
        assertEquals(MainActivity.class.getName(), registration.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void chosenOptionsSurviveGoingBackAndOptingIntoAllProductsIsStored() {
        onboard("CRT");
        startByEmail();
        registration.onUserInformationSubmitted("Ann", "Lee", "ann@example.com", "female", "19801", new Date(),
                new ArrayList<>());
        // The coverage and pharmacy callbacks jump straight to the options step.
        registration.onCoverageSelected(HealthCareCoverage.COMMERCIAL);
        registration.onPharmacyPreferenceSelected(PharmacyPreference.RETAIL_PHARMACY);
        ListView options = step().findViewById(android.R.id.list);
        waitFor(() -> options.getCount() == 2);
        shadowOf(options).performItemClick(0);

        // Going back and choosing the pharmacy again rebuilds the options step, and the first
        // option must still be checked, which shows that the choice survives the back step.
        registration.onBackPressed();
        registration.onPharmacyPreferenceSelected(PharmacyPreference.RETAIL_PHARMACY);
        View again = step();
        ListView restored = again.findViewById(android.R.id.list);
        waitFor(() -> restored.getCount() == 2);
        assertTrue(restored.isItemChecked(0));
        click(again.findViewById(R.id.button_complete_registration));
        waitFor(registration::isFinishing);

        User user = realm().where(User.class).findFirst();
        // Keeping the first option stores default options as selected, and the first stored option
        // holds the all-products text.
        assertTrue(user.getDefaultCommunicationOptionsSelected());
        assertEquals(app.getString(R.string.user_information_all_az_products),
                user.getCommunicationOptions().get(0).getValue());
    }
}
