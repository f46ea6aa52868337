/*
 * Posts work to the main thread's queue, so it runs later even when called from the main thread.
 */
package com.dorleza.azhelps.utils;

import android.content.Context;
import android.os.Handler;

public class MainThreadExecutor {
    private final Context context;

    public MainThreadExecutor(Context context) {
        this.context = context;
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(context.getMainLooper()).post(runnable);
    }
}
