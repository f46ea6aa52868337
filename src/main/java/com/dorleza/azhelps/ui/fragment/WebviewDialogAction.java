/*
 * Four-argument callback bound to one WebviewDialog that casts its arguments to WebView, Integer,
 * String and String, then passes them to showConnectionError.
 */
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

    @Override
    public void call(Object view, Object errorCode, Object description, Object failingUrl) {
        // If any argument has a different type, a ClassCastException is thrown before the dialog
        // is called.
        this.dialog.showConnectionError((WebView) view, (Integer) errorCode, (String) description, (String) failingUrl);
    }
}
