/*
 * Wraps an activity in a View.OnTouchListener that forwards each touch, with that activity, to
 * TouchHandler.dispatchTouchEvent; the returned boolean tells the view whether the event was
 * consumed.
 */
package com.dorleza.azhelps.utils;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

final class ActivityTouchListener implements View.OnTouchListener {
    private final Activity activity;

    private ActivityTouchListener(Activity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(Activity activity) {
        return new ActivityTouchListener(activity);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return TouchHandler.dispatchTouchEvent(activity, v, event);
    }
}
