/*
 * Binds one RemindersFragment into an Rx Action1 so that a query stream can call back into it. The
 * fragment stays referenced while the subscription holds this action.
 */
package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmResults;

import rx.functions.Action1;

/**
 * Forwards each emitted az to updateEmptyState. Other types throw ClassCastException.
 */
final class RemindersRealmUpdater implements Action1 {
  private final RemindersFragment fragment;

  private RemindersRealmUpdater(final RemindersFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(final RemindersFragment fragment) {
    return new RemindersRealmUpdater(fragment);
  }

  @Override
  public void call(Object object) {
    this.fragment.updateEmptyState((RealmResults) object);
  }
}
