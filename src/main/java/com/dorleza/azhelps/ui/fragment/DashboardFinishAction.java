/*
 * RxJava no-argument action that asks the dashboard fragment to reload its articles through
 * refreshArticles each time it is invoked.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action0;

final class DashboardFinishAction implements Action0 {
  private final DashboardFragment fragment;

  private DashboardFinishAction(DashboardFragment fragment) {
    this.fragment = fragment;
  }

  public static Action0 create(DashboardFragment fragment) {
    return new DashboardFinishAction(fragment);
  }

  @Override
  public void call() {
    fragment.refreshArticles();
  }
}
