/*
 * Robolectric tests of the security PIN screen in its create and verify modes, driven by clicking
 * the on-screen digit keys. userWithPin first starts a user and stores a PIN and lock time in the
 * realm, where the screen reads them when it opens. The tests cover creating and confirming a PIN,
 * the lock after repeated wrong entries and its lifting after a day, and MainActivity asking for
 * the PIN when the profile tab is selected.
 */
package com.dorleza.azhelps.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.UserAppTest;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SecurityPinActivityTest extends UserAppTest {

    /**
     * Ordered so that the index is the digit: DIGITS[7] is the key for 7.
     */
    private static final int[] DIGITS = {R.id.entry_0, R.id.entry_1, R.id.entry_2, R.id.entry_3, R.id.entry_4,
            R.id.entry_5, R.id.entry_6, R.id.entry_7, R.id.entry_8, R.id.entry_9};

    private SecurityPinActivity open(boolean create) {
        Intent intent = new Intent(app, SecurityPinActivity.class).putExtra("create_pin", create);
        return Robolectric.buildActivity(SecurityPinActivity.class, intent).setup().get();
    }

    /**
     * Subtracting '0' turns each character into its key index, so "1234" clicks the keys 1, 2, 3
     * and 4 in turn; only the digits 0 to 9 map into the array.
     */
    private void enter(SecurityPinActivity pin, String digits) {
        for (char digit : digits.toCharArray()) {
            click(pin.findViewById(DIGITS[digit - '0']));
        }
    }

    private String title(SecurityPinActivity pin) {
        return ((TextView) pin.findViewById(R.id.securityStepTitle)).getText().toString();
    }

    /**
     * Sets the PIN and the lock time in one transaction; a null lock time leaves the user
     * unlocked.
     */
    private Realm userWithPin(String pin, Long lockedDate) {
        Realm realm = startedApp(false);
        realm.executeTransaction(r -> {
            realm.where(User.class).findFirst().setPin(pin);
            realm.where(User.class).findFirst().setLockedDate(lockedDate);
        });
        return realm;
    }

    @Test
    public void createdPinIsConfirmedStoredAndThenLetsTheUserIn() {
        Realm realm = startedApp(false);
        SecurityPinActivity create = open(true);
        // The first entry moves the screen to the verify title, and a different second entry shows
        // the mismatch title. The matching entry then opens a dialog whose positive button
        // completes the screen.
        enter(create, "1234");
        assertEquals(app.getString(R.string.verify_your_pin), title(create));
        enter(create, "1243");
        assertEquals(app.getString(R.string.mismatch_on_security_pin), title(create));
        enter(create, "1234");
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals("1234", realm.where(User.class).findFirst().getPin());

        // In verify mode the right PIN finishes the screen with OK right after its fourth digit.
        SecurityPinActivity verify = open(false);
        enter(verify, "1234");
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }

    @Test
    public void fiveWrongEntriesLockForADay() {
        Realm realm = userWithPin("1234", null);
        SecurityPinActivity pin = open(false);
        // Sixteen zeros are four wrong four-digit entries, which must not finish the screen. The
        // fifth wrong entry then stores a lock time, checked to be within a minute of now.
        enter(pin, "0000000000000000");
        assertFalse(pin.isFinishing());
        enter(pin, "0000");
        waitFor(() -> realm.where(User.class).findFirst().getLockedDate() != null);
        assertTrue(System.currentTimeMillis() - realm.where(User.class).findFirst().getLockedDate() < 60000);

        // Resetting clears earlier dialogs, so the dialog found next is the one the locked screen
        // opens. While locked, even the right PIN does not finish the screen.
        ShadowDialog.reset();
        SecurityPinActivity locked = open(false);
        assertNotNull(ShadowDialog.getLatestDialog());
        enter(locked, "1234");
        assertFalse(locked.isFinishing());
    }

    @Test
    public void lockLiftsAfterADay() {
        // The lock was set 25 hours ago, that is 25 × 3600 × 1000 = 90,000,000 ms, beyond a day of
        // 86,400,000 ms, so the right PIN gets through.
        userWithPin("1234", System.currentTimeMillis() - 25 * 3600 * 1000L);
        SecurityPinActivity pin = open(false);
        enter(pin, "1234");
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
    }

    @Test
    public void profileTabAsksForThePinAndCancelGoesHome() {
        userWithPin("1234", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.container);
        // Selecting the profile tab starts the PIN screen for a result. getBooleanExtra defaults
        // to true here, so the false check proves the extra is present and asks for verify mode.
        pager.setCurrentItem(NavigationTab.PROFILE.ordinal());
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SecurityPinActivity.class.getName(), asked.getComponent().getClassName());
        assertFalse(asked.getBooleanExtra("create_pin", true));

        // A cancelled PIN sends the pager back to the dashboard tab.
        shadowOf(main).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals(NavigationTab.DASHBOARD.ordinal(), pager.getCurrentItem());
    }
}
