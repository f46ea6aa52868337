/*
 * Butter Knife binding for CloseableDialogActivity. The constructor looks up the container view
 * and wires the close button's click to onCloseButtonTapped, keeping the button so unbind can
 * detach the listener. unbind clears the field, the listener and target, so a second call throws.
 */
package com.dorleza.azhelps.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class CloseableDialogActivity_ViewBinding<T extends CloseableDialogActivity> implements Unbinder {
  protected T target;

  private View closeButtonView;

  public CloseableDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonTapped'");
    closeButtonView = view;
    // The debouncing listener ignores repeated taps that come in quick succession, so finish is
    // not requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutContainer = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    this.target = null;
  }
}
