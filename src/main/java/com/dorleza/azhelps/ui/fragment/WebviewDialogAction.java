package com.dorleza.azhelps.ui.fragment;

import android.webkit.WebView;
import rx.c.d_2;

final class WebviewDialogAction implements d_2 {
    private final WebviewDialog dialog;

    private WebviewDialogAction(WebviewDialog webviewDialog) {
        this.dialog = webviewDialog;
    }

    public static d_2 create(WebviewDialog webviewDialog) {
        return new WebviewDialogAction(webviewDialog);
    }

    /**
     * Casts the four arguments to WebView, Integer, String and String in that order; a mismatch
     * throws ClassCastException.
     */
    @Override
    public void a(Object obj, Object obj2, Object obj3, Object obj4) {
        this.dialog.onWebViewError((WebView) obj, (Integer) obj2, (String) obj3, (String) obj4);
    }
}
