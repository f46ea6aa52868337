/*
 * Dialog button listener that passes the dialog and the clicked index to the web view activity's
 * onDialogDismissed.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;

final class WebViewDialogClickAction implements DialogInterface.OnClickListener {

    private final WebViewActivity activity;

    private WebViewDialogClickAction(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    public static DialogInterface.OnClickListener create(WebViewActivity webViewActivity) {
        return new WebViewDialogClickAction(webViewActivity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Depending on the dialog, which is a button constant or an item position; it is passed on
        // unchanged.
        activity.onDialogDismissed(dialog, which);
    }
}
