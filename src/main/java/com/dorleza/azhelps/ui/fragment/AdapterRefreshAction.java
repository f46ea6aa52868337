/*
 * Wraps a LifestyleContentAdapter as an RxJava no-argument action. Each time the action is
 * invoked, it takes the adapter out of its loading state through hideLoading.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.ui.adapter.LifestyleContentAdapter;
import rx.functions.Action0;

final class AdapterRefreshAction implements Action0 {
  private final LifestyleContentAdapter adapter;

  private AdapterRefreshAction(LifestyleContentAdapter adapter) {
    this.adapter = adapter;
  }

  public static Action0 create(LifestyleContentAdapter adapter) {
    return new AdapterRefreshAction(adapter);
  }

  @Override
  public void call() {
    adapter.hideLoading();
  }
}
