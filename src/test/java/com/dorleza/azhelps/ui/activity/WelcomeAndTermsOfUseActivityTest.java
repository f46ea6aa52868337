/*
 * Drives WelcomeAndTermsOfUseActivity. It loads the terms URL stored in GeneralInfo into a WebView
 * and enables agree only after the page has finished without an error. Agreeing starts
 * SignUpActivity, and on its OK result the activity creates the user and opens the savings
 * onboarding. The tests call the WebView's client directly to stand in for page finish and error.
 * They use the retry dialog's positive button when GeneralInfo or the page could not be loaded.
 */
package com.dorleza.azhelps.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.AppTest;
import com.dorleza.azhelps.model.GeneralInfo;
import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.utils.AppPreferences;
import com.urbanairship.UAirship;

import io.realm.Realm;

import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

public class WelcomeAndTermsOfUseActivityTest extends AppTest {

    private WelcomeAndTermsOfUseActivity welcome;

    /**
     * The client the activity set on its WebView, used to fire page callbacks by hand.
     */
    private WebViewClient termsClient() {
        return shadowOf(welcome.termsOfUseWebView).getWebViewClient();
    }

    /**
     * Retry sits on the latest dialog's positive button; idling runs what the click posts.
     */
    private void clickRetry() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeAfterTermsLoadSignsUpThenSetsUpUserAndOpensSavings() {
        // The terms URL is stored in Realm before the activity starts, and it is the URL the
        // WebView must load.
        Realm realm = realm();
        realm.beginTransaction();
        GeneralInfo info = new GeneralInfo();
        info.setTermsOfUseUrl("http://localhost:18080/terms");
        realm.copyToRealm(info);
        realm.commitTransaction();
        welcome = Robolectric.buildActivity(WelcomeAndTermsOfUseActivity.class,
                new Intent().putExtra("deep_link_path", "/home/today")).setup().get();

        assertEquals("http://localhost:18080/terms", shadowOf(welcome.termsOfUseWebView).getLastLoadedUrl());
        // Agree stays disabled until the terms page reports finished.
        assertFalse(welcome.agreeButton.isEnabled());
        assertEquals(Color.WHITE, ((TextView) welcome.findViewById(R.id.lbl_featured)).getCurrentTextColor());
        termsClient().onPageFinished(welcome.termsOfUseWebView, "http://localhost:18080/terms");
        assertTrue(welcome.agreeButton.isEnabled());
        welcome.agreeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent signUp = shadowOf(welcome).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());

        // An OK result with no data is enough for the welcome screen to create the user and move
        // on.
        shadowOf(welcome).receiveResult(signUp, Activity.RESULT_OK, null);

        User user = realm.where(User.class).findFirst();
        // UUID.fromString throws on a malformed value, so this line alone checks the user id is a
        // UUID.
        UUID.fromString(user.getUserId());
        // The analytics id is the Google Analytics client id, kept when the tracker is made.
        assertEquals(AppPreferences.getInstance(app).getClientId(), user.getGoogleAnalyticsId());
        UUID.fromString(user.getGoogleAnalyticsId());
        // The completed_onboarding push tag must be set once sign-up completes.
        assertTrue(UAirship.shared().getPushManager().getTags().contains("completed_onboarding"));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(OnboardingSavingsActivity.class.getName(), next.getComponent().getClassName());
        // The deep link path handed to the welcome screen is passed on to the next screen.
        assertEquals("/home/today", next.getStringExtra("deep_link_path"));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void retryRefetchesGeneralInfoUntilServedAndReloadsTermsAfterPageError() throws Exception {
        // With the server down, GeneralInfo cannot be fetched and a retry dialog shows; the first
        // retry fails as well, and a new dialog replaces it.
        server.stop(0);
        welcome = Robolectric.buildActivity(WelcomeAndTermsOfUseActivity.class).setup().get();
        Dialog noInfo = ShadowDialog.getLatestDialog();
        clickRetry();
        waitFor(() -> ShadowDialog.getLatestDialog() != noInfo);

        // With the server back, the second retry fetches GeneralInfo and loads its terms URL.
        server = AppServer.start(AppServer.DEFAULT_PORT);
        clickRetry();
        waitFor(() -> shadowOf(welcome.termsOfUseWebView).getLastLoadedUrl() != null);
        String url = realm().where(GeneralInfo.class).findFirst().getTermsOfUseUrl();
        assertEquals(url, shadowOf(welcome.termsOfUseWebView).getLastLoadedUrl());

        // An error followed by a finish for the same load must leave agree disabled.
        termsClient().onReceivedError(welcome.termsOfUseWebView, WebViewClient.ERROR_CONNECT, "offline", url);
        termsClient().onPageFinished(welcome.termsOfUseWebView, url);
        assertFalse(welcome.agreeButton.isEnabled());
        clickRetry();
        // Retry shows the progress view while the page reloads; a finish without an error then
        // enables agree.
        assertEquals(View.VISIBLE, welcome.progressView.getVisibility());
        termsClient().onPageFinished(welcome.termsOfUseWebView, url);
        assertTrue(welcome.agreeButton.isEnabled());
    }
}
