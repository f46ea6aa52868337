/*
 * Runs on the UI thread once InputLayoutErrorAction posts it, handing the captured message to
 * Validator.showLayoutError, where a null or empty message clears the layout's error and other
 * text displays it.
 */
package com.dorleza.azhelps.utils;

import android.support.design.widget.TextInputLayout;

final class InputLayoutErrorRunnable implements Runnable {
    private final TextInputLayout layout;
    private final String message;

    private InputLayoutErrorRunnable(TextInputLayout layout, String message) {
        this.layout = layout;
        this.message = message;
    }

    public static Runnable create(TextInputLayout layout, String message) {
        return new InputLayoutErrorRunnable(layout, message);
    }

    @Override
    public void run() {
        Validator.showLayoutError(layout, message);
    }
}
