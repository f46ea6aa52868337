/*
 * View click listener bound to one RefillRequestActivity; each click passes the clicked view to
 * the activity's onCallTapped.
 */
package com.dorleza.azhelps.ui.activity;

final class RefillSubmitClickListener implements android.view.View.OnClickListener {

  private final RefillRequestActivity activity;

  private RefillSubmitClickListener(RefillRequestActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(RefillRequestActivity activity) {
    return new RefillSubmitClickListener(activity);
  }

  @Override public void onClick(android.view.View view) {
    activity.onCallTapped(view);
  }
}
