package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

/**
 * Routes article-load errors to showLoadError, as DashboardErrorAction does for refresh errors.
 */
final class DashboardErrorHandler implements Action1 {
  private final DashboardFragment fragment;

  private DashboardErrorHandler(DashboardFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(DashboardFragment fragment) {
    return new DashboardErrorHandler(fragment);
  }

  @Override
  public void call(Object error) {
    // The cast throws ClassCastException if the value is not a Throwable.
    fragment.showLoadError((Throwable) error);
  }
}
