/*
 * Error callback for a user update that forwards the throwable to the activity along with the
 * LoadingFragment captured when the action was built.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.ui.fragment.LoadingFragment;

import rx.functions.Action1;

final class UpdateUserErrorAction implements Action1 {

    private final UpdateUserActivity activity;
    /**
     * Captured at creation, so the fragment passed on is the one given then, not whatever is
     * showing when the error arrives.
     */
    private final LoadingFragment fragment;

    private UpdateUserErrorAction(UpdateUserActivity updateUserActivity, LoadingFragment loadingFragment) {
        activity = updateUserActivity;
        fragment = loadingFragment;
    }

    public static Action1 create(UpdateUserActivity updateUserActivity, LoadingFragment loadingFragment) {
        return new UpdateUserErrorAction(updateUserActivity, loadingFragment);
    }

    @Override
    public void call(Object throwable) {
        activity.onUpdateError(fragment, (Throwable) throwable);
    }

}
