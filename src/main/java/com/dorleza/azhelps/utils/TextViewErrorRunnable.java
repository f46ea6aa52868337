/*
 * Applies one message through TextView.setError on the UI thread; the null that validateText
 * returns for valid input is passed to setError unchanged.
 */
package com.dorleza.azhelps.utils;

import android.widget.TextView;

final class TextViewErrorRunnable implements Runnable {
    private final TextView view;
    private final String message;

    private TextViewErrorRunnable(TextView view, String message) {
        this.view = view;
        this.message = message;
    }

    public static Runnable create(TextView view, String message) {
        return new TextViewErrorRunnable(view, message);
    }

    @Override
    public void run() {
        view.setError(message);
    }
}
