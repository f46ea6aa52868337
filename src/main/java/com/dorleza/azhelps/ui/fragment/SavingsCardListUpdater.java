package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmResults;

import java.util.List;

import rx.functions.Action1;

/**
 * Updates the fragment's offers from each emitted value.
 */
final class SavingsCardListUpdater implements Action1 {
  private final SavingsCardFragment fragment;

  private SavingsCardListUpdater(final SavingsCardFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(final SavingsCardFragment fragment) {
    return new SavingsCardListUpdater(fragment);
  }

  @Override
  public void call(Object object) {
    // The value must be both a RealmResults and a List. showMedicationOffers is static, so the fragment is
    // passed to it explicitly.
    SavingsCardFragment.showMedicationOffers(this.fragment, (List) (RealmResults) object);
  }
}
