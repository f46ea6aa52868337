/*
 * Deferred call that IsiWebHelper.postBodyTop posts to a view's message queue, so animateHeight
 * and its animator start on the UI thread rather than on the thread that delivered the JavaScript
 * callback.
 */
package com.dorleza.azhelps.utils;

import android.view.View;

final class IsiHeightRunnable implements Runnable {
    private final IsiWebHelper helper;
    private final View view;
    private final int height;

    private IsiHeightRunnable(IsiWebHelper helper, View view, int height) {
        this.helper = helper;
        this.view = view;
        this.height = height;
    }

    public static Runnable create(IsiWebHelper helper, View view, int height) {
        return new IsiHeightRunnable(helper, view, height);
    }

    @Override
    public void run() {
        helper.animateHeight(view, height);
    }
}
