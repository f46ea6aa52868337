/*
 * Keeps the parent's rule of loading only the set URL in place and adds three optional callbacks,
 * one for page start, one for finished pages and one for load errors. Each kind holds a single
 * listener: every setter of that kind replaces the previous one, and a callback whose listener was
 * never set does nothing.
 */
package com.dorleza.azhelps.utils.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.dorleza.azhelps.utils.web.UrlWebViewClient;

import rx.functions.Action0;
import rx.functions.Action2;
import rx.functions.Action4;

/**
 * A UrlWebViewClient that also reports page starts, finished pages and load errors to the
 * listeners that are set.
 */
public class ArticleWebViewClient extends UrlWebViewClient {
    /**
     * Each listener stays null until set, so every callback checks it first.
     */
    private Action0 pageStartedListener;
    private Action2<WebView, String> pageFinishedListener;
    private Action4<WebView, Integer, String, String> errorListener;

    public ArticleWebViewClient(Context context) {
        super(context);
    }

    /**
     * The overloads choose which listener to set from the action's parameter type: Action0 for
     * page start, Action2 for finished pages, Action4 for errors.
     */
    public void setListener(Action0 listener) {
        this.pageStartedListener = listener;
    }

    public void setListener(Action2<WebView, String> listener) {
        this.pageFinishedListener = listener;
    }

    public void setListener(Action4<WebView, Integer, String, String> listener) {
        this.errorListener = listener;
    }

    public void setOnPageStartedListener(Action0 listener) {
        this.pageStartedListener = listener;
    }

    public void setOnPageFinishedListener(Action2<WebView, String> listener) {
        this.pageFinishedListener = listener;
    }

    /**
     * Sets the same listener as setOnPageFinishedListener, replacing whatever that set.
     */
    public void setOnPageLoadedListener(Action2<WebView, String> listener) {
        this.pageFinishedListener = listener;
    }

    public void setErrorListener(Action4<WebView, Integer, String, String> listener) {
        this.errorListener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The framework's handling runs before the listener is told.
        super.onPageStarted(view, url, favicon);
        if (pageStartedListener != null) {
            pageStartedListener.call();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (pageFinishedListener != null) {
            pageFinishedListener.call(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (errorListener != null) {
            // The error code arrives boxed as an Integer, as the Action4 type requires.
            errorListener.call(view, errorCode, description, failingUrl);
        }
    }
}
