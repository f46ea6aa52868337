/*
 * Shows a status message in a TextView on the UI thread. A null or empty message hides the view
 * with GONE, so it takes no layout space. Any other message is set as the text and the view is
 * made visible.
 */
package com.dorleza.azhelps.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

final class TextViewUpdateRunnable implements Runnable {
    private final String message;
    private final TextView view;

    private TextViewUpdateRunnable(String message, TextView view) {
        this.message = message;
        this.view = view;
    }

    public static Runnable create(String message, TextView view) {
        return new TextViewUpdateRunnable(message, view);
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(message)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(message);
            view.setVisibility(View.VISIBLE);
        }
    }
}
