/*
 * Adapts an RxJava error callback to CreatePrescriptionActivity. Each Throwable goes to
 * onSaveException along with the LoadingFragment captured when create built the handler.
 */
package com.dorleza.azhelps.ui.activity;

final class CreatePrescriptionErrorHandler implements rx.functions.Action1 {

  private final CreatePrescriptionActivity activity;

  private final com.dorleza.azhelps.ui.fragment.LoadingFragment fragment;

  private CreatePrescriptionErrorHandler(CreatePrescriptionActivity activity,
      com.dorleza.azhelps.ui.fragment.LoadingFragment fragment) {
    this.activity = activity;
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(CreatePrescriptionActivity activity,
      com.dorleza.azhelps.ui.fragment.LoadingFragment fragment) {
    return new CreatePrescriptionErrorHandler(activity, fragment);
  }

  @Override public void call(Object object) {
    // A non-Throwable item fails the cast with ClassCastException before onSaveException runs.
    activity.onSaveException(fragment, ((java.lang.Throwable) (java.lang.Throwable) object));
  }
}
