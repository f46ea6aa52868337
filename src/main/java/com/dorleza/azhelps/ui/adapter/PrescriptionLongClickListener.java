/*
 * Forwards a long press on an editable prescription row to PrescriptionAdapter.onHolderLongClick.
 * Its return value decides whether the press is consumed.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

final class PrescriptionLongClickListener implements View.OnLongClickListener {

    private final PrescriptionAdapter adapter;
    private final PrescriptionViewHolder holder;
    /**
     * This is the position at bind time, passed on as the AdapterView position.
     */
    private final int position;

    private PrescriptionLongClickListener(PrescriptionAdapter adapter, PrescriptionViewHolder p, int position) {
        this.adapter = adapter;
        this.holder = p;
        this.position = position;
    }

    public static View.OnLongClickListener create(PrescriptionAdapter adapter, PrescriptionViewHolder p, int position) {
        return new PrescriptionLongClickListener(adapter, p, position);
    }

    @Override
    public boolean onLongClick(View v) {
        return adapter.onHolderLongClick(holder, position, v);
    }
}
