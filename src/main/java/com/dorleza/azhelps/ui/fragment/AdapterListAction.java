/*
 * Wraps a LifestyleContentAdapter as an RxJava one-argument action. Each emitted value is handed
 * to the adapter's setItems.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.ui.adapter.LifestyleContentAdapter;
import java.util.List;
import rx.functions.Action1;

final class AdapterListAction implements Action1 {
  private final LifestyleContentAdapter adapter;

  private AdapterListAction(LifestyleContentAdapter adapter) {
    this.adapter = adapter;
  }

  public static Action1 create(LifestyleContentAdapter adapter) {
    return new AdapterListAction(adapter);
  }

  @Override
  public void call(Object items) {
    // This is a raw cast, so an emitted value that is not a List throws ClassCastException here.
    adapter.setItems((List) items);
  }
}
