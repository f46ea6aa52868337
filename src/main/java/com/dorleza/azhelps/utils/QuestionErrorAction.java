/*
 * doOnNext step for Validator.validateQuestion: casts each validation message to String and posts
 * a QuestionErrorRunnable to the activity's UI thread, so QuestionView.setError runs on the main
 * thread.
 */
package com.dorleza.azhelps.utils;

import android.app.Activity;

import com.dorleza.azhelps.ui.view.QuestionView;

import rx.functions.Action1;

final class QuestionErrorAction implements Action1 {
    private final Activity activity;
    private final QuestionView view;

    private QuestionErrorAction(Activity activity, QuestionView view) {
        this.activity = activity;
        this.view = view;
    }

    public static Action1 create(Activity activity, QuestionView view) {
        return new QuestionErrorAction(activity, view);
    }

    @Override
    public void call(Object o) {
        activity.runOnUiThread(QuestionErrorRunnable.create(view, (String) o));
    }
}
