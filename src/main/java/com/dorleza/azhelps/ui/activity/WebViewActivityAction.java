/*
 * No-argument callback that tells the web view activity to show its progress indicator.
 */
package com.dorleza.azhelps.ui.activity;

import rx.functions.Action0;

final class WebViewActivityAction implements Action0 {

    private final WebViewActivity activity;

    private WebViewActivityAction(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    public static Action0 create(WebViewActivity webViewActivity) {
        return new WebViewActivityAction(webViewActivity);
    }

    @Override
    public void call() {
        // Holds only the activity reference, so the same instance can be reused for each trigger.
        activity.showProgress();
    }
}
