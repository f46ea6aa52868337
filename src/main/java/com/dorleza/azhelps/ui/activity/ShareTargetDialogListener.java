/*
 * Click listener for the web view's share-target chooser. It keeps the offered items and hands the
 * activity that list together with the dialog and clicked index.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;

import java.util.List;

final class ShareTargetDialogListener implements DialogInterface.OnClickListener {

    private final WebViewActivity activity;
    /**
     * which indexes the right entry only if the dialog shows these same items in the same order.
     */
    private final List items;

    private ShareTargetDialogListener(WebViewActivity webViewActivity, List dialogItems) {
        activity = webViewActivity;
        items = dialogItems;
    }

    public static DialogInterface.OnClickListener create(WebViewActivity webViewActivity, List dialogItems) {
        return new ShareTargetDialogListener(webViewActivity, dialogItems);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onShareTargetSelected(items, dialog, which);
    }
}
