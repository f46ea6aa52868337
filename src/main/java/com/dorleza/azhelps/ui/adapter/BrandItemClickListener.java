/*
 * Click listener tied to one brand entry: each click passes the stored BrandInfo and the clicked
 * view to the owning MedicationDetailAdapter's onBrandClicked, so the brand handling stays in the
 * adapter.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.BrandInfo;

final class BrandItemClickListener implements View.OnClickListener {
    private final MedicationDetailAdapter adapter;
    private final BrandInfo brandInfo;

    private BrandItemClickListener(MedicationDetailAdapter adapter, BrandInfo brandInfo) {
        this.adapter = adapter;
        this.brandInfo = brandInfo;
    }

    /**
     * Each call returns a new listener bound to the given brand.
     */
    public static View.OnClickListener create(MedicationDetailAdapter medicationDetailAdapter, BrandInfo brandInfo) {
        return new BrandItemClickListener(medicationDetailAdapter, brandInfo);
    }

    @Override
    public void onClick(View v) {
        adapter.onBrandClicked(brandInfo, v);
    }
}
