/*
 * Both fields are final, so every error this instance sees is paired with the same DialogFragment.
 * Both references stay reachable while a subscription holds the action.
 */
package com.dorleza.azhelps.ui.activity;

/**
 * Registration failure callback. The Throwable is reported to onRegistrationFailed together with
 * the android.support.v4.app.DialogFragment captured at creation.
 */
final class SavingsRegistrationErrorWithFragmentHandler implements rx.functions.Action1 {

  private final SavingsRegistrationActivity activity;

  private final android.support.v4.app.DialogFragment fragment;

  private SavingsRegistrationErrorWithFragmentHandler(SavingsRegistrationActivity activity,
      android.support.v4.app.DialogFragment fragment) {
    this.activity = activity;
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(SavingsRegistrationActivity activity,
      android.support.v4.app.DialogFragment fragment) {
    return new SavingsRegistrationErrorWithFragmentHandler(activity, fragment);
  }

  @Override public void call(Object object) {
    // The fragment is passed first, then the cast Throwable; a non-Throwable item throws
    // ClassCastException before the activity is reached.
    activity.onRegistrationFailed(fragment, ((java.lang.Throwable) (java.lang.Throwable) object));
  }
}
