/*
 * Four-argument callback that reports a WebView load failure to the welcome activity's
 * onWebViewError.
 */
package com.dorleza.azhelps.ui.activity;

import android.webkit.WebView;

import rx.functions.Action4;

final class WelcomeWebViewStatusAction implements Action4 {

    private final WelcomeAndTermsOfUseActivity activity;

    private WelcomeWebViewStatusAction(WelcomeAndTermsOfUseActivity welcomeAndTermsOfUseActivity) {
        activity = welcomeAndTermsOfUseActivity;
    }

    public static Action4 create(WelcomeAndTermsOfUseActivity welcomeAndTermsOfUseActivity) {
        return new WelcomeWebViewStatusAction(welcomeAndTermsOfUseActivity);
    }

    @Override
    public void call(Object view, Object errorCode, Object description, Object failingUrl) {
        // Arguments must arrive as view, error code, description, failing URL, matching the casts;
        // otherwise ClassCastException is thrown.
        activity.onWebViewError((WebView) view, (Integer) errorCode, (String) description, (String) failingUrl);
    }
}
