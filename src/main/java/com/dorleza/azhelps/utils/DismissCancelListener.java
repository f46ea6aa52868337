/*
 * Provides one shared click listener that only dismisses the dialog; it is used for buttons that
 * need no further action.
 */
package com.dorleza.azhelps.utils;

import android.content.DialogInterface;

final class DismissCancelListener implements DialogInterface.OnClickListener {
    private static final DismissCancelListener INSTANCE = new DismissCancelListener();

    private DismissCancelListener() {

    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
