/*
 * Provides a shared click listener instance that closes the dialog and does nothing else, whatever
 * the button index.
 */
package com.dorleza.azhelps.utils;

import android.content.DialogInterface;

final class DismissNeutralListener implements DialogInterface.OnClickListener {
    private static final DismissNeutralListener INSTANCE = new DismissNeutralListener();

    private DismissNeutralListener() {

    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
