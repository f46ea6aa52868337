/*
 * RxJava mapping function whose result is whatever the dashboard fragment's filterContents returns
 * for the emitted list. The filtering rules therefore live in the fragment.
 */
package com.dorleza.azhelps.ui.fragment;

import java.util.List;
import rx.functions.Func1;

final class ListTransformer implements Func1 {
  private final DashboardFragment fragment;

  private ListTransformer(DashboardFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(DashboardFragment fragment) {
    return new ListTransformer(fragment);
  }

  @Override
  public Object call(Object contents) {
    return fragment.filterContents((List) contents);
  }
}
