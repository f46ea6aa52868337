/*
 * Provides one shared key listener that dismisses its dialog when back is pressed and marks all
 * keys as consumed.
 */
package com.dorleza.azhelps.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyDismissTitledListener implements DialogInterface.OnKeyListener {
    private static final BackKeyDismissTitledListener INSTANCE = new BackKeyDismissTitledListener();

    private BackKeyDismissTitledListener() {

    }

    /**
     * The instance holds no state, so reusing it across several dialogs is fine.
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

        // Returns true for every key, so back ends in dismiss rather than cancel, and other keys
        // have no effect on the dialog.
        return true;
    }
}
