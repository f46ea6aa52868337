/*
 * Row click listener for the prescription list: it captures the adapter, view holder and position
 * at creation and passes them with the tapped view to toggleSelection; the position is not re-read
 * at click time.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

final class CreatePrescriptionRowClickListener implements View.OnClickListener {
  private final CreatePrescriptionAdapter adapter;
  private final CreatePrescriptionViewHolder holder;
  private final int position;

  private CreatePrescriptionRowClickListener(CreatePrescriptionAdapter adapter, CreatePrescriptionViewHolder holder, int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  public static View.OnClickListener create(CreatePrescriptionAdapter adapter, CreatePrescriptionViewHolder holder, int position) {
    return new CreatePrescriptionRowClickListener(adapter, holder, position);
  }

  @Override public void onClick(View view) {
    adapter.toggleSelection(holder, position, view);
  }
}
