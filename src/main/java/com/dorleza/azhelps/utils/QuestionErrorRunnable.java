/*
 * Carries one validation message to QuestionView.setError on the UI thread; the null that
 * validateInteger returns for a valid answer is passed through unchanged.
 */
package com.dorleza.azhelps.utils;

import com.dorleza.azhelps.ui.view.QuestionView;

final class QuestionErrorRunnable implements Runnable {
    private final QuestionView view;
    private final String message;

    private QuestionErrorRunnable(QuestionView view, String message) {
        this.view = view;
        this.message = message;
    }

    public static Runnable create(QuestionView view, String message) {
        return new QuestionErrorRunnable(view, message);
    }

    @Override
    public void run() {
        view.setError(message);
    }
}
