/*
 * RxJava one-argument action that opens each emitted item as an article by passing it to the
 * dashboard fragment's openArticle.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.LifestyleContent;
import rx.functions.Action1;

final class LifestyleContentAction implements Action1 {
  private final DashboardFragment fragment;

  private LifestyleContentAction(DashboardFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(DashboardFragment fragment) {
    return new LifestyleContentAction(fragment);
  }

  @Override
  public void call(Object content) {
    // An emitted value that is not a LifestyleContent throws ClassCastException here.
    fragment.openArticle((LifestyleContent) content);
  }
}
