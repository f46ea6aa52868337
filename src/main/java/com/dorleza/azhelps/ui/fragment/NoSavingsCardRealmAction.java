/*
 * Rx Action1 that casts each emitted value to RealmResults and passes it to the held
 * NoSavingsCardFragment's onPrescriptionsLoaded.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

final class NoSavingsCardRealmAction implements Action1 {
  private final NoSavingsCardFragment fragment;

  private NoSavingsCardRealmAction(NoSavingsCardFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(NoSavingsCardFragment fragment) {
    return new NoSavingsCardRealmAction(fragment);
  }

  @Override
  public void call(Object results) {
      // Any other emission type throws ClassCastException.
      fragment.onPrescriptionsLoaded((io.realm.RealmResults)results);
  }
}
