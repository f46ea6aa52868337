package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.MedicationService;

import rx.Single;

/**
 * Takes the Single that MedicationService hands back and passes it, with the captured
 * LoadingFragment, to subscribeWithLoading. The raw Single type means no element type is checked
 * here.
 */
final class ReimbursementSubmitCallback implements MedicationService.SubmitReimbursementCallback {
  private final ReimbursementVerifyFragment fragment;
  private final LoadingFragment helper;

  private ReimbursementSubmitCallback(final ReimbursementVerifyFragment fragment,
                                      final LoadingFragment helper) {
    this.fragment = fragment;
    this.helper = helper;
  }

  public static MedicationService.SubmitReimbursementCallback create(final ReimbursementVerifyFragment fragment,
                                                                     final LoadingFragment helper) {
    return new ReimbursementSubmitCallback(fragment, helper);
  }

  @Override
  public void onSubmitReimbursementCallCreated(Single observable) {
    this.fragment.subscribeWithLoading(this.helper, observable);
  }
}
