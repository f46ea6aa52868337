/*
 * RxJava success callback that passes each emitted User to onUserLoaded on the
 * SavingsRegistrationActivity captured by create. Other item types throw ClassCastException at the
 * cast.
 */
package com.dorleza.azhelps.ui.activity;

final class SavingsRegistrationUserHandler implements rx.functions.Action1 {

  private final SavingsRegistrationActivity activity;

  private SavingsRegistrationUserHandler(SavingsRegistrationActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(SavingsRegistrationActivity activity) {
    return new SavingsRegistrationUserHandler(activity);
  }

  @Override public void call(Object object) {
    activity.onUserLoaded(((com.dorleza.azhelps.model.User) (com.dorleza.azhelps.model.User) object));
  }
}
