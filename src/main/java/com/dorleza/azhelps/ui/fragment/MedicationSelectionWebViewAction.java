/*
 * Two-argument Rx Action2 that casts its inputs to a WebView and a URL String and passes them to
 * MedicationSelectionDialog.hideProgress.
 */
package com.dorleza.azhelps.ui.fragment;

import android.webkit.WebView;

import rx.functions.Action2;

final class MedicationSelectionWebViewAction implements Action2 {
  private final MedicationSelectionDialog dialog;

  private MedicationSelectionWebViewAction(MedicationSelectionDialog dialog) {
    this.dialog = dialog;
  }

  public static Action2 create(MedicationSelectionDialog dialog) {
    return new MedicationSelectionWebViewAction(dialog);
  }

  @Override
  public void call(Object webView,Object url) {
      // Argument order matters: the WebView comes first, and swapped inputs throw
      // ClassCastException.
      dialog.hideProgress((WebView)webView,(String)url);
  }
}
