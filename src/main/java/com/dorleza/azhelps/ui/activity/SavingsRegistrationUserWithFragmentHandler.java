/*
 * Both fields are final, so every User this instance receives is paired with the same
 * DialogFragment. The activity and fragment stay reachable while a subscription holds the action.
 */
package com.dorleza.azhelps.ui.activity;

/**
 * Registration success callback. The User is reported to onUserRegistered together with the
 * android.support.v4.app.DialogFragment captured at creation.
 */
final class SavingsRegistrationUserWithFragmentHandler implements rx.functions.Action1 {

  private final SavingsRegistrationActivity activity;

  private final android.support.v4.app.DialogFragment fragment;

  private SavingsRegistrationUserWithFragmentHandler(SavingsRegistrationActivity activity,
      android.support.v4.app.DialogFragment fragment) {
    this.activity = activity;
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(SavingsRegistrationActivity activity,
      android.support.v4.app.DialogFragment fragment) {
    return new SavingsRegistrationUserWithFragmentHandler(activity, fragment);
  }

  @Override public void call(Object object) {
    // The fragment is passed first, then the cast User; a non-User item throws ClassCastException
    // before onUserRegistered runs.
    activity.onUserRegistered(fragment, ((com.dorleza.azhelps.model.User) (com.dorleza.azhelps.model.User) object));
  }
}
