/*
 * RxJava Action1 that casts each emitted value to CharSequence and passes it to the prescription
 * adapter's setSearchText, so a text stream can be subscribed straight to the adapter.
 */
package com.dorleza.azhelps.ui.adapter;

import rx.functions.Action1;

final class FilterTextAction implements Action1 {
  private final CreatePrescriptionAdapter adapter;

  private FilterTextAction(CreatePrescriptionAdapter adapter) {
    this.adapter = adapter;
  }

  public static Action1 create(CreatePrescriptionAdapter adapter) {
    return new FilterTextAction(adapter);
  }

  @Override public void call(Object text) {
    adapter.setSearchText((CharSequence) text);
  }
}
