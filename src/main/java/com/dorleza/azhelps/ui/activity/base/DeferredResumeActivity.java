package com.dorleza.azhelps.ui.activity.base;

import android.support.v7.app.AppCompatActivity;

import rx.functions.Action0;

/**
 * Runs an action right away while the Activity is resumed; otherwise keeps it
 * and runs it on the next onResume.
 */
public class DeferredResumeActivity extends AppCompatActivity {
    private boolean resumed = false;
    private Action0 pendingAction = null;

    protected void runWhenResumed(Action0 action) {
        if (resumed) {
            action.call();
        } else {
            // Only the latest action is kept; an earlier pending action is replaced and never
            // runs.
            pendingAction = action;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared after super.onPause, so actions requested from now on wait for the next
        // onResume.
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (pendingAction != null) {
            pendingAction.call();
            // Cleared after running, so each deferred action runs at most once.
            pendingAction = null;
        }
    }
}
