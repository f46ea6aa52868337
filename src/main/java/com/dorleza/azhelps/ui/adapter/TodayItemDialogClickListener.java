/*
 * Dialog button listener for a TodayItem row: it stores the adapter, item and view holder, and
 * when a dialog button is pressed it passes them with the dialog and the button index to
 * onLogDoseConfirmed, without filtering by button here.
 */
package com.dorleza.azhelps.ui.adapter;

import android.content.DialogInterface;

import com.dorleza.azhelps.model.TodayItem;

final class TodayItemDialogClickListener implements DialogInterface.OnClickListener {
  private final TodayItemAdapter adapter;
  private final TodayItem item;
  private final TodayItemViewHolder holder;

  private TodayItemDialogClickListener(TodayItemAdapter adapter, TodayItem item, TodayItemViewHolder holder) {
    this.adapter = adapter;
    this.item = item;
    this.holder = holder;
  }

  public static DialogInterface.OnClickListener create(TodayItemAdapter adapter, TodayItem item, TodayItemViewHolder holder) {
    return new TodayItemDialogClickListener(adapter, item, holder);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    adapter.onLogDoseConfirmed(item, holder, dialog, which);
  }
}
