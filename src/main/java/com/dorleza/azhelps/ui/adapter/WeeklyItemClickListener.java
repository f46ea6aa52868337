/*
 * Click listener that ties one ArchivePeriodStatus to the weekly adapter; a tap calls onItemClick
 * with that status and the tapped view, which the adapter passes on to its listener when one is
 * set.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.ArchivePeriodStatus;

final class WeeklyItemClickListener implements View.OnClickListener {
  private final WeeklyAdapter adapter;
  private final ArchivePeriodStatus status;

  private WeeklyItemClickListener(WeeklyAdapter adapter, ArchivePeriodStatus status) {
    this.adapter = adapter;
    this.status = status;
  }

  public static View.OnClickListener create(WeeklyAdapter adapter, ArchivePeriodStatus status) {
    return new WeeklyItemClickListener(adapter, status);
  }

  @Override public void onClick(View view) {
    adapter.onItemClick(status, view);
  }
}
