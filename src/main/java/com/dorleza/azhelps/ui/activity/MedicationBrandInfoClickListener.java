/*
 * Forwards clicks on a view to the brand info activity's openGuide, handing over the clicked view.
 */
package com.dorleza.azhelps.ui.activity;

import android.view.View;

final class MedicationBrandInfoClickListener implements View.OnClickListener {
    private final MedicationBrandInfoActivity activity;

    private MedicationBrandInfoClickListener(MedicationBrandInfoActivity medicationBrandInfoActivity) {
        this.activity = medicationBrandInfoActivity;
    }

    public static View.OnClickListener create(MedicationBrandInfoActivity medicationBrandInfoActivity) {
        return new MedicationBrandInfoClickListener(medicationBrandInfoActivity);
    }

    @Override
    public void onClick(View view) {
        // The listener keeps no state of its own; every click goes straight to the activity.
        this.activity.openGuide(view);
    }
}
