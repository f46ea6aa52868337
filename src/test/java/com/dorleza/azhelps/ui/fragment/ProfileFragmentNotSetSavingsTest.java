/*
 * Checks that, for a user started with startedApp(false), a deep link to /profile shows a
 * terms-of-use row. Clicking that row must open TermsOfUseActivity, which loads the terms URL
 * stored in the first GeneralInfo record.
 */
package com.dorleza.azhelps.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.UserAppTest;
import com.dorleza.azhelps.model.GeneralInfo;
import com.dorleza.azhelps.ui.activity.MainActivity;
import com.dorleza.azhelps.ui.activity.TermsOfUseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProfileFragmentNotSetSavingsTest extends UserAppTest {

    @Test
    public void unregisteredProfileOpensTheTermsOfUse() {
        // The URL is read before MainActivity starts, so the assertion compares against the stored
        // value.
        String terms = startedApp(false).where(GeneralInfo.class).findFirst().getTermsOfUseUrl();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("deep_link_path", "/profile")).setup().get();
        // The profile page loads asynchronously, so the row's view is absent until the wait ends.
        waitFor(() -> main.findViewById(R.id.termsOfUseRelativeLayout) != null);

        click(main.findViewById(R.id.termsOfUseRelativeLayout));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TermsOfUseActivity.class.getName(), next.getComponent().getClassName());
        TermsOfUseActivity screen = Robolectric.buildActivity(TermsOfUseActivity.class, next).setup().get();
        assertEquals(terms, shadowOf((WebView) screen.findViewById(R.id.termsOfUseWebView)).getLastLoadedUrl());
    }
}
