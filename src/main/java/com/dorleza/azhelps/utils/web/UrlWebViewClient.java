package com.dorleza.azhelps.utils.web;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorleza.azhelps.utils.IntentUtils;

/**
 * Keeps the page set with setUrl in the web view and opens every other link outside the app.
 */
public class UrlWebViewClient extends WebViewClient {
    private final Context context;
    private String url;

    public UrlWebViewClient(Context context) {
        this.context = context;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.equals(this.url)) {
            return false;
        }
        IntentUtils.openUrl(context, url);
        return true;
    }
}
