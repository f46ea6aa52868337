/*
 * doOnNext step for Validator.validateRadioGroup: posts each message to the UI thread as a
 * TextViewUpdateRunnable, which shows it as the display view's text or hides the view when it is
 * null.
 */
package com.dorleza.azhelps.utils;

import android.app.Activity;
import android.widget.TextView;

import rx.functions.Action1;

final class TextViewStatusAction implements Action1 {
    private final Activity activity;
    private final TextView view;

    private TextViewStatusAction(Activity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    public static Action1 create(Activity activity, TextView view) {
        return new TextViewStatusAction(activity, view);
    }

    @Override
    public void call(Object o) {
        activity.runOnUiThread(TextViewUpdateRunnable.create((String) o, view));
    }
}
