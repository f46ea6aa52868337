/*
 * Adapter callback linking a SavingsHistoryAdapter's RejectInfoListener to the activity. Each
 * onRejectInfoClick forwards the clicked SavingsHistory entry to showHistoryDetails on the
 * captured SavingsHistoryActivity.
 */
package com.dorleza.azhelps.ui.activity;

final class SavingsHistoryItemListener implements com.dorleza.azhelps.ui.adapter.SavingsHistoryAdapter.RejectInfoListener {

  private final SavingsHistoryActivity activity;

  private SavingsHistoryItemListener(SavingsHistoryActivity activity) {
    this.activity = activity;
  }

  public static com.dorleza.azhelps.ui.adapter.SavingsHistoryAdapter.RejectInfoListener create(
      SavingsHistoryActivity activity) {
    return new SavingsHistoryItemListener(activity);
  }

  @Override public void onRejectInfoClick(com.dorleza.azhelps.model.SavingsHistory savings) {
    activity.showHistoryDetails(savings);
  }
}
