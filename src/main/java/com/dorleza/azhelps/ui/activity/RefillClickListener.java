/*
 * View click listener bound to one RefillRequestActivity; each click passes the clicked view to
 * the activity's onBackTapped.
 */
package com.dorleza.azhelps.ui.activity;

final class RefillClickListener implements android.view.View.OnClickListener {

  private final RefillRequestActivity activity;

  private RefillClickListener(RefillRequestActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(RefillRequestActivity activity) {
    return new RefillClickListener(activity);
  }

  @Override public void onClick(android.view.View view) {
    activity.onBackTapped(view);
  }
}
