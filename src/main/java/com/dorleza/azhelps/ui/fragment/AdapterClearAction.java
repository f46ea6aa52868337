/*
 * Wraps a LifestyleContentAdapter as an RxJava no-argument action. Each time the action is
 * invoked, it puts that adapter into its loading state through showLoading.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.ui.adapter.LifestyleContentAdapter;
import rx.functions.Action0;

final class AdapterClearAction implements Action0 {
  private final LifestyleContentAdapter adapter;

  private AdapterClearAction(LifestyleContentAdapter adapter) {
    this.adapter = adapter;
  }

  public static Action0 create(LifestyleContentAdapter adapter) {
    return new AdapterClearAction(adapter);
  }

  @Override
  public void call() {
    adapter.showLoading();
  }
}
