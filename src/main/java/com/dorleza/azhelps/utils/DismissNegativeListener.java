/*
 * Provides a stateless singleton click handler whose only effect is dismissing the dialog,
 * whichever button was pressed.
 */
package com.dorleza.azhelps.utils;

import android.content.DialogInterface;

final class DismissNegativeListener implements DialogInterface.OnClickListener {
    private static final DismissNegativeListener INSTANCE = new DismissNegativeListener();

    private DismissNegativeListener() {

    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
