/*
 * View click listener bound to one RefillRequestActivity; each click passes the clicked view to
 * the activity's onCloseTapped.
 */
package com.dorleza.azhelps.ui.activity;

final class RefillCancelClickListener implements android.view.View.OnClickListener {

  private final RefillRequestActivity activity;

  private RefillCancelClickListener(RefillRequestActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(RefillRequestActivity activity) {
    return new RefillCancelClickListener(activity);
  }

  @Override public void onClick(android.view.View view) {
    activity.onCloseTapped(view);
  }
}
