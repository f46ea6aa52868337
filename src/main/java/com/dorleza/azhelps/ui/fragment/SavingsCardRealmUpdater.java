/*
 * Rx Action1 that hands each emitted RealmResults to SavingsCardFragment.onPrescriptionsChanged.
 */
package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmResults;

import rx.functions.Action1;

final class SavingsCardRealmUpdater implements Action1 {
  private final SavingsCardFragment fragment;

  private SavingsCardRealmUpdater(final SavingsCardFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(final SavingsCardFragment fragment) {
    return new SavingsCardRealmUpdater(fragment);
  }

  @Override
  public void call(Object object) {
    // Other value types throw ClassCastException. The fragment stays referenced while the
    // subscription keeps this action.
    this.fragment.onPrescriptionsChanged((RealmResults) object);
  }
}
