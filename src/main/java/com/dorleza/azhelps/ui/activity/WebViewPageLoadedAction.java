/*
 * Two-argument callback that forwards a finished page load, as the WebView and its URL, to the web
 * view activity's onPageFinished.
 */
package com.dorleza.azhelps.ui.activity;

import android.webkit.WebView;

import rx.functions.Action2;

final class WebViewPageLoadedAction implements Action2 {

    private final WebViewActivity activity;

    private WebViewPageLoadedAction(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    public static Action2 create(WebViewActivity webViewActivity) {
        return new WebViewPageLoadedAction(webViewActivity);
    }

    @Override
    public void call(Object view, Object url) {
        // Arguments must arrive as view then URL; any other order makes the casts throw
        // ClassCastException.
        activity.onPageFinished((WebView) view, (String) url);
    }
}
