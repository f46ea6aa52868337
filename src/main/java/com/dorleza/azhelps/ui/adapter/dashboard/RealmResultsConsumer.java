/*
 * Forwards each value from an RxJava stream to the presenter's onRealmChanged, cast to a raw
 * RealmResults.
 */
package com.dorleza.azhelps.ui.adapter.dashboard;

import io.realm.RealmResults;
import rx.functions.Action1;

final class RealmResultsConsumer implements Action1 {

  private final HomeCardsPresenter presenter;

  private RealmResultsConsumer(HomeCardsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(HomeCardsPresenter presenter) {
    return new RealmResultsConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    // A value of any other type throws ClassCastException here; null passes through to the
    // presenter.
    presenter.onRealmChanged((RealmResults) o);
  }
}
