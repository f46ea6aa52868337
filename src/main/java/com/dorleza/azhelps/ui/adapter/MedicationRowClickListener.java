/*
 * Listener for one medication row. It captures the MedicationAdapter and that row's Medication
 * when created. On a tap it passes both, with the clicked view, to openPrescribingInformation.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.Medication;

final class MedicationRowClickListener implements View.OnClickListener {

	private final MedicationAdapter adapter;
	private final Medication medication;

	private MedicationRowClickListener(MedicationAdapter adapter, Medication medication) {
		this.adapter = adapter;
		this.medication = medication;
	}

	public static View.OnClickListener create(MedicationAdapter adapter, Medication medication) {
		return new MedicationRowClickListener(adapter, medication);
	}

	@Override
	public void onClick(View v) {
		adapter.openPrescribingInformation(medication, v);
	}

}
