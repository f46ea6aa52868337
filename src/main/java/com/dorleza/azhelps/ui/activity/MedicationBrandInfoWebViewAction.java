package com.dorleza.azhelps.ui.activity;

import android.webkit.WebView;

import rx.c.c_2;

/**
 * Two-value action. For loadIsiUrl the first value must be a WebView and the second a String, in
 * that order.
 */
final class MedicationBrandInfoWebViewAction implements c_2 {
    private final MedicationBrandInfoActivity activity;

    private MedicationBrandInfoWebViewAction(MedicationBrandInfoActivity medicationBrandInfoActivity) {
        this.activity = medicationBrandInfoActivity;
    }

    public static c_2 create(MedicationBrandInfoActivity medicationBrandInfoActivity) {
        return new MedicationBrandInfoWebViewAction(medicationBrandInfoActivity);
    }

    @Override
    public void a(Object obj, Object obj2) {
        this.activity.loadIsiUrl((WebView) obj, (String) obj2);
    }
}
