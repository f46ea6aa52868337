/*
 * View click listener bound to one RefillRequestActivity; each click passes the clicked view to
 * the activity's onOrderRefillTapped.
 */
package com.dorleza.azhelps.ui.activity;

final class RefillBackClickListener implements android.view.View.OnClickListener {

  private final RefillRequestActivity activity;

  private RefillBackClickListener(RefillRequestActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(RefillRequestActivity activity) {
    return new RefillBackClickListener(activity);
  }

  @Override public void onClick(android.view.View view) {
    activity.onOrderRefillTapped(view);
  }
}
