/*
 * Wraps a click listener so that the dialog is dismissed first and the click is then forwarded
 * with the same dialog and button index.
 */
package com.dorleza.azhelps.utils;

import android.content.DialogInterface;

final class ChainedDismissAfterListener implements DialogInterface.OnClickListener {
    private final DialogInterface.OnClickListener listener;

    private ChainedDismissAfterListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    public static DialogInterface.OnClickListener wrap(DialogInterface.OnClickListener listener) {
        // Creates a new wrapper on each call; nothing is cached.
        return new ChainedDismissAfterListener(listener);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dismissal happens first, so the wrapped listener sees a dialog that is already
        // closing. The listener is called without a null check, so it must be non-null.
        dialog.dismiss();
        listener.onClick(dialog, which);
    }
}
