/*
 * Adapts an Rx Action1 callback to CommunicationOptionFragment, casting each emitted value to
 * RealmResults and handing it to populateFromMedications.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

final class CommunicationOptionRealmAction implements Action1 {
  private final CommunicationOptionFragment fragment;

  private CommunicationOptionRealmAction(CommunicationOptionFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(CommunicationOptionFragment fragment) {
    return new CommunicationOptionRealmAction(fragment);
  }

  @Override
  public void call(Object results) {
      // A non-RealmResults emission throws ClassCastException here; null passes through.
      fragment.populateFromMedications((io.realm.RealmResults)results);
  }
}
