/*
 * Wraps a click listener so that the caller's code runs first and the dialog is then dismissed.
 */
package com.dorleza.azhelps.utils;

import android.content.DialogInterface;

final class ChainedDismissListener implements DialogInterface.OnClickListener {
    private final DialogInterface.OnClickListener listener;

    private ChainedDismissListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    public static DialogInterface.OnClickListener wrap(DialogInterface.OnClickListener listener) {
        // Builds a fresh wrapper each call. Passing null is allowed.
        return new ChainedDismissListener(listener);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null listener is skipped, leaving only the dismissal. Otherwise the listener runs
        // while the dialog is still showing, and dismiss follows even after it.
        if (this.listener != null) {
            this.listener.onClick(dialog, which);
        }
        dialog.dismiss();
    }
}
