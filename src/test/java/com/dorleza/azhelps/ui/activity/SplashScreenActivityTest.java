/*
 * Starts SplashScreenActivity against the test server and captures the first activity it launches,
 * once with an empty Realm and once with a stored User, checking where each path leads and what it
 * wrote to Realm.
 */
package com.dorleza.azhelps.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.dorleza.azhelps.AppTest;
import com.dorleza.azhelps.model.GeneralInfo;
import com.dorleza.azhelps.model.User;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashScreenActivityTest extends AppTest {

    /**
     * The launch can come after background work, so the polled condition stores each popped intent
     * in a one-element array the lambda may assign, and returns it once it is non-null.
     */
    private Intent startSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void withoutUserLoadsGeneralInfoAndOpensWelcome() throws Exception {
        Intent next = startSplash();
        // The splash must be declared noHistory, so going back from the next screen never returns
        // to it.
        assertNotEquals(0, app.getPackageManager().getActivityInfo(new ComponentName(app, SplashScreenActivity.class), 0).flags
                & ActivityInfo.FLAG_NO_HISTORY);

        assertEquals(WelcomeAndTermsOfUseActivity.class.getName(), next.getComponent().getClassName());
        GeneralInfo info = realm().where(GeneralInfo.class).findFirst();
        assertNotNull(info.getTermsOfUseUrl());
    }

    @Test
    public void storedUserGetsAnalyticsIdAndOpensMain() {
        // Seeds a user with only a local id; the splash must fill in its analytics id before
        // opening the main screen.
        Realm realm = realm();
        realm.beginTransaction();
        User user = new User();
        user.setUserId("local-1");
        realm.copyToRealm(user);
        realm.commitTransaction();

        Intent next = startSplash();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(realm.where(User.class).findFirst().getGoogleAnalyticsId());
    }
}
