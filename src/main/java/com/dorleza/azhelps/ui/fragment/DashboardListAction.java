/*
 * RxJava one-argument action that passes each emitted list to the dashboard fragment's
 * logDisplayedArticles.
 */
package com.dorleza.azhelps.ui.fragment;

import java.util.List;
import rx.functions.Action1;

final class DashboardListAction implements Action1 {
  private final DashboardFragment fragment;

  private DashboardListAction(DashboardFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(DashboardFragment fragment) {
    return new DashboardListAction(fragment);
  }

  @Override
  public void call(Object contents) {
    // An emitted value that is not a List throws ClassCastException.
    fragment.logDisplayedArticles((List) contents);
  }
}
