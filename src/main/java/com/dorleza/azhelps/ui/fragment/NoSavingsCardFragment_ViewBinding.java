/*
 * Connects the learn-more button's clicks to onLearnMoreButtonTapped through a debouncing
 * listener, and unbind removes that listener.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleza.AZhelps.R;

public class NoSavingsCardFragment_ViewBinding<T extends NoSavingsCardFragment> implements Unbinder {
  protected T target;

  private View viewLearnMoreButton;

  public NoSavingsCardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The button has no field on the fragment, so this reference is the only way unbind can reach
    // it.
    view = Utils.findRequiredView(source, R.id.learnMoreButton, "method 'onLearnMoreButtonTapped'");
    viewLearnMoreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLearnMoreButtonTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewLearnMoreButton.setOnClickListener(null);
    viewLearnMoreButton = null;

    this.target = null;
  }
}
