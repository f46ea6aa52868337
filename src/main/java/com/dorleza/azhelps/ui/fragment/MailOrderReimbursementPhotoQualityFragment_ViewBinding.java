/*
 * Attaches a debounced click handler to the continue button of
 * MailOrderReimbursementPhotoQualityFragment and removes it on unbind. No view is stored in the
 * fragment, and the tapped view is passed on to onButtonContinueTapped.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class MailOrderReimbursementPhotoQualityFragment_ViewBinding<T extends MailOrderReimbursementPhotoQualityFragment> implements Unbinder {
  protected T target;

  private View buttonContinueView;

  public MailOrderReimbursementPhotoQualityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks the buttonContinuePhotoQuality id.
    view = Utils.findRequiredView(source, R.id.buttonContinuePhotoQuality, "method 'onButtonContinueTapped'");
    buttonContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonContinueTapped(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    buttonContinueView.setOnClickListener(null);
    buttonContinueView = null;

    // Nulled last, so a repeated unbind throws instead of touching the cleared view.
    this.target = null;
  }
}
