/*
 * Adapts an RxJava Action2 so that each call passes a WebView and a URL string to the brand info
 * activity's loadIsiUrl.
 */
package com.dorleza.azhelps.ui.activity;

import android.webkit.WebView;

import rx.functions.Action2;

final class MedicationBrandInfoWebViewAction implements Action2 {
    private final MedicationBrandInfoActivity activity;

    private MedicationBrandInfoWebViewAction(MedicationBrandInfoActivity medicationBrandInfoActivity) {
        this.activity = medicationBrandInfoActivity;
    }

    public static Action2 create(MedicationBrandInfoActivity medicationBrandInfoActivity) {
        return new MedicationBrandInfoWebViewAction(medicationBrandInfoActivity);
    }

    @Override
    public void call(Object view, Object url) {
        // Both arguments are cast, so a first argument that is not a WebView, or a second that is
        // not a String, throws ClassCastException.
        this.activity.loadIsiUrl((WebView) view, (String) url);
    }
}
