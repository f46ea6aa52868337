/*
 * Forwards a tap on the footer's delete button to MedicationDetailAdapter.onDeleteClicked, which
 * only opens the confirmation dialog and deletes nothing itself.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {

	private final MedicationDetailAdapter adapter;

	private DeleteClickListener(MedicationDetailAdapter adapter) {
		this.adapter = adapter;
	}

	public static View.OnClickListener create(MedicationDetailAdapter adapter) {
		return new DeleteClickListener(adapter);
	}

	@Override
	public void onClick(View v) {
		adapter.onDeleteClicked(v);
	}

}
