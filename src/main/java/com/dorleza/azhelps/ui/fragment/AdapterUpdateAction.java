/*
 * Wraps a LifestyleContentAdapter as an RxJava no-argument action. Like AdapterClearAction, each
 * invocation calls the adapter's showLoading.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.ui.adapter.LifestyleContentAdapter;
import rx.functions.Action0;

final class AdapterUpdateAction implements Action0 {
  private final LifestyleContentAdapter adapter;

  private AdapterUpdateAction(LifestyleContentAdapter adapter) {
    this.adapter = adapter;
  }

  public static Action0 create(LifestyleContentAdapter adapter) {
    return new AdapterUpdateAction(adapter);
  }

  @Override
  public void call() {
    adapter.showLoading();
  }
}
