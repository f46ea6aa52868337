/*
 * Wraps a ProfileFragmentNotSetSavings as an Rx Action1 that hands each emitted value to
 * onRegistrationChanged.
 */
package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmObject;

import rx.functions.Action1;

final class ProfileSavingsUpdater implements Action1 {
  private final ProfileFragmentNotSetSavings savings;

  private ProfileSavingsUpdater(final ProfileFragmentNotSetSavings savings) {
    this.savings = savings;
  }

  public static Action1 create(final ProfileFragmentNotSetSavings savings) {
    return new ProfileSavingsUpdater(savings);
  }

  @Override
  public void call(Object object) {
    // A value that is not a RealmObject throws ClassCastException before the fragment is reached.
    this.savings.onRegistrationChanged((RealmObject) object);
  }
}
