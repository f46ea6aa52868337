/*
 * Connects VerifyPhotoFragment to its layout: it fills the photo field and routes debounced clicks
 * on the retake and continue buttons to the fragment's handlers, and unbind undoes both. The
 * button views are held only here, because the fragment has no fields for them.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class VerifyPhotoFragment_ViewBinding<T extends VerifyPhotoFragment> implements Unbinder {
  protected T target;

  private View retakePhotoButtonView;

  private View continueButtonView;

  public VerifyPhotoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    // This button is looked up only to receive the listener; no fragment field gets it.
    view = Utils.findRequiredView(source, R.id.retakePhotoButton, "method 'onRetakeButtonTapped'");
    retakePhotoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetakeButtonTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.continueButton, "method 'onContinueTapped'");
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photo = null;

    retakePhotoButtonView.setOnClickListener(null);
    retakePhotoButtonView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;

    this.target = null;
  }
}
