/*
 * Measures where a web page's body starts and animates a native view to that height. The
 * constructor enables JavaScript, registers this object as IsiWrapper and installs a client that
 * runs a measuring script when a page finishes. The script calls setIsiBodyTop back through the
 * bridge. That method converts the value to pixels, stores it for getCollapsedHeight and posts a
 * runnable that starts a HeightAnimator on contentView.
 */
package com.dorleza.azhelps.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class IsiWebHelper {
    private final Context context;
    private final WebView webView;
    private final View contentView;
    private final int scale;
    private int bodyTop;

    public IsiWebHelper(Context context, WebView webView, View contentView, int scale) {
        this.context = context;
        this.webView = webView;
        this.contentView = contentView;
        this.scale = scale;
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge name must match the IsiWrapper object called in buildScriptUrl's script, or
        // the callback never arrives.
        webView.addJavascriptInterface(this, "IsiWrapper");
        webView.setWebViewClient(createWebViewClient());
    }

    private void postBodyTop(View view, int bodyTop) {
        view.post(IsiHeightRunnable.create(this, view, bodyTop));
    }

    private WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs the script only after loading, since the article elements it queries must
                // already exist.
                view.loadUrl(buildScriptUrl());
            }
        };
    }

    public int getCollapsedHeight() {
        return bodyTop;
    }

    void animateHeight(final View view, int height) {
        HeightAnimator heightAnimator = new HeightAnimator(view, height);
        // Overrides the 1000 ms set in HeightAnimator's constructor, so the animation lasts 200
        // ms.
        heightAnimator.setDuration(200L);
        heightAnimator.start();
    }

    public String buildScriptUrl() {
        String jsCode = "document.getElementsByTagName('article')[0]" +
                ".getElementsByTagName('h1')[0].nextElementSibling" +
                ".getBoundingClientRect().top";
        return String.format("javascript:IsiWrapper.setIsiBodyTop(%s);", jsCode);
    }

    @JavascriptInterface
    public void setIsiBodyTop(int bodyTopJs) {
        int padding = 27;
        int density = 20;
        // For example, a reported top of 100 with scale 2 gives 100 + 27 + 40 = 167 dp, which
        // dpToPx turns into pixels.
        this.bodyTop = com.wdullaer.materialdatetimepicker.Utils.dpToPx(bodyTopJs + padding + (scale * density), context.getResources());
        postBodyTop(this.contentView, this.bodyTop);
    }

    class HeightAnimator extends ValueAnimator {
        final View target;

        public HeightAnimator(View target, int height) {
            this.target = target;
            // Starts from the view's current measured height, so each run animates from wherever
            // the view is now.
            setIntValues(target.getMeasuredHeight(), height);
            setDuration(1000L);
            addUpdateListener(HeightUpdateListener.create(this));
        }

        final void applyHeight(ValueAnimator va) {
            target.getLayoutParams().height = (Integer) va.getAnimatedValue();
            target.requestLayout();
        }
    }
}
