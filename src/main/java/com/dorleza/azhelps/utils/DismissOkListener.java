/*
 * Provides one reusable listener instance that dismisses the dialog on click and runs no other
 * code.
 */
package com.dorleza.azhelps.utils;

import android.content.DialogInterface;

final class DismissOkListener implements DialogInterface.OnClickListener {
    private static final DismissOkListener INSTANCE = new DismissOkListener();

    private DismissOkListener() {

    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
