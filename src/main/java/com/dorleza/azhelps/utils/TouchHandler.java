package com.dorleza.azhelps.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard when the user touches the screen outside the text fields.
 */
public class TouchHandler {
    /**
     * Sets the touch listener on the view and its present children, except text fields.
     */
    public static void install(Activity activity, View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(ActivityTouchListener.create(activity));
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                install(activity, group.getChildAt(i));
            }
        }
    }

    /**
     * Never consumes the event, so the touched view still handles it.
     */
    public static boolean dispatchTouchEvent(Activity activity, View view, MotionEvent event) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return false;
    }
}
