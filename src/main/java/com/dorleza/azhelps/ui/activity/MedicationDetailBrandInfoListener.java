/*
 * Implements the medication detail adapter's brand click callback by opening the selected brand's
 * detail through the medication detail screen.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.BrandInfo;
import com.dorleza.azhelps.ui.adapter.MedicationDetailAdapter;

final class MedicationDetailBrandInfoListener implements MedicationDetailAdapter.BrandInfoClickListener {
    private final MedicationDetailMain detailMain;

    private MedicationDetailBrandInfoListener(MedicationDetailMain medicationDetailMain) {
        this.detailMain = medicationDetailMain;
    }

    public static MedicationDetailAdapter.BrandInfoClickListener create(MedicationDetailMain medicationDetailMain) {
        return new MedicationDetailBrandInfoListener(medicationDetailMain);
    }

    @Override
    public void onBrandSelected(BrandInfo brandInfo) {
        // The BrandInfo chosen in the adapter is passed to openBrandDetail unchanged; this class
        // adds no filtering.
        this.detailMain.openBrandDetail(brandInfo);
    }
}
