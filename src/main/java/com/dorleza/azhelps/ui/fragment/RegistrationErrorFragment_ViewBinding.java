/*
 * Binds RegistrationErrorFragment's retry button field and wires the retry and contact views to
 * the fragment's click methods. unbind undoes both and throws if it is called twice.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class RegistrationErrorFragment_ViewBinding<T extends RegistrationErrorFragment> implements Unbinder {
  protected T target;

  private View tryAgainView;

  private View contactView;

  public RegistrationErrorFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView fails if the view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.tryAgainButton, "field 'tryAgainButton' and method 'onTryAgainTapped'");
    target.tryAgainButton = Utils.castView(view, R.id.tryAgainButton, "field 'tryAgainButton'", Button.class);
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgainTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.contactAstraZeneca, "method 'onContactAstraZenecaTapped'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactAstraZenecaTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on tryAgainButton is null, so the fragment must not use it after onDestroyView.
    target.tryAgainButton = null;

    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
    contactView.setOnClickListener(null);
    contactView = null;

    this.target = null;
  }
}
