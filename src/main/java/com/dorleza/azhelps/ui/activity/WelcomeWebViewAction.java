/*
 * Two-argument callback that forwards a finished terms page load, as the WebView and its URL, to
 * the welcome activity's onTermsPageFinished.
 */
package com.dorleza.azhelps.ui.activity;

import android.webkit.WebView;

import rx.functions.Action2;

final class WelcomeWebViewAction implements Action2 {

    private final WelcomeAndTermsOfUseActivity activity;

    private WelcomeWebViewAction(WelcomeAndTermsOfUseActivity welcomeAndTermsOfUseActivity) {
        activity = welcomeAndTermsOfUseActivity;
    }

    public static Action2 create(WelcomeAndTermsOfUseActivity welcomeAndTermsOfUseActivity) {
        return new WelcomeWebViewAction(welcomeAndTermsOfUseActivity);
    }

    @Override
    public void call(Object view, Object url) {
        // Arguments must arrive as view then URL; any other order makes the casts throw
        // ClassCastException.
        activity.onTermsPageFinished((WebView) view, (String) url);
    }
}
