/*
 * Adapts an RxJava Action1 to the prescription adapter: each instance fixes one row position and
 * hands every incoming checked value, cast to Boolean, to applySelection for that row.
 */
package com.dorleza.azhelps.ui.adapter;

import rx.functions.Action1;

final class CheckedPositionAction implements Action1 {
  private final CreatePrescriptionAdapter adapter;
  private final int position;

  private CheckedPositionAction(CreatePrescriptionAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static Action1 create(CreatePrescriptionAdapter adapter, int position) {
    return new CheckedPositionAction(adapter, position);
  }

  @Override public void call(Object checked) {
    adapter.applySelection(position, (Boolean) checked);
  }
}
