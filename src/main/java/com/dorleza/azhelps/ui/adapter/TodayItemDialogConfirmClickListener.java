/*
 * Dialog button listener holding a TodayItem and its view holder; a press forwards item, holder,
 * dialog and button index to the adapter's onCancelDoseConfirmed. No button is filtered out here,
 * so which reaches the adapter unchanged whatever button was pressed.
 */
package com.dorleza.azhelps.ui.adapter;

import android.content.DialogInterface;

import com.dorleza.azhelps.model.TodayItem;

final class TodayItemDialogConfirmClickListener implements DialogInterface.OnClickListener {
  private final TodayItemAdapter adapter;
  private final TodayItem item;
  private final TodayItemViewHolder holder;

  private TodayItemDialogConfirmClickListener(TodayItemAdapter adapter, TodayItem item, TodayItemViewHolder holder) {
    this.adapter = adapter;
    this.item = item;
    this.holder = holder;
  }

  public static DialogInterface.OnClickListener create(TodayItemAdapter adapter, TodayItem item, TodayItemViewHolder holder) {
    return new TodayItemDialogConfirmClickListener(adapter, item, holder);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    adapter.onCancelDoseConfirmed(item, holder, dialog, which);
  }
}
