/*
 * doOnNext step for Validator.validateTextView: posts each validation message to the UI thread as
 * a TextViewErrorRunnable, which sets it as the TextView's error rather than as its text.
 */
package com.dorleza.azhelps.utils;

import android.app.Activity;
import android.widget.TextView;

import rx.functions.Action1;

final class TextViewDisplayAction implements Action1 {
    private final Activity activity;
    private final TextView view;

    private TextViewDisplayAction(Activity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    public static Action1 create(Activity activity, TextView view) {
        return new TextViewDisplayAction(activity, view);
    }

    @Override
    public void call(Object o) {
        activity.runOnUiThread(TextViewErrorRunnable.create(view, (String) o));
    }
}
