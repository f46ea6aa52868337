/*
 * Provides one shared key listener that dismisses its dialog on the back key and reports every key
 * as handled.
 */
package com.dorleza.azhelps.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyDismissAltListener implements DialogInterface.OnKeyListener {

    private static final BackKeyDismissAltListener INSTANCE = new BackKeyDismissAltListener();

    private BackKeyDismissAltListener() {

    }

    /**
     * Returns the same stateless instance each time, so any number of dialogs can share it.
     */
    public static DialogInterface.OnKeyListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        //Back button
        if (keyCode == 4) {
            dialog.dismiss();
        }

        // Because every key returns true, the dialog's own key handling never runs. Back dismisses
        // the dialog instead of cancelling it, and other keys are swallowed.
        return true;
    }


}
