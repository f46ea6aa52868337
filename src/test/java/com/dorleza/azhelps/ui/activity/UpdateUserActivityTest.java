/*
 * Opens UpdateUserActivity for one UserPart at a time, either from the profile screen's edit link
 * or with a user_part extra. Each test changes that part, saves, and checks the result code, the
 * User stored in Realm and, where it matters, the test server. startedApp from UserAppTest
 * provides the stored user. The last test changes that user's server id so the update is refused.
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
import android.widget.ListView;
import android.widget.TextView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.UserAppTest;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserPart;
import com.dorleza.azhelps.model.UserService;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UpdateUserActivityTest extends UserAppTest {

    private UpdateUserActivity open(Intent intent) {
        UpdateUserActivity update = Robolectric.buildActivity(UpdateUserActivity.class, intent).setup().get();
        // Idling runs the work setup posted before the test touches the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return update;
    }

    private UpdateUserActivity open(UserPart part) {
        return open(new Intent(app, UpdateUserActivity.class).putExtra("user_part", part));
    }

    /** Picks a row of the part's list, saves, and waits for the screen to close. */
    private void pickAndSave(UpdateUserActivity update, int row) {
        ListView list = update.findViewById(android.R.id.list);
        waitFor(() -> list.getCount() > row);
        shadowOf(list).performItemClick(row);
        update.saveButton.performClick();
        // The screen only finishes once the save has gone through, so the test waits before
        // reading the result code.
        waitFor(update::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private User user() {
        return realm().where(User.class).findFirst();
    }

    @Test
    public void profileInformationEditIsSavedOnTheServerAndStored() {
        startedApp(true);
        // The /profile deep link makes the main screen open on the profile, where the edit control
        // appears.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("deep_link_path", "/profile")).setup().get();
        waitFor(() -> main.findViewById(R.id.myInformationEdit) != null);
        main.findViewById(R.id.myInformationEdit).performClick();
        // The edit screen is started for a result; the same intent is handed back to the main
        // screen later through receiveResult.
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;

        UpdateUserActivity update = open(edit);
        // Waits until the form shows the stored last name before replacing it, so the edit is not
        // overwritten by the load.
        waitFor(() -> "Lee".equals(text(update, R.id.last_name)));
        ((TextView) update.findViewById(R.id.last_name)).setText("Park");
        update.saveButton.performClick();
        waitFor(update::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        assertEquals("Park", user().getLastName());
        // Delivering RESULT_OK to the main screen shows the update toast and refreshes the shown
        // name to the new last name.
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, new Intent());
        assertEquals(app.getString(R.string.profile_user_update_complete), ShadowToast.getTextOfLatestToast());
        waitFor(() -> "Ann Park".equals(text(main, R.id.userName)));
    }

    @Test
    public void pharmacyCommunicationAndCoverageUpdatesAreSavedAndStored() {
        // Keeps the member id before the coverage change drops the card.
        String memberId = startedApp(true).where(User.class).findFirst().getSavingsCard().getMemberId();

        // Row 1 of the pharmacy list stores Mail-Order.
        pickAndSave(open(UserPart.PHARMACY_PREFERENCE), 1);
        assertEquals("Mail-Order", user().getPharmacyPreference());

        // Row 0 of the communication list stores the all-products option and marks the default
        // options as selected.
        pickAndSave(open(UserPart.COMMUNICATION_OPTIONS), 0);
        assertEquals(app.getString(R.string.user_information_all_az_products),
                user().getCommunicationOptions().get(0).getValue());
        assertTrue(user().getDefaultCommunicationOptionsSelected());

        // Row 1 of the coverage list stores medicare-medicaid, and the stored user loses its
        // savings card.
        pickAndSave(open(UserPart.HEALTH_CARE_COVERAGE), 1);
        assertEquals("medicare-medicaid", user().getHealthCoverage());
        assertNull(user().getSavingsCard());
        // The server dropped the card: the member's history is no longer served.
        Throwable[] refused = new Throwable[1];
        // Only an error reply fills refused, so the wait ends only once the server turns the
        // request down.
        new UserService(retrofit(), realm()).getUserSavingsHistory(memberId)
                .subscribe(history -> { }, error -> refused[0] = error);
        waitFor(() -> refused[0] != null);
    }

    @Test
    public void aRefusedUpdateKeepsTheScreenAndTheStoredUser() {
        startedApp(true);
        Realm realm = realm();
        realm.beginTransaction();
        // A server id the server does not know makes the coverage update fail.
        user().setServerId("user-999");
        realm.commitTransaction();

        String coverage = user().getHealthCoverage();
        UpdateUserActivity update = open(UserPart.HEALTH_CARE_COVERAGE);
        ListView list = update.findViewById(android.R.id.list);
        waitFor(() -> list.getCount() > 1);
        shadowOf(list).performItemClick(1);
        update.saveButton.performClick();
        // The failure shows an AppCompat alert; the screen stays open with RESULT_CANCELED, and
        // the stored coverage keeps its old value.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(update.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(update).getResultCode());
        assertEquals(coverage, user().getHealthCoverage());
    }
}
