/*
 * Forwards each value from an RxJava stream to the presenter's onAutoScrollTick, cast to Long.
 */
package com.dorleza.azhelps.ui.adapter.dashboard;

import rx.functions.Action1;

final class DashboardLongConsumer implements Action1 {

  private final HomeCardsPresenter presenter;

  private DashboardLongConsumer(HomeCardsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(HomeCardsPresenter presenter) {
    return new DashboardLongConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    // The cast throws ClassCastException for any emission that is not a Long; a null passes the
    // cast unchanged.
    presenter.onAutoScrollTick((Long) o);
  }
}
