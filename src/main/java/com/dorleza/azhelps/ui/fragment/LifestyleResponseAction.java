/*
 * RxJava one-argument action that hands each emitted value, cast to LifestyleResponse, to the
 * dashboard fragment's onArticlesLoaded.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.LifestyleResponse;
import rx.functions.Action1;

final class LifestyleResponseAction implements Action1 {
  private final DashboardFragment fragment;

  private LifestyleResponseAction(DashboardFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(DashboardFragment fragment) {
    return new LifestyleResponseAction(fragment);
  }

  @Override
  public void call(Object response) {
    // A value of any other type throws ClassCastException before the fragment sees it.
    fragment.onArticlesLoaded((LifestyleResponse) response);
  }
}
