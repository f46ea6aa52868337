/*
 * doOnNext step for Validator.validateTextInput: casts each validation message, which is null when
 * the input is valid, to String and posts an InputLayoutErrorRunnable to the activity's UI thread,
 * so the TextInputLayout is changed only on the main thread whatever thread emitted.
 */
package com.dorleza.azhelps.utils;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;

import rx.functions.Action1;

final class InputLayoutErrorAction implements Action1 {
    private final Activity activity;
    private final TextInputLayout layout;

    private InputLayoutErrorAction(Activity activity, TextInputLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    public static Action1 create(Activity activity, TextInputLayout layout) {
        return new InputLayoutErrorAction(activity, layout);
    }

    @Override
    public void call(Object o) {
        activity.runOnUiThread(InputLayoutErrorRunnable.create(layout, (String) o));
    }
}
