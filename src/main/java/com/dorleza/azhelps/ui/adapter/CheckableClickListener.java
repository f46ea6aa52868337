/*
 * Forwards a tap on a prescription row's checkable area to PrescriptionAdapter.toggleChecked,
 * along with the holder and the position captured when the row was bound.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

final class CheckableClickListener implements View.OnClickListener {

    private final PrescriptionAdapter adapter;
    private final PrescriptionViewHolder holder;
    /**
     * This value is fixed at creation. bindPrescription attaches a new listener on every bind, so
     * the position stays current.
     */
    private final int position;

    private CheckableClickListener(PrescriptionAdapter adapter, PrescriptionViewHolder p, int position) {
        this.adapter = adapter;
        this.holder = p;
        this.position = position;
    }

    public static View.OnClickListener create(PrescriptionAdapter adapter, PrescriptionViewHolder p, int position) {
        return new CheckableClickListener(adapter, p, position);
    }

    @Override
    public void onClick(View v) {
        adapter.toggleChecked(holder, position, v);
    }
}
