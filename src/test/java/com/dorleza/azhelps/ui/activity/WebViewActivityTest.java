/*
 * Opens WebViewActivity with ACTION_VIEW intents in the app's own link scheme and checks which
 * links its WebView loads and which make it finish.
 */
package com.dorleza.azhelps.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebViewActivityTest extends AppTest {

    private static WebViewActivity open(String link) {
        return Robolectric.buildActivity(WebViewActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    @Test
    public void aLinkOpensPagesOfTheAppsOwnSitesOnly() {
        // A link to the app's own content host loads over http with the host and path kept.
        WebViewActivity own = open("azhelps.link://www.content.example/app-content/index.html");
        assertEquals("http://www.content.example/app-content/index.html",
                shadowOf((WebView) own.findViewById(R.id.webView)).getLastLoadedUrl());

        // A link to another host is refused: the activity finishes and the WebView loads nothing.
        WebViewActivity other = open("azhelps.link://www.elsewhere.example/sign-in.html");
        assertTrue(other.isFinishing());
        assertNull(shadowOf((WebView) other.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
