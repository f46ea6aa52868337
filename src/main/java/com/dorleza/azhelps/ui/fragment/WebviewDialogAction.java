package com.dorleza.azhelps.ui.fragment;

import android.webkit.WebView;
import rx.functions.Action4;

final class WebviewDialogAction implements Action4 {
    private final WebviewDialog dialog;

    private WebviewDialogAction(WebviewDialog webviewDialog) {
        this.dialog = webviewDialog;
    }

    public static Action4 create(WebviewDialog webviewDialog) {
        return new WebviewDialogAction(webviewDialog);
    }

    /**
     * Casts the four arguments to WebView, Integer, String and String in that order; a mismatch
     * throws ClassCastException.
     */
    @Override
    public void call(Object obj, Object obj2, Object obj3, Object obj4) {
        this.dialog.showConnectionError((WebView) obj, (Integer) obj2, (String) obj3, (String) obj4);
    }
}
