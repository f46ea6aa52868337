package com.dorleza.azhelps.ui.activity;

import android.webkit.WebView;

import rx.functions.Action4;

/**
 * Untyped four-value Rx action for web view errors. Values must arrive as WebView, Integer,
 * String, String, in that order, or the casts throw.
 */
final class WelcomeWebViewStatusAction implements Action4 {

    private final WelcomeAndTermsOfUseActivity activity;

    private WelcomeWebViewStatusAction(WelcomeAndTermsOfUseActivity welcomeAndTermsOfUseActivity) {
        activity = welcomeAndTermsOfUseActivity;
    }

    public static Action4 create(WelcomeAndTermsOfUseActivity welcomeAndTermsOfUseActivity) {
        return new WelcomeWebViewStatusAction(welcomeAndTermsOfUseActivity);
    }

    @Override
    public void call(Object p1, Object p2, Object p3, Object p4) {
        activity.onWebViewError((WebView) p1, (Integer) p2, (String) p3, (String) p4);
    }
}
