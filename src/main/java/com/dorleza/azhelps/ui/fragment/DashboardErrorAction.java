/*
 * Forwards errors from an RxJava stream to the dashboard fragment's showLoadError.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

final class DashboardErrorAction implements Action1 {
  private final DashboardFragment fragment;

  private DashboardErrorAction(DashboardFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(DashboardFragment fragment) {
    return new DashboardErrorAction(fragment);
  }

  @Override
  public void call(Object error) {
    // The cast assumes that the value delivered to an error callback is a Throwable.
    fragment.showLoadError((Throwable) error);
  }
}
